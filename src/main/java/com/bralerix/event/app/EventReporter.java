package com.bralerix.event.app;

import android.os.Bundle;

import com.bralerix.plugin.manager.App;

import analytics.AnalyticsLogger;

/**
 * Reports an event with its extra values to the analytics service.
 */
public final class EventReporter {
    /** The page the user came from. */
    public static String pageSource = "";

    public static final class Extra {
        public final Bundle bundle = new Bundle();

        @Override
        public String toString() {
            return bundle.toString();
        }
    }

    public static void report(String category, String action, String label, Extra extra) {
        AnalyticsLogger.logEvent(App.getContext(), category, action + " " + label, extra);
    }
}
