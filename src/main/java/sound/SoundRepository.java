package sound;

import android.content.Context;

import com.bralerix.plugin.manager.App;

/**
 * The key sounds the app knows, kept in preferences: name to the sound file's path.
 */
public final class SoundRepository {
    private static android.content.SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("sounds", Context.MODE_PRIVATE);
    }

    public static Sound findSound(String name) {
        String path = preferences().getString(name, null);
        return path == null ? null : new Sound(name, path);
    }

    public static void addSound(Sound sound) {
        preferences().edit().putString(sound.name, sound.path).apply();
    }
}
