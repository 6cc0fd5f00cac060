/*
 * Describes a native ad layout, R.layout.max_native3, with its media in the view with id
 * mediaView. Every other member has an empty body, so the two non-void methods are all that differ
 * from a blank config.
 */
package app.nativead;

import androidx.annotation.IdRes;

import com.ikeyboard.theme.blue.candy.color.R;

import maxad.NativeLayoutConfig;

public final class MaxNativeLayout3 implements NativeLayoutConfig {
    @Override
    public final int layoutId() {
        return R.layout.max_native3;
    }

    @Override
    public final void onLayoutInflated() {
    }

    @Override
    public final int mediaViewId() {
        return R.id.mediaView;
    }

    @Override
    @IdRes
    public final void optionalViewId() {
    }

    @Override
    public final void onAdBound() {
    }

    @Override
    public final void onAdShown() {
    }

    @Override
    @IdRes
    public final void extraViewId() {
    }

    @Override
    public final void onAdReleased() {
    }
}
