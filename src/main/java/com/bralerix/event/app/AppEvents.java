package com.bralerix.event.app;

import analytics.EventParams;

/**
 * The app's analytics events.
 */
public final class AppEvents {
    /** An event's parameters. */
    public static final class Params extends EventParams.EventParamsBuilder {
    }
}
