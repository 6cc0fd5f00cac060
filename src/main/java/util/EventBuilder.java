package util;

import android.content.Context;

import analytics.EventParams.EventParamsBuilder;

/**
 * Builds analytics parameters.
 */
public final class EventBuilder {
    /** Parameters that start with the app's package. */
    public static EventParamsBuilder createBuilder(Context context) {
        EventParamsBuilder params = new EventParamsBuilder();
        params.put("pkg", context.getPackageName());
        return params;
    }
}
