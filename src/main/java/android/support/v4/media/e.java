package android.support.v4.media;

import org.greenrobot.eventbus.EventBus;

/**
 * An app event told by code on the EventBus.
 */
public final class e {
    public final int code;
    public final Object data;

    public e(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    /** Posts the event of that code. */
    public static void i(int code, Object data, EventBus bus) {
        bus.post(new e(code, data));
    }
}
