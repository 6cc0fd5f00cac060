package server;

import com.ikeyboard.theme.blue.candy.color.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** What the tests share around the web API stand-in: starting it and waiting on the main looper. */
public final class Serving {
    /** Starts the stand-in on the base URL of the string resource api_base_url. */
    public static void start() throws IOException {
        ApiServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
    }

    /** Idles the main looper until done holds, for six seconds at most, then once more. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 240 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }
}
