package util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import analytics.EventParams.EventParamsBuilder;
import tracking.EventTracker;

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

    /** The same parameters for the home pages' events. */
    public static EventTracker.EventParams newParams(Context context) {
        EventTracker.EventParams params = new EventTracker.EventParams();
        params.putAll(createBuilder(context));
        return params;
    }

    /** The same parameters for the dialogs' events. */
    public static EventParamsBuilder fromContext(Context context) {
        return createBuilder(context);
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
