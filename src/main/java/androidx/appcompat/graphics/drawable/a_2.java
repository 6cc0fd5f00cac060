package androidx.appcompat.graphics.drawable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * A result that needs no handling.
 */
public final class a_2 {
    public static final ActivityResultCallback<ActivityResult> a = result -> { };
}
