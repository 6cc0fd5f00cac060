package activityresult;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import databinding.TryoutKeyboardBinding;
import setup.SetupChecker;
import utils.AppUtils;

/**
 * Activity results, by kind: 1 is keyboard setup coming back to the try-out page; a completed
 * setup hides the preview and the activate button and tells the preview layout's callbacks.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    private final Object target;
    private final int kind;

    public ResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (kind == 1) {
            TryoutKeyboardActivity activity = (TryoutKeyboardActivity) target;
            boolean completed = result.getResultCode() == Activity.RESULT_OK && SetupChecker.isSetupComplete(activity);
            if (completed) {
                TryoutKeyboardBinding binding = (TryoutKeyboardBinding) activity.getBinding();
                AppUtils.hide(binding.flPreview);
                AppUtils.hide(binding.tvActivate);
            }
            if (activity.previewLayout != null) {
                activity.previewLayout.onSetupResult(completed);
            }
        }
    }
}
