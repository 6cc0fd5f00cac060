package window;

import android.app.Activity;
import android.graphics.Color;

/**
 * Window look shared by the full-screen pages.
 */
public final class WindowHelper {
    /** Draws a light status bar. */
    public static void apply(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.WHITE);
    }
}
