/*
 * Reads a boolean from the preferences file named after the package plus "_preferences", which is
 * Android's name for the default shared preferences.
 */
package utils;

import android.content.Context;

import com.bralerix.plugin.manager.App;

/**
 * The app's default preferences.
 */
public final class PrefUtils {
    public static boolean getBoolean(String key, boolean defaultValue) {
        return App.getContext().getSharedPreferences(App.getContext().getPackageName() + "_preferences", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
