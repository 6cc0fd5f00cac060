/*
 * Click listener that acts by kind. Only kind 8 does anything: it launches keyboard setup from the
 * try-out activity through that activity's result launcher, with setup extras built by the
 * preference utils.
 */
package listener;

import android.view.View;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import prefs.PreferenceUtils;

/**
 * Click actions, by kind: 8 opens keyboard setup from the try-out page.
 */
public final class ClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 8) {
            // For kind 8 the target must be a TryoutKeyboardActivity, or this cast throws.
            TryoutKeyboardActivity activity = (TryoutKeyboardActivity) target;
            activity.resultLauncher.launch(SetupKeyboardActivity.Companion.newIntent(activity, PreferenceUtils.createSetupExtras()));
        }
    }
}
