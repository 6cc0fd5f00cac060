/*
 * Puts the keyboard home fragment into a frame created in code and replaces the back action with
 * the redeem dialog.
 */
package com.bralerix.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.RedeemDialogFragment;
import app.home.KeyboardHomeFragment;

/**
 * The launcher: hosts the keyboard home. Back offers the redeem list, whose close leads to the
 * exit dialog.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
        // On recreation the fragment manager restores the home fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(container.getId(), new KeyboardHomeFragment(), "home").commitNow();
        }
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back never closes this page. The tag check keeps a second
        // dialog from opening while one is shown.
        if (getSupportFragmentManager().findFragmentByTag("redeem") == null) {
            new RedeemDialogFragment().show(getSupportFragmentManager(), "redeem");
        }
    }
}
