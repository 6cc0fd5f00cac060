/*
 * Holds the views of a native ad without media: a NativeAdView root plus the title, body,
 * call-to-action and icon views, passed in already found. getRoot returns that root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Views of layout native_ad_without_media.
 */
public final class NativeAdWithoutMediaBinding implements ViewBinding {
    public final NativeAdView rootView;
    /**
     * Stored separately from rootView, although both are NativeAdView. The constructor does not
     * check whether the caller passed the same object for both.
     */
    public final NativeAdView sameView;
    public final TextView bodyTV;
    public final TextView ctaTV;
    public final ImageView iconIV;
    public final TextView titleTV;

    public NativeAdWithoutMediaBinding(NativeAdView rootView, NativeAdView sameView, TextView bodyTV, TextView ctaTV, ImageView iconIV, TextView titleTV) {
        this.rootView = rootView;
        this.sameView = sameView;
        this.bodyTV = bodyTV;
        this.ctaTV = ctaTV;
        this.iconIV = iconIV;
        this.titleTV = titleTV;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
