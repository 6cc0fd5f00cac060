package tracking;


/**
 * Analytics parameters of the home pages.
 */
public final class EventTracker {
    public static final class EventParams extends analytics.EventParams.EventParamsBuilder {
    }
}
