package analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service: the one event sink. Each event (category, action, params)
 * is written to Logcat under the tag "Analytics"; nothing is sent anywhere.
 */
public final class AnalyticsLogger {
    public static void logEvent(Context context, String category, String action, Object params) {
        Log.i("Analytics", category + " " + action + (params != null ? " " + params : ""));
    }

    public static void logEvent(Context context, String category, String action) {
        logEvent(context, category, action, null);
    }
}
