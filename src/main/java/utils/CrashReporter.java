package utils;

import android.util.Log;

/**
 * Records exceptions that were handled but should not have happened.
 */
public final class CrashReporter {
    public static void logException(Exception e) {
        Log.e("CrashReporter", e.getMessage(), e);
    }
}
