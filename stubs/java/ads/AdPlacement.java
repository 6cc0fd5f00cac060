package ads;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import listener.NativeAdListener;

/**
 * Stand-in for one ad placement of the ad service. It becomes loaded on load and tells its
 * listeners; show on a rewarded placement reports the reward. No ad is fetched or paid for.
 */
public final class AdPlacement {
    public final String name;
    private final List<NativeAdListener> listeners = new ArrayList<>();
    private boolean loaded;

    AdPlacement(String name) {
        this.name = name;
    }

    public boolean isLoaded(Object options) {
        return loaded;
    }

    public boolean isReady(Object options) {
        return loaded;
    }

    public void addListener(NativeAdListener listener) {
        listeners.add(listener);
    }

    public void removeListener(Object listener) {
        listeners.remove(listener);
    }

    void load() {
        loaded = true;
        for (NativeAdListener listener : new ArrayList<>(listeners)) {
            listener.onAdLoaded(name);
        }
    }

    public void show(Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("AdManager", "show " + name);
        if (name.contains("rewarded")) {
            for (NativeAdListener listener : new ArrayList<>(listeners)) {
                listener.onAdRewarded(name);
            }
        }
    }

    public void destroy(Activity activity) {
        loaded = false;
        listeners.clear();
    }
}
