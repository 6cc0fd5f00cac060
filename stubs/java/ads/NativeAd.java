package ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the ad service's native ad: plain local data marked as an ad. Nothing is fetched.
 */
public final class NativeAd {
    public final String placement;
    public final String title;
    public final String body;
    public final String callToAction;

    public NativeAd(String placement) {
        this.placement = placement;
        this.title = "Ad: Candy Keyboard";
        this.body = "A sample ad for placement " + placement;
        this.callToAction = "Install";
    }

    public Drawable getIcon() {
        return new ColorDrawable(Color.rgb(0xFF, 0xB3, 0x00));
    }
}
