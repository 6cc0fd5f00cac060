package adlayout;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Builds the views of one native ad layout; the ad service draws a placement's ad through it.
 */
public interface NativeAdFactory {
    void onAttach();

    void release();

    void onDetach();

    void onRecycle();

    void prepare();

    NativeAdHolder createHolder(ViewGroup parent);

    ImageView.ScaleType scaleType();
}
