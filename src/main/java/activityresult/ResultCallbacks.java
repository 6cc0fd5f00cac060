package activityresult;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * A result that needs no handling.
 */
public final class ResultCallbacks {
    public static final ActivityResultCallback<ActivityResult> IGNORE = result -> { };
}
