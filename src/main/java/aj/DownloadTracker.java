/*
 * A single shared instance stores, per package name, the wall-clock milliseconds at which a pack's
 * download started.
 */
package aj;

import android.content.Context;

import com.bralerix.plugin.manager.App;

/**
 * Records when each theme pack's download started, in preferences.
 */
public final class DownloadTracker {
    private static final DownloadTracker INSTANCE = new DownloadTracker();

    public static DownloadTracker getInstance() {
        return INSTANCE;
    }

    public void markDownloadStart(String packageName) {
        // apply writes in the background, and a repeated start for the same package overwrites the
        // earlier time.
        App.getContext().getSharedPreferences("downloads", Context.MODE_PRIVATE).edit()
                .putLong(packageName, System.currentTimeMillis()).apply();
    }
}
