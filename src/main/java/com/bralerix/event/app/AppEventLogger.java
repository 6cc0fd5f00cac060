/*
 * Joins the action and label with a space into one event name and logs it under the category;
 * logItemClick uses the application context.
 */
package com.bralerix.event.app;

import android.content.Context;

import com.bralerix.plugin.manager.App;

import analytics.AnalyticsLogger;

/**
 * Logs the app pages' events to the analytics service.
 */
public final class AppEventLogger {
    public static void logEvent(Context context, String category, String action, String label) {
        AnalyticsLogger.logEvent(context, category, action + " " + label);
    }

    public static void logItemClick(String category, String action, String label, Object value, Object extra) {
        logEvent(App.getContext(), category, action, label);
    }
}
