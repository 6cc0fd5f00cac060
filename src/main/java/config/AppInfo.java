package config;

import android.content.Context;

import com.bralerix.plugin.manager.App;

import java.util.UUID;

/**
 * The install's identity: a device id made once and kept in preferences, the release channel and
 * the ad SDK's app key.
 */
public final class AppInfo {
    public static String channel = "google_play";
    public static String kolaAppKey = "candy_keyboard";

    public static String getDeviceUid() {
        android.content.SharedPreferences preferences = App.getContext().getSharedPreferences("app_info", Context.MODE_PRIVATE);
        String uid = preferences.getString("device_uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            preferences.edit().putString("device_uid", uid).apply();
        }
        return uid;
    }
}
