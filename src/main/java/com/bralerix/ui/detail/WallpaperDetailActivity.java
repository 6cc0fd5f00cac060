package com.bralerix.ui.detail;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.EventParams.EventParamsBuilder;
import util.EventBuilder;

/**
 * A wallpaper's detail page.
 */
public class WallpaperDetailActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    /** The wallpaper shown; rewardRequested while its unlock waits for the rewarded ad. */
    public static class WallpaperViewModel extends ViewModel {
        public boolean rewardRequested;
    }

    /** Whether the rewarded ad is loading. */
    public static class RewardViewModel extends ViewModel {
        public final MutableLiveData<Boolean> rewardLoading = new MutableLiveData<>();
    }

    public WallpaperViewModel getWallpaperViewModel() {
        return new ViewModelProvider(this).get(WallpaperViewModel.class);
    }

    public RewardViewModel getRewardViewModel() {
        return new ViewModelProvider(this).get(RewardViewModel.class);
    }

    /** The analytics parameters of this page's events. */
    public EventParamsBuilder getTrackExtras() {
        return EventBuilder.createBuilder(this);
    }
}
