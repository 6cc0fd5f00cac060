package pb;

import android.content.Context;

import com.bralerix.plugin.manager.App;

/**
 * The application context for code that has none at hand.
 */
public final class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return App.getContext();
    }
}
