/*
 * Handles observed values for six screens from one androidx Observer class: kind, fixed at
 * construction, picks a switch branch that casts target to that screen and the value to the type
 * that branch expects. Branch 0 shows a percentage progress, 1 switches the DIY theme save screen
 * between apply and ad-unlock controls, and 2 shows or requests a rewarded ad. Branch 3 maps a
 * load state onto the home fragment's status view, 4 opens TryoutKeyboardActivity for a package
 * name, and any other kind toggles the theme detail loading bar. The observer keeps no mutable
 * state; every effect lands on the target's views, view models or AdManager.
 */
package ui.observers;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import ads.AdManager;
import ads.AdPlacement;

import analytics.AnalyticsLogger;

import app.home.KeyboardHomeFragment;

import com.ikeyboard.theme.blue.candy.color.R;
import com.bralerix.sound.ui.SoundContentActivity;
import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import databinding.KeyboardHomeBinding;
import databinding.ThemeDetailBinding;

import diy.ApplyStatus;

import state.LoadState;

import kotlin.jvm.internal.Intrinsics;

import text.TextExtKt;
import utils.AppUtils;

public final class ActivityStateObserver implements Observer {
    /**
     * Selects the branch of onChanged: values 0 to 4 have their own cases and any other int falls
     * to the theme detail branch. Pairing a kind with a target of the wrong class throws
     * ClassCastException on the first onChanged, not at construction.
     */
    public final int kind;
    /**
     * Screen the chosen branch acts on; it is typed as Object so one class can serve every kind,
     * and each case casts it.
     */
    public final Object target;

