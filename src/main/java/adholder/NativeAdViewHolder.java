/*
 * A recycler row whose item view is a FrameLayout holding a native ad; bind hands that container
 * and an ad to the ad manager to draw.
 */
package adholder;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.blue.candy.color.R;

import ads.AdManager;
import ads.NativeAd;
import utils.ViewInflater;

/**
 * A list row that shows a native ad in its container.
 */
public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public static final Factory Companion = new Factory();

    public NativeAdViewHolder(FrameLayout container) {
        super(container);
    }

    public void bind(NativeAd ad) {
        AdManager.bind((ViewGroup) itemView, ad);
    }

    public static final class Factory {
        public NativeAdViewHolder create(ViewGroup parent) {
            // The row is inflated with attachToRoot false because the RecyclerView attaches rows
            // itself; the layout's root must be a FrameLayout or the cast fails.
            return new NativeAdViewHolder((FrameLayout) ViewInflater.inflate(parent, R.layout.native_ad_item, parent, false));
        }
    }
}
