/*
 * Copies a native ad's title, body, call to action and icon into the media layout's views, and
 * also uses the icon as the media view's background.
 */
package app.nativead;

import android.widget.ImageView;

import adlayout.NativeAdHolder;
import ads.NativeAd;
import databinding.NativeAdWithMediaBinding;

/**
 * Fills the native ad layout that has a MediaView.
 */
public final class NativeAdWithMediaHolder extends NativeAdHolder {
    public final NativeAdWithMediaBinding binding;

    public NativeAdWithMediaHolder(NativeAdWithMediaBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

    @Override
    public void bind(NativeAd ad, ImageView.ScaleType scaleType) {
        binding.adTitle.setText(ad.title);
        binding.adDesc.setText(ad.body);
        binding.adButton.setText(ad.callToAction);
        // The caller chooses how the icon fits its view, so both layouts can share one setting.
        binding.adIcon.setScaleType(scaleType);
        binding.adIcon.setImageDrawable(ad.getIcon());
        binding.mediaView.setBackground(ad.getIcon());
    }
}
