package listener;

/**
 * Stand-in for the ad service's listener: told when a placement has loaded and when a rewarded
 * placement grants its reward.
 */
public class NativeAdListener {
    public void onAdLoaded(String placement) {
    }

    public void onAdRewarded(String placement) {
    }
}
