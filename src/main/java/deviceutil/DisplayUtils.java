/*
 * Gives the screen height in pixels, read from the activity's resource display metrics.
 */
package deviceutil;

import android.app.Activity;

/**
 * Screen measurements.
 */
public final class DisplayUtils {
    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
