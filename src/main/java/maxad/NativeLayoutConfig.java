package maxad;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * Describes a native ad layout by resource: the layout and its media view, with hooks around
 * inflating, binding, showing and releasing the ad.
 */
public interface NativeLayoutConfig {
    @LayoutRes
    int layoutId();

    void onLayoutInflated();

    @IdRes
    int mediaViewId();

    void optionalViewId();

    void onAdBound();

    void onAdShown();

    void extraViewId();

    void onAdReleased();
}
