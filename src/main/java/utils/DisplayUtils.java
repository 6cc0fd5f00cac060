/*
 * Builds three lines of text from the device and the application context's display metrics:
 * manufacturer and model, Android release, and screen size in pixels, such as "Screen =
 * 1080x2340".
 */
package utils;

import android.os.Build;
import android.util.DisplayMetrics;

import com.bralerix.plugin.manager.App;

/**
 * The device, as shown to support.
 */
public final class DisplayUtils {
    public static String getDeviceInfo() {
        DisplayMetrics metrics = App.getContext().getResources().getDisplayMetrics();
        return "Model = " + Build.MANUFACTURER + " " + Build.MODEL + "\nAndroid = " + Build.VERSION.RELEASE
                + "\nScreen = " + metrics.widthPixels + "x" + metrics.heightPixels;
    }
}
