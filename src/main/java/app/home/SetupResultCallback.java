/*
 * Handles the result of keyboard setup started from the home. It opens the try-out keyboard only
 * when setup returned OK, the fragment is still added, and the setup check passes.
 */
package app.home;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import setup.SetupChecker;

/**
 * Keyboard setup opened from the home: once it is complete the try-out keyboard opens.
 */
public final class SetupResultCallback implements ActivityResultCallback<ActivityResult> {
    private final KeyboardHomeFragment fragment;

    public SetupResultCallback(KeyboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // isAdded is checked first because requireActivity would throw for a detached fragment.
        if (result.getResultCode() == Activity.RESULT_OK && fragment.isAdded() && SetupChecker.isSetupComplete(fragment.requireActivity())) {
            fragment.openTryoutKeyboard();
        }
    }
}
