/*
 * Holds the views of a native ad card that has media. The root is a CardView, and the NativeAdView
 * container, title, description, icon, button and MediaView are passed in already found. getRoot
 * returns the card, not the NativeAdView.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Views of layout native_ad_with_media6.
 */
public final class NativeAdWithMediaBinding implements ViewBinding {
    public final CardView rootView;
    public final AppCompatButton adButton;
    public final AppCompatTextView adDesc;
    public final AppCompatImageView adIcon;
    public final AppCompatTextView adTitle;
    /**
     * Kept apart from rootView: the root is the CardView, while the NativeAdView is held here as
     * container.
     */
    public final NativeAdView container;
    public final MediaView mediaView;

    /**
     * Only stores the views; it does no lookup and no null check.
     */
    public NativeAdWithMediaBinding(CardView rootView, AppCompatButton adButton, AppCompatTextView adDesc, AppCompatImageView adIcon,
                                    AppCompatTextView adTitle, NativeAdView container, MediaView mediaView) {
        this.rootView = rootView;
        this.adButton = adButton;
        this.adDesc = adDesc;
        this.adIcon = adIcon;
        this.adTitle = adTitle;
        this.container = container;
        this.mediaView = mediaView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
