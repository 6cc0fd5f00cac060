/*
 * Logs a dictionary "unzip_failed" event with the given parameters to analytics when run, so the
 * report can be handed to a thread or executor.
 */
package dictionary;

import com.bralerix.event.app.AppEvents;
import com.bralerix.plugin.manager.App;

import analytics.AnalyticsLogger;

/**
 * Reports a failed dictionary extraction to analytics.
 */
public final class ReportRunnable implements Runnable {
    /**
     * Kept from construction and sent unchanged on each run.
     */
    private final AppEvents.Params params;

    public ReportRunnable(AppEvents.Params params) {
        this.params = params;
    }

    @Override
    public void run() {
        AnalyticsLogger.logEvent(App.getContext(), "dictionary", "unzip_failed", params);
    }
}
