/*
 * Reads and writes the keyboard's sound settings in the keyboard_settings preferences, opening
 * them through the application context on each call.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.plugin.manager.App;

/**
 * The keyboard settings the app keeps in preferences.
 */
public final class SettingService {
    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("keyboard_settings", Context.MODE_PRIVATE);
    }

    public int getSoundVolume() {
        // The defaults are volume 50 and sound off until a value has been saved.
        return preferences().getInt("sound_volume", 50);
    }

    public boolean isSoundEnabled() {
        return preferences().getBoolean("sound_enabled", false);
    }

    public void setSoundEnabled(Boolean enabled) {
        // The write is applied asynchronously, and a null Boolean would fail on unboxing.
        preferences().edit().putBoolean("sound_enabled", enabled).apply();
    }
}
