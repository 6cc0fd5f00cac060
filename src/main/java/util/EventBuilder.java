package util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import analytics.EventParams.EventParamsBuilder;

/**
 * Builds analytics parameters and launches intents for a result.
 */
public final class EventBuilder {
    /** Parameters that start with the app's package. */
    public static EventParamsBuilder createBuilder(Context context) {
        EventParamsBuilder params = new EventParamsBuilder();
        params.put("pkg", context.getPackageName());
        return params;
    }

    /** The same parameters for an event reported with its extra values. */
    public static EventParamsBuilder buildExtra(Context context) {
        return createBuilder(context);
    }

    /** Launches the intent; a missing activity is ignored. */
    public static void launchSafely(ActivityResultLauncher<Intent> launcher, Intent intent) {
        try {
            launcher.launch(intent);
        } catch (ActivityNotFoundException ignored) {
            // nothing on the device handles it
        }
    }
}
