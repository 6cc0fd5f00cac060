package analytics;

import java.util.LinkedHashMap;

/**
 * Parameters of an analytics event.
 */
public final class EventParams {
    /** The parameters, name to value, in the order they were put. */
    public static class EventParamsBuilder extends LinkedHashMap<String, String> {
    }
}
