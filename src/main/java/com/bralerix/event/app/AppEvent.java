package com.bralerix.event.app;

import org.greenrobot.eventbus.EventBus;

/**
 * An app event told by code on the EventBus.
 */
public final class AppEvent {
    public final int code;
    public final Object data;

    public AppEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    /** Posts the event of that code. */
    public static void post(int code, Object data, EventBus bus) {
        bus.post(new AppEvent(code, data));
    }
}
