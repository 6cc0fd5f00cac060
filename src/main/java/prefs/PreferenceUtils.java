package prefs;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import com.bralerix.plugin.manager.App;

/**
 * App preferences and the extras handed to the keyboard setup screen.
 */
public final class PreferenceUtils {
    /** The extras the setup screen receives: which app sent the user there. */
    public static Bundle createSetupExtras() {
        Bundle extras = new Bundle();
        extras.putString("extra_from_package", App.getContext().getPackageName());
        return extras;
    }

    /** The extras the setup screen receives from a page: the page and the current theme. */
    public static Bundle createBundle(String source, String themeId, String themePackage) {
        Bundle extras = createSetupExtras();
        extras.putString("source", source);
        extras.putString("theme_id", themeId);
        extras.putString("theme_package", themePackage);
        return extras;
    }

    /** How many keyboards the user has enabled. */
    public static int getKeyboardCount(Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return manager == null ? 0 : manager.getEnabledInputMethodList().size();
    }

    /** Whether one of the app's pages is in the foreground. */
    public static void setForeground(boolean foreground) {
        App.getContext().getSharedPreferences("app", Context.MODE_PRIVATE).edit().putBoolean("foreground", foreground).apply();
    }
}
