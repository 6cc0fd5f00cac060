/*
 * Creates holders for a native ad card with a MediaView, built from
 * R.layout.native_ad_with_media6. createHolder inflates the layout, checks nine child ids, and
 * wraps the views it keeps in NativeAdWithMediaBinding and a NativeAdWithMediaHolder. scaleType
 * asks for CENTER_CROP images. onAttach, onDetach, onRecycle, prepare and release have empty
 * bodies, so the factory holds no state between calls.
 */
package app.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.blue.candy.color.R;

import adlayout.NativeAdFactory;
import adlayout.NativeAdHolder;
import databinding.NativeAdWithMediaBinding;
import utils.ViewInflater;

/**
 * Builds the native ad layout that contains a {@link MediaView}.
 */
public final class NativeAdWithMediaFactory implements NativeAdFactory {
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
        // Inflated without attaching to the parent; the holder's owner adds it to the hierarchy.
        View inflate = ViewInflater.inflate(viewGroup, R.layout.native_ad_with_media6, viewGroup, false);
        // i tracks the id being checked, so the exception at the end names the first missing view.
        int i = R.id.ad_button;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.ad_button);
        if (appCompatButton != null) {
            i = R.id.adChoice;
            // adChoice, mediaGroup and rlAd are only checked for presence; the binding keeps seven
            // views.
            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.adChoice)) != null) {
                i = R.id.ad_desc;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.ad_desc);
                if (appCompatTextView != null) {
                    i = R.id.ad_icon;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ad_icon);
                    if (appCompatImageView != null) {
                        // The inflated root itself is cast to CardView and becomes the binding
                        // root; a different root type throws ClassCastException rather than the
                        // NullPointerException below.
                        CardView cardView = (CardView) inflate;
                        i = R.id.ad_title;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.ad_title);
                        if (appCompatTextView2 != null) {
                            i = R.id.container;
                            // container has to be a Google Mobile Ads NativeAdView, the view the
                            // SDK registers ad assets on.
                            NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(inflate, R.id.container);
                            if (nativeAdView != null) {
                                i = R.id.mediaGroup;
                                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.mediaGroup)) != null) {
                                    i = R.id.media_view;
                                    MediaView mediaView = (MediaView) ViewBindings.findChildViewById(inflate, R.id.media_view);
                                    if (mediaView != null) {
                                        i = R.id.rlAd;
                                        if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlAd)) != null) {
                                            // The argument order must match the binding
                                            // constructor: root card, button, description, icon,
                                            // title, ad view, media view.
                                            return new NativeAdWithMediaHolder(new NativeAdWithMediaBinding(cardView, appCompatButton, appCompatTextView, appCompatImageView, appCompatTextView2, nativeAdView, mediaView));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first missing view; the message carries its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final ImageView.ScaleType scaleType() {
        // Images are scaled to fill their view and cropped at the edges.
        return ImageView.ScaleType.CENTER_CROP;
    }
}
