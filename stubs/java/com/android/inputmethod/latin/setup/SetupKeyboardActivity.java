package com.android.inputmethod.latin.setup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import setup.SetupChecker;

/**
 * Stand-in for the keyboard engine's setup wizard: a plain screen whose button enables and
 * selects this app's keyboard in the input-method settings and returns RESULT_OK.
 */
public class SetupKeyboardActivity extends Activity {
    public static final Companion Companion = new Companion();

    /** Builds the setup screen's intent. */
    public static final class Companion {
        public Intent newIntent(FragmentActivity activity, Bundle extras) {
            return new Intent(activity, SetupKeyboardActivity.class).putExtras(extras);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button enable = new Button(this);
        enable.setText("Enable and select the keyboard");
        enable.setOnClickListener(v -> {
            String id = SetupChecker.imeId(this);
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, id);
            Settings.Secure.putString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, id);
            setResult(RESULT_OK);
            finish();
        });
        setContentView(enable);
    }
}
