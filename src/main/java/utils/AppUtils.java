package utils;

import android.view.View;

import com.bralerix.plugin.manager.App;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import analytics.AnalyticsLogger;

/**
 * The app's small view, coroutine and analytics helpers.
 */
public final class AppUtils {
    /** The analytics event logger. */
    public static final AppUtils INSTANCE = new AppUtils();

    /** Hides the view. */
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /** Shows the view. */
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Launches the block on the scope, as launch(scope) { block() }. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /** Logs an analytics event. */
    public void logEvent(String category, String action, Object params) {
        AnalyticsLogger.logEvent(App.getContext(), category, action, params);
    }
}
