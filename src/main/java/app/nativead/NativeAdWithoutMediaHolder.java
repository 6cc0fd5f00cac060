/*
 * Copies a native ad's title, body, call to action and icon into the layout without a media view;
 * no other view is filled.
 */
package app.nativead;

import android.widget.ImageView;

import adlayout.NativeAdHolder;
import ads.NativeAd;
import databinding.NativeAdWithoutMediaBinding;

/**
 * Fills the native ad layout that has no MediaView.
 */
public final class NativeAdWithoutMediaHolder extends NativeAdHolder {
    public final NativeAdWithoutMediaBinding binding;

    public NativeAdWithoutMediaHolder(NativeAdWithoutMediaBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

    @Override
    public void bind(NativeAd ad, ImageView.ScaleType scaleType) {
        binding.titleTV.setText(ad.title);
        binding.bodyTV.setText(ad.body);
        binding.ctaTV.setText(ad.callToAction);
        // Here the icon is the only image, and the caller picks how it fits.
        binding.iconIV.setScaleType(scaleType);
        binding.iconIV.setImageDrawable(ad.getIcon());
    }
}