    public ActivityStateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // Scratch values shared across cases: z is used by the ad check in case 2 and the blank
        // check in case 4, inRange only by case 0, and visibility only by the default case.
        boolean z = false;
        boolean inRange = true;
        int visibility = View.VISIBLE;
        switch (this.kind) {
            case 0:
                SoundContentActivity soundContentActivity = (SoundContentActivity) this.target;
                Integer progress = (Integer) obj;
                Intrinsics.checkNotNullParameter(soundContentActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(progress, "progress");
                // Accepts 0 to 100 inclusive: 42 sets the bar and the text "42%", while -5 or 101
                // leaves both untouched. A null value has already failed the check above.
                if (progress.intValue() < 0 || 100 < progress.intValue()) {
                    inRange = false;
                }
                if (inRange) {
                    soundContentActivity.getBinding().setProgress(progress);
                    soundContentActivity.getBinding().setProgressText(progress + "%");
                }
                // 100 passes the range check too, so it both sets "100%" and shows completeView;
                // this branch only ever makes completeView visible.
                if (progress.intValue() == 100) {
                    soundContentActivity.getBinding().completeView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 1:
                DiyThemeSaveActivity diyThemeSaveActivity = (DiyThemeSaveActivity) this.target;
                ApplyStatus applyStatus = (ApplyStatus) obj;
                Intrinsics.checkNotNullParameter(diyThemeSaveActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(applyStatus, "status");
                // APPLY shows the apply label and hides the ad background, unlock label and loading
                // bar. Every other status hides the apply label and loading bar and makes the ad
                // background and unlock label visible.
                if (applyStatus == ApplyStatus.APPLY) {
                    AppCompatTextView appCompatTextView = diyThemeSaveActivity.getBinding().tvDiyThemeSaveApply;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvDiyThemeSaveApply");
                    appCompatTextView.setVisibility(View.VISIBLE);
                    View view = diyThemeSaveActivity.getBinding().bgAdView;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.bgAdView");
                    AppUtils.hide(view);
                    AppCompatTextView appCompatTextView2 = diyThemeSaveActivity.getBinding().tvAdUnlock;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "binding.tvAdUnlock");
                    AppUtils.hide(appCompatTextView2);
                    ProgressBar progressBar = diyThemeSaveActivity.getBinding().loadingIV;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingIV");
                    AppUtils.hide(progressBar);
                    return;
                }
                AppCompatTextView appCompatTextView3 = diyThemeSaveActivity.getBinding().tvDiyThemeSaveApply;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "binding.tvDiyThemeSaveApply");
                AppUtils.hide(appCompatTextView3);
                ProgressBar progressBar2 = diyThemeSaveActivity.getBinding().loadingIV;
                Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.loadingIV");
                AppUtils.hide(progressBar2);
                View view2 = diyThemeSaveActivity.getBinding().bgAdView;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.bgAdView");
                view2.setVisibility(View.VISIBLE);
                AppCompatTextView appCompatTextView4 = diyThemeSaveActivity.getBinding().tvAdUnlock;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "binding.tvAdUnlock");
                appCompatTextView4.setVisibility(View.VISIBLE);
                return;
            case 2:
                WallpaperDetailActivity wallpaperDetailActivity = (WallpaperDetailActivity) this.target;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(wallpaperDetailActivity, "this$0");
                AdManager adManager = AdManager.INSTANCE;
                // The readiness check and the show call each look up the "general_rewarded"
                // placement by name; a missing placement leaves z false and takes the load path.
                AdPlacement placement = adManager.getPlacement("general_rewarded");
                if (placement != null) {
                    z = placement.isLoaded(null);
                }
                if (z) {
                    AdPlacement placement2 = adManager.getPlacement("general_rewarded");
                    if (placement2 != null) {
                        placement2.show(wallpaperDetailActivity);
                    }
                } else {
                    wallpaperDetailActivity.getWallpaperViewModel().rewardRequested = true;
                    adManager.load(wallpaperDetailActivity, "general_rewarded", null);
                    wallpaperDetailActivity.getRewardViewModel().rewardLoading.setValue(Boolean.TRUE);
                }
                // Runs after either branch, so reward_click is logged whether the ad was shown or
                // only requested.
                AnalyticsLogger.logEvent(wallpaperDetailActivity.getApplicationContext(), "wallpaper_detail_page", "reward_click", wallpaperDetailActivity.getTrackExtras());
                return;
            case 3:
                KeyboardHomeFragment keyboardHomeFragment = (KeyboardHomeFragment) this.target;
                LoadState loadState = (LoadState) obj;
                Intrinsics.checkNotNullParameter(keyboardHomeFragment, "this$0");
                ViewBinding viewBinding = keyboardHomeFragment.binding;
                // The fragment's binding must be set when a value arrives; a null binding throws
                // here.
                Intrinsics.checkNotNull(viewBinding);
                ((KeyboardHomeBinding) viewBinding).statusView.setErrorVisible(false);
                ViewBinding viewBinding2 = keyboardHomeFragment.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ((KeyboardHomeBinding) viewBinding2).statusView.setLoadingVisible(false);
                // A null state maps to -1; otherwise the fragment's WhenMappings table turns the
                // enum ordinal into a case number, where 1 shows the loading indicator and 2 the
                // error indicator.
                int i4 = loadState == null ? -1 : KeyboardHomeFragment.WhenMappings.$SwitchMap$state$LoadState[loadState.ordinal()];
                if (i4 == 1) {
                    ViewBinding viewBinding3 = keyboardHomeFragment.binding;
                    Intrinsics.checkNotNull(viewBinding3);
                    ((KeyboardHomeBinding) viewBinding3).statusView.setLoadingVisible(true);
                    return;
                } else if (i4 == 2) {
                    ViewBinding viewBinding3 = keyboardHomeFragment.binding;
                    Intrinsics.checkNotNull(viewBinding3);
                    ((KeyboardHomeBinding) viewBinding3).statusView.setErrorVisible(true);
                    return;
                } else {
                    return;
                }
            case 4:
                ThemeContentActivity themeContentActivity = (ThemeContentActivity) this.target;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(themeContentActivity, "this$0");
                // Null or blank package names are ignored; only a non-blank value opens the tryout
                // screen.
                if (str == null || TextExtKt.isBlank(str)) {
                    z = true;
                }
                if (!z) {
                    String stringExtra = themeContentActivity.getIntent().getStringExtra("key_category_name");
                    // key_locked is true only when the category name passed in this activity's
                    // intent equals the localized "for you" title; a missing extra gives null and
                    // so false.
                    boolean locked = Intrinsics.areEqual(stringExtra, themeContentActivity.getString(R.string.title_category_foryou));
                    Intent intent = new Intent(themeContentActivity, TryoutKeyboardActivity.class);
                    intent.putExtra("type", "theme");
                    intent.putExtra("key_package_name", str);
                    intent.putExtra("key_locked", locked);
                    intent.putExtra("index", -1);
                    themeContentActivity.startActivity(intent);
                    // The tryout screen is started first, then the "apply" placement is shown on
                    // this activity if it exists (a missing one just skips the ad), and the
                    // activity finishes last.
                    AdPlacement placement3 = AdManager.INSTANCE.getPlacement("apply");
                    if (placement3 != null) {
                        placement3.show(themeContentActivity);
                    }
                    themeContentActivity.finish();
                    return;
                }
                return;
            default:
                ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity) this.target;
                Boolean loading = (Boolean) obj;
                Intrinsics.checkNotNullParameter(themeDetailActivity, "this$0");
                View progressBar3 = ((ThemeDetailBinding) themeDetailActivity.getBinding()).loadingBar;
                Intrinsics.checkNotNullExpressionValue(progressBar3, "binding.loadingBar");
                Intrinsics.checkNotNullExpressionValue(loading, "it");
                // A null value fails the check above.
                if (!loading.booleanValue()) {
                    visibility = View.GONE;
                }
                progressBar3.setVisibility(visibility);
                return;
        }
    }
}
