/*
 * Creates holders for a native ad layout without a MediaView, built from
 * R.layout.native_ad_without_media. createHolder checks four child views and wraps them in
 * NativeAdWithoutMediaBinding and a NativeAdWithoutMediaHolder. Every lifecycle hook has an empty
 * body, and scaleType asks for CENTER_CROP.
 */
package app.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.blue.candy.color.R;

import adlayout.NativeAdFactory;
import adlayout.NativeAdHolder;
import databinding.NativeAdWithoutMediaBinding;
import utils.ViewInflater;

/**
 * Builds the native ad layout that has no MediaView.
 */
public final class NativeAdWithoutMediaFactory implements NativeAdFactory {
    @Override
    public final void onAttach() {
    }

    @Override
    public final void release() {
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void onRecycle() {
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final NativeAdHolder createHolder(ViewGroup viewGroup) {
        View inflate = ViewInflater.inflate(viewGroup, R.layout.native_ad_without_media, viewGroup, false);
        // The root of this layout is the NativeAdView itself; it is passed twice to the binding,
        // once as root and once as the ad view.
        NativeAdView nativeAdView = (NativeAdView) inflate;
        // i holds the id being checked, so the exception names the first view not found.
        int i = R.id.bodyTV;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.bodyTV);
        if (textView != null) {
            i = R.id.ctaTV;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.ctaTV);
            if (textView2 != null) {
                i = R.id.iconIV;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iconIV);
                if (imageView != null) {
                    i = R.id.titleTV;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.titleTV);
                    if (textView3 != null) {
                        // The argument order is root, ad view, body, call-to-action, icon, title.
                        return new NativeAdWithoutMediaHolder(new NativeAdWithoutMediaBinding(nativeAdView, nativeAdView, textView, textView2, imageView, textView3));
                    }
                }
            }
        }
        // Reached when any of the four views is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final ImageView.ScaleType scaleType() {
        return ImageView.ScaleType.CENTER_CROP;
    }
}
