/*
 * Builds the page as one list in a frame: the chosen wallpaper's preview item first, then, once
 * the wallpapers request answers, a title, the fetched wallpapers and a native ad item. The
 * preview's action either raises unlockClick, when the wallpaper is locked, or lays the set-as
 * fragment over the list. That fragment calls back onWallpaperSelected, which records the target
 * and removes it. The rewarded placement's listener is attached in onCreate and detached in
 * onDestroy. It shows a loaded ad only while an unlock is pending and, on reward, unlocks the
 * wallpaper and redraws the preview.
 */
package com.bralerix.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperKt;
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.ikeyboard.theme.blue.candy.color.R;

import java.util.List;

import ads.AdManager;
import ads.NativeAd;
import analytics.EventParams.EventParamsBuilder;
import kotlin.Unit;
import listener.NativeAdListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.observers.ActivityStateObserver;
import ui.wallpaper.WallpaperSetAsFragment;
import ui.wallpaper2.WallpaperPreviewAdapter;
import util.EventBuilder;

/**
 * A wallpaper (the "wallpaper" extra): its preview alone, over the desktop and over the lock
 * screen, its author, "apply" or "unlock", then more wallpapers from the web API. Unlocking plays
 * the rewarded ad; apply offers where to set it.
 */
public class WallpaperDetailActivity extends AppCompatActivity implements WallpaperSetAsFragment.SetAsCallback {
    public static final Companion Companion = new Companion();
    /**
     * Item 0 is the preview, added in onCreate before anything else; rewarded unlocks redraw that
     * position.
     */
    public final WallpaperPreviewAdapter adapter = new WallpaperPreviewAdapter();
    /** Where the wallpaper was last set: 1 home screen, 2 lock screen, null both. */
    public Integer lastTarget;
    /**
     * Set once a wallpaper has been applied from this page and not cleared here.
     */
    public boolean wallpaperSet;

    public static final class Companion {
        public Intent newIntent(Context context, Wallpaper wallpaper) {
            return new Intent(context, WallpaperDetailActivity.class).putExtra("wallpaper", wallpaper);
        }
    }

    /** The wallpaper shown; rewardRequested while its unlock waits for the rewarded ad. */
    public static class WallpaperViewModel extends ViewModel {
        public Wallpaper wallpaper;
        /**
         * Checked and cleared in onAdLoaded, so one request shows at most one ad.
         */
        public boolean rewardRequested;
        public final MutableLiveData<Boolean> unlockClick = new MutableLiveData<>();
    }

    /** Whether the rewarded ad is loading. */
    public static class RewardViewModel extends ViewModel {
        public final MutableLiveData<Boolean> rewardLoading = new MutableLiveData<>();
    }

    private final NativeAdListener rewardListener = new NativeAdListener() {
        @Override
        public void onAdLoaded(String placement) {
            // An ad that loads while no unlock is pending is not shown.
            if (getWallpaperViewModel().rewardRequested) {
                // Cleared before showing, so a later load does not show a second ad.
                getWallpaperViewModel().rewardRequested = false;
                getRewardViewModel().rewardLoading.setValue(Boolean.FALSE);
                AdManager.getPlacement(placement).show(WallpaperDetailActivity.this);
            }
        }

        @Override
        public void onAdRewarded(String placement) {
            Wallpaper wallpaper = getWallpaperViewModel().wallpaper;
            if (wallpaper != null) {
                wallpaper.locked = false;
                // Redraws only the preview at position 0, so it loses its locked look.
                adapter.notifyItemChanged(0);
            }
        }
    };

    public WallpaperViewModel getWallpaperViewModel() {
        // Each call builds a new provider, but it returns the same model stored for this activity,
        // so its fields outlive a rotation.
        return new ViewModelProvider(this).get(WallpaperViewModel.class);
    }

    public RewardViewModel getRewardViewModel() {
        return new ViewModelProvider(this).get(RewardViewModel.class);
    }

    /** The analytics parameters of this page's events. */
    public EventParamsBuilder getTrackExtras() {
        return EventBuilder.createBuilder(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WallpaperViewModel model = getWallpaperViewModel();
        model.wallpaper = getIntent().getParcelableExtra("wallpaper");
        FrameLayout root = new FrameLayout(this);
        // Gives the frame an id, so the set-as fragment can be added into it.
        root.setId(android.R.id.content + 1);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        root.addView(list);
        setContentView(root);
        adapter.items.add(new WallpaperPreviewItem(model.wallpaper));
        adapter.retryAction = () -> {
            // Checked at tap time, so once the reward clears locked, the same action applies the
            // wallpaper instead of unlocking it.
            if (WallpaperKt.isLocked(model.wallpaper)) {
                model.unlockClick.setValue(Boolean.TRUE);
            } else {
                WallpaperSetAsFragment setAs = new WallpaperSetAsFragment();
                Bundle arguments = new Bundle();
                arguments.putParcelable("wallpaper", model.wallpaper);
                setAs.setArguments(arguments);
                // Added over the list in the same frame and tagged set_as, so onWallpaperSelected
                // can find and remove it.
                getSupportFragmentManager().beginTransaction().add(root.getId(), setAs, "set_as").commit();
            }
            return Unit.INSTANCE;
        };
        adapter.itemClickListener = wallpaper -> {
            // Tapping another wallpaper opens a new page of this kind on top of this one.
            startActivity(Companion.newIntent(this, wallpaper));
            return Unit.INSTANCE;
        };
        model.unlockClick.observe(this, new ActivityStateObserver(this, 2));
        // Paired with removeListener in onDestroy; the placement is looked up by name and would
        // otherwise keep holding this page's listener.
        AdManager.getPlacement("general_rewarded").addListener(rewardListener);
        RequestManager.getInstance().getApi().getWallpapers().enqueue(new Callback<ResultData<List<Wallpaper>>>() {
            @Override
            public void onResponse(Call<ResultData<List<Wallpaper>>> call, Response<ResultData<List<Wallpaper>>> response) {
                ResultData<List<Wallpaper>> result = response.body();
                // No body, no data, or a page already finishing adds nothing.
                if (result == null || result.data == null || isFinishing()) {
                    return;
                }
                adapter.items.add(new TitleItem(getString(R.string.more_wallpapers)));
                for (Wallpaper wallpaper : result.data) {
                    adapter.items.add(new WallpaperItem(wallpaper));
                }
                // The ad item comes after the fetched wallpapers.
                adapter.items.add(new NativeAdItem(new NativeAd("native")));
                // The whole list is refreshed because items were appended in bulk without per-item
                // notices.
                adapter.notifyDataSetChanged();
            }

            // A failed request leaves the list with the preview alone.
            @Override
            public void onFailure(Call<ResultData<List<Wallpaper>>> call, Throwable t) {
            }
        });
    }

    @Override
    public void onWallpaperSelected(Integer which) {
        lastTarget = which;
        wallpaperSet = true;
        Toast.makeText(this, R.string.wallpaper_set, Toast.LENGTH_SHORT).show();
        // The fragment is found by the tag it got when added. It may already be gone, hence the
        // null check.
        androidx.fragment.app.Fragment setAs = getSupportFragmentManager().findFragmentByTag("set_as");
        if (setAs != null) {
            getSupportFragmentManager().beginTransaction().remove(setAs).commit();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the listener added in onCreate.
        AdManager.getPlacement("general_rewarded").removeListener(rewardListener);
        super.onDestroy();
    }
}
