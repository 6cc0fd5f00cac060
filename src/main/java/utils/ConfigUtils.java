package utils;

import android.content.Context;

/**
 * The app's configuration switches, kept in preferences ("config").
 */
public final class ConfigUtils {
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
