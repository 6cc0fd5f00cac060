/*
 * Holds one shared executor for background work.
 */
package executors;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The app's background threads.
 */
public final class ThreadPools {
    /**
     * Exactly two threads run tasks; the unbounded queue makes further tasks wait rather than be
     * rejected.
     */
    public static final ThreadPoolExecutor DEFAULT_EXECUTOR = new ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
}
