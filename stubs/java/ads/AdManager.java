package ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import adlayout.NativeAdFactory;
import adlayout.NativeAdHolder;
import maxad.NativeLayoutConfig;

/**
 * Stand-in for the ad service. It fetches nothing: a native ad is local data drawn into its
 * container through the app's own NativeAdFactory or NativeLayoutConfig set for the placement;
 * other placements load at once and show without any network. Methods are static so that Java
 * (through INSTANCE) and Kotlin call them alike.
 */
public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();
    public static final AdManager instance = INSTANCE;
    private static final Map<String, AdPlacement> PLACEMENTS = new HashMap<>();
    private static final Map<String, Object> NATIVE_LAYOUTS = new HashMap<>();

    /** The app chooses how a native placement is drawn: a NativeAdFactory or a NativeLayoutConfig. */
    public static void setNativeLayout(String placement, Object factoryOrConfig) {
        NATIVE_LAYOUTS.put(placement, factoryOrConfig);
    }

    public static AdPlacement getPlacement(String placement) {
        return PLACEMENTS.computeIfAbsent(placement, AdPlacement::new);
    }

    public static AdPlacement getAd(String placement) {
        return getPlacement(placement);
    }

    public static void load(Activity activity, String placement, Object options) {
        getPlacement(placement).load();
    }

    public static void loadAd(Activity activity, String placement, Object options) {
        load(activity, placement, options);
    }

    public static void preload(Activity activity, String placement, Object options) {
        load(activity, placement, options);
    }

    public static void preloadNativeAd(Activity activity, String placement, Object options) {
        load(activity, placement, options);
    }

    public static void showAd(Activity activity, String placement, Object options) {
        getPlacement(placement).show(activity);
    }

    public static void showNativeAd(ViewGroup container, String placement, Object options, Activity activity) {
        bind(container, new NativeAd(placement));
    }

    public static void attach(ViewGroup container, String placement, Object options, Activity activity) {
        showNativeAd(container, placement, options, activity);
    }

    public static void showBanner(ViewGroup container, String placement, Object options, Activity activity) {
        showNativeAd(container, placement, options, activity);
    }

    public static void loadBanner(ViewGroup container, String placement, Object options, Activity activity) {
        showNativeAd(container, placement, options, activity);
    }

    /** Draws the ad into the container through the layout set for its placement, if any. */
    public static void bind(ViewGroup container, NativeAd ad) {
        Object layout = NATIVE_LAYOUTS.get(ad.placement);
        if (layout == null) {
            return;
        }
        container.removeAllViews();
        if (layout instanceof NativeAdFactory) {
            NativeAdFactory factory = (NativeAdFactory) layout;
            factory.prepare();
            NativeAdHolder holder = factory.createHolder(container);
            holder.bind(ad, factory.scaleType());
            container.addView(holder.view);
            factory.onAttach();
        } else {
            NativeLayoutConfig config = (NativeLayoutConfig) layout;
            View view = LayoutInflater.from(container.getContext()).inflate(config.layoutId(), container, false);
            config.onLayoutInflated();
            TextView media = new TextView(container.getContext());
            media.setText(ad.title + "\n" + ad.body);
            ((ViewGroup) view.findViewById(config.mediaViewId())).addView(media);
            config.onAdBound();
            container.addView(view);
            config.onAdShown();
        }
    }
}
