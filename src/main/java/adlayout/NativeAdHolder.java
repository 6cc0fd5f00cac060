package adlayout;

import android.view.View;
import android.widget.ImageView;

import ads.NativeAd;

/**
 * The views of one inflated native ad layout, filled from an ad.
 */
public abstract class NativeAdHolder {
    public final View view;

    protected NativeAdHolder(View view) {
        this.view = view;
    }

    public abstract void bind(NativeAd ad, ImageView.ScaleType scaleType);
}
