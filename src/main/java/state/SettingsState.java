package state;

import com.bralerix.plugin.manager.App;

/**
 * Whether the keyboard settings can be shown: they load with the application.
 */
public final class SettingsState {
    public static boolean isLoaded() {
        return App.getInstance() != null;
    }
}
