/*
 * Describes a native ad layout, R.layout.max_native2, whose media goes in the view with id
 * mediaView. Only layoutId and mediaViewId return values; every hook and both optional id methods
 * have empty bodies.
 */
package app.nativead;

import androidx.annotation.IdRes;

import com.ikeyboard.theme.blue.candy.color.R;

import maxad.NativeLayoutConfig;

/**
 * Layout config for a native ad with a MediaView.
 */
public final class MaxNativeLayout2 implements NativeLayoutConfig {
    @Override
    public final int layoutId() {
        return R.layout.max_native2;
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
