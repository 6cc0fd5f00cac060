package setup;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

/**
 * Keyboard setup is needed until this app's keyboard is enabled and selected in the system's
 * input-method settings.
 */
public final class SetupChecker {
    /** This app's input method, as the system names it. */
    public static String imeId(Context context) {
        return context.getPackageName() + "/com.android.inputmethod.latin.LatinIME";
    }

    public static boolean isSetupComplete(Activity activity) {
        String id = imeId(activity);
        String enabled = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS);
        String selected = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        return enabled != null && (":" + enabled + ":").contains(":" + id + ":") && id.equals(selected);
    }

    public static Boolean needSetup(Activity activity) {
        return !isSetupComplete(activity);
    }

    public static boolean needsSetup(Activity activity) {
        return !isSetupComplete(activity);
    }

    public static boolean shouldShowSetup(Activity activity) {
        return !isSetupComplete(activity);
    }
}
