/*
 * Shows a theme's detail screen in a translucent window and lets the user download the theme, try
 * it out or, in setup mode, set up the keyboard. Launch intents from IntentFactory and
 * createIntent carry a theme, an item or a raw key plus a source. readIntentData copies these into
 * ThemeDetailViewModel and starts loading, and initViews binds the view model's LiveData to
 * observer classes and both action views to onActionClick. A local broadcast receiver, registered
 * in initViews and unregistered in onDestroy, passes download progress and status for the view
 * model's current URL back to it. Both tryout paths start TryoutKeyboardActivity, log through the
 * view model and finish this activity.
 */
package com.bralerix.ui.themes.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.ikeyboard.theme.blue.candy.color.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.model.app.Item;
import com.bralerix.plugin.manager.App;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import af.ThemeInstaller;
import themecore.ThemeManager;

import aj.DownloadTracker;

import prefs.PreferenceUtils;

import ads.AdManager;
import ads.AdPlacement;

import setup.SetupChecker;

import text.TextExtKt;

import java.util.Objects;

import ui.observers.ActivityStateObserver;
import ui.observers.ThemeDataObserver;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import pb.AppContext;

import qc.DownloadStateObserver;
import qc.StatusObserver;

import databinding.ThemeDetailBinding;

import rb.AdStateObserver;
import rb.ProgressObserver;
import rb.ShortcutObserver;

import util.EventBuilder;

import tracking.EventTracker;

import app.download.DownloadResultCallback;
import app.download.DownloadResultListener;
import app.download.DownloadState;
import app.download.DownloadViewModel;
import app.download.LoadThemeAction;
import app.download.ThemeDetailViewModel;

import listeners.ClickHandler;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import utils.AppUtils;
import com.bralerix.event.app.AppEvent;
import actions.DetailClickAction;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.WindowManager;

public final class ThemeDetailActivity extends BindingActivity {
    /**
     * Shared factory for launch intents; createIntent goes through it, so every intent built here
     * carries the key_source extra read back in readIntentData.
     */
    public static final IntentFactory intentFactory = new IntentFactory();
   
    /**
     * Set from the theme_details_type extra in readIntentData; 1 means setup mode and any other
     * value, including the default 0, is the normal theme flow. Until readIntentData runs it stays
     * 0, so isSetupMode reports false.
     */
    public int detailsType
     = 0;
   
    /**
     * Creates ThemeDetailViewModel on first getValue through DetailViewModelFactory and
     * DetailStoreProvider; it holds the download URL, package name and source, plus the LiveData
     * observed in initViews.
     */
    public final ViewModelLazy detailViewModel;
   
    /**
     * Lazily created DownloadViewModel, reached only through getStatusViewModel.
     */
    public final ViewModelLazy statusViewModel;
   
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * activity is started; results from SetupKeyboardActivity go to DownloadResultCallback.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;
   
    /**
     * Receives local download progress and status broadcasts; it is live only between the register
     * call in initViews and the unregister call in onDestroy.
     */
    public final BroadcastReceiver downloadReceiver;

    /**
     * Handles taps on both tvAction and tvDownload. In setup mode it opens SetupKeyboardActivity
     * for a result while setup is incomplete, and goes to tryout otherwise.
     * Outside setup mode it acts on the DownloadState ordinal: 0 or 1 start tryout, 2 or 5 start a
     * download, and any other value or a null state does nothing.
     */
    public static final void onActionClick(ThemeDetailActivity activity) {
      // Setup mode never reads the download state: it either sends the user to keyboard setup or
      // goes straight to tryout.
      if (activity.isSetupMode()) {
        if (!SetupChecker.isSetupComplete(activity)) {
          // The setup activity receives its extras as a nested bundle under extra_bundle, built by
          // PreferenceUtils.
          Bundle bundle = PreferenceUtils.createSetupExtras();
          Intent intent = new Intent(activity, SetupKeyboardActivity.class);
          intent.putExtra("extra_bundle", bundle);
          // Launched through resultLauncher so that DownloadResultCallback gets the result when
          // setup returns.
          EventBuilder.launchSafely(activity.resultLauncher, intent);
        } else {
          activity.startTryout();
        }
      } else {
        // A null state makes the tap do nothing.
        DownloadState value = activity.getDetailViewModel().downloadState.getValue();
        if (value != null) {
          int ordinal = value.ordinal();
          // Ordinals 0 and 1 skip the nested tests and fall through to startTryoutFrom("dialog");
          // 2 and 5 take the download path; every other ordinal returns.
          if (ordinal != 0) {
            if (ordinal != 1) {
              if (ordinal != 2 && ordinal != 5) {
                return;
              }
              if (activity.isSetupMode()) {
                activity.startTryout();
                return;
              }
              ThemeDetailViewModel detailViewModel = activity.getDetailViewModel();
              String downloadUrl = detailViewModel.downloadUrl;
              // The download starts only with a non-null, non-blank URL and a non-blank package
              // name; otherwise the tap returns with no feedback.
              if (downloadUrl != null && !TextExtKt.isBlank(downloadUrl)
                  && !TextExtKt.isBlank(detailViewModel.packageName)) {
                // downloading is set to true and DownloadTracker records the start under the
                // package name before the service is asked to download.
                detailViewModel.downloading.setValue(Boolean.TRUE);
                DownloadTracker.getInstance().markDownloadStart(detailViewModel.packageName);
                Context context = AppContext.getInstance().getContext();
                Theme theme = detailViewModel.themeData.getValue();
                String name = theme != null ? theme.name : null;
                // A missing theme or theme name gives the service an empty name rather than null.
                String themeName = name == null ? "" : name;
                PackThemeDownloadService.startDownload(context, themeName, downloadUrl, detailViewModel.packageName);
                Context appContext = App.getContext();
                Intrinsics.checkNotNullExpressionValue(appContext, "getContext()");
                // Logs a download event carrying the theme name, its pkg_name as key, and the
                // source, with empty strings for missing values.
                EventTracker.EventParams newParams = EventBuilder.newParams(appContext);
                Theme reportedTheme = detailViewModel.themeData.getValue();
                String reportedName = reportedTheme != null ? reportedTheme.name : null;
                newParams.put("name", reportedName == null ? "" : reportedName);
                String reportedKey = reportedTheme != null ? reportedTheme.pkg_name : null;
                newParams.put("key", reportedKey != null ? reportedKey : "");
                newParams.put("source", detailViewModel.source);
                AppUtils.INSTANCE.logEvent("theme_detail_page", "download", newParams);
              }
              return;
            }
          }
          activity.startTryoutFrom("dialog");
        }
      }
    }

    /**
     * True only when detailsType equals 1.
     */
    public final boolean isSetupMode() {
      return this.detailsType
       == 1;
    }

    /**
     * ViewModelLazy builds the view model on the first call and returns that same instance
     * afterwards.
     */
    public final DownloadViewModel getStatusViewModel() {
      return (DownloadViewModel)this.statusViewModel.getValue();
    }

    public final ThemeDetailViewModel getDetailViewModel() {
      return (ThemeDetailViewModel)this.detailViewModel.getValue();
    }

    /**
     * The theme is stored under key_theme as a Serializable, which readIntentData reads first,
     * ahead of any item or raw key.
     */
    public static final Intent createIntent(Context context, Theme theme, String source) {
      IntentFactory intentFactory =
       ThemeDetailActivity.intentFactory;
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(theme, "theme");
      Intent createBaseIntent = intentFactory.createBaseIntent( context, source);
      createBaseIntent.putExtra("key_theme", theme);
      return createBaseIntent;
    }

    /**
     * Hides both the percent bar and the percent text; initViews calls it in setup mode.
     */
    public final void hideProgress() {
      ProgressBar progressBar = ((ThemeDetailBinding)
       getBinding()).pbDownloadPercent;
      Intrinsics.checkNotNullExpressionValue(progressBar, "binding.pbDownloadPercent");
      AppUtils.hide(progressBar);
      AppCompatTextView appCompatTextView = ((ThemeDetailBinding)
       getBinding()).tvDownloadPercent;
      Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvDownloadPercent");
      AppUtils.hide(appCompatTextView);
    }

    @Override
    public final void onBackPressed() {
      // In setup mode back opens tryout, which also finishes this activity, instead of simply
      // closing.
      if (isSetupMode()) {
        startTryout();
      } else {
        super.onBackPressed();
      }
    }

    @Override
    public final String getPageName() {
      return "ThemeDetailActivity";
    }

    @Override
    public final ViewBinding inflateBinding() {
      // Inflated without a parent; the root must be the ConstraintLayout passed to
      // ThemeDetailBinding.
      View root = getLayoutInflater().inflate(R.layout.theme_detail_activity, null, false);
      // missingId is moved to the next ID before each lookup, so when a lookup returns null it
      // still names the view that was not found.
      int missingId = R.id.adContainer;
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.adContainer);
      if (adContainer != null) {
        missingId = R.id.closeIV;
        AppCompatImageView closeIV = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.closeIV);
        if (closeIV != null) {
          missingId = R.id.contentLayout;
          if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.contentLayout) != null) {
            missingId = R.id.descTV;
            AppCompatTextView descTV = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.descTV);
            if (descTV != null) {
              missingId = R.id.iconIV;
              AppCompatImageView iconIV = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iconIV);
              if (iconIV != null) {
                missingId = R.id.ivDownloadComplete;
                AppCompatImageView ivDownloadComplete = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ivDownloadComplete);
                if (ivDownloadComplete != null) {
                  missingId = R.id.loadingBar;
                  ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.loadingBar);
                  if (loadingBar != null) {
                    missingId = R.id.nameTV;
                    AppCompatTextView nameTV = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.nameTV);
                    if (nameTV != null) {
                      missingId = R.id.pbDownloadPercent;
                      ProgressBar pbDownloadPercent = (ProgressBar) ViewBindings.findChildViewById(root, R.id.pbDownloadPercent);
                      if (pbDownloadPercent != null) {
                        missingId = R.id.promotionIV;
                        AppCompatImageView promotionIV = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.promotionIV);
                        if (promotionIV != null) {
                          missingId = R.id.tvAction;
                          AppCompatTextView tvAction = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tvAction);
                          if (tvAction != null) {
                            missingId = R.id.tvDownload;
                            AppCompatImageView tvDownload = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.tvDownload);
                            if (tvDownload != null) {
                              missingId = R.id.tvDownloadPercent;
                              AppCompatTextView tvDownloadPercent = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tvDownloadPercent);
                              if (tvDownloadPercent != null) {
                                // Reached only when all thirteen lookups succeed; contentLayout is
                                // checked to exist but is not stored in the binding.
                                return new ThemeDetailBinding((ConstraintLayout) root, adContainer, closeIV,
                                    descTV, iconIV, ivDownloadComplete, loadingBar, nameTV, pbDownloadPercent,
                                    promotionIV, tvAction, tvDownload, tvDownloadPercent);
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // For example, if closeIV is absent, missingId still holds R.id.closeIV and the exception
      // message ends with its resource name.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void readIntentData() {
      Intent intent = getIntent();
      if (intent != null) {
        // Must be set before isSetupMode is read just below.
        this.detailsType = intent.getIntExtra("theme_details_type", 0);
        ThemeDetailViewModel detailViewModel = getDetailViewModel();
        boolean isSetupMode = isSetupMode();
        Objects.requireNonNull(detailViewModel);
        // The key and package name come from the first source present: Theme, then Item, then the
        // plain key and package_name extras.
        Item item = (Item) intent.getParcelableExtra("key_item");
        Theme theme = (Theme) intent.getSerializableExtra("key_theme");
        String stringExtra = intent.getStringExtra("key_source");
        // stringExtra first holds the source and is then reused for the theme key that decides
        // loading below.
        if (stringExtra == null) {
          stringExtra = "";
        }
        detailViewModel.source = stringExtra;
        String packageName = "";
        if (theme != null) {
          String themeKey = theme.key;
          if (themeKey == null) {
            themeKey = "";
          }
          packageName = theme.pkg_name;
          if (packageName == null) {
            packageName = "";
          }
          stringExtra = themeKey;
        } else {
          if (item != null) {
            String itemKey = item.key;
            if (itemKey == null) {
              itemKey = "";
            }
            packageName = item.pkgName;
            if (packageName == null) {
              packageName = "";
            }
            stringExtra = itemKey;
          } else {
            // With neither theme nor item, the key comes from the key extra and the package name
            // stays empty unless package_name is present.
            stringExtra = intent.getStringExtra("key");
            if (stringExtra == null) {
              stringExtra = "";
            }
            String packageNameExtra = intent.getStringExtra("package_name");
            if (packageNameExtra != null) {
              packageName = packageNameExtra;
            }
          }
        }
        detailViewModel.packageName = packageName;
        detailViewModel.vip = intent.getBooleanExtra("key_for_vip", false);
        Designer designer = (Designer) intent.getParcelableExtra("key_designer");
        // Setup mode loads with null whatever the key; a blank key sets invalidKey for its
        // observer; otherwise LoadThemeAction runs in the view model's scope with the key and
        // item.
        if (isSetupMode) {
          detailViewModel.loadTheme(null);
        } else if (TextExtKt.isBlank(stringExtra)) {
          detailViewModel.invalidKey.setValue(Boolean.TRUE);
        } else {
          AppUtils.launch(ViewModelKt.getViewModelScope(detailViewModel), null,
              new LoadThemeAction(detailViewModel, stringExtra, item, null), 3);
        }
      }
      // Also runs when the intent is null, in which case source is whatever the view model already
      // holds.
      boolean areEqual = Intrinsics.areEqual(getDetailViewModel().source, "push");
      // The splash placement is shown only outside setup mode and when the source is not "push"; a
      // missing placement is skipped.
      if (!isSetupMode() && !areEqual) {
        AdManager adManager = AdManager.INSTANCE;
        AdPlacement placement = adManager.getPlacement("splash");
        if (placement != null) {
          placement.show(this);
        }
      }
      ((ThemeDetailBinding) getBinding()).pbDownloadPercent.setProgress(0);
      ((ThemeDetailBinding) getBinding()).tvDownloadPercent.setText("0%");
      // Progress starts at 0 with "0%" and the percent text hidden, so no progress shows until
      // download updates arrive.
      AppCompatTextView appCompatTextView = ((ThemeDetailBinding) getBinding()).tvDownloadPercent;
      Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvDownloadPercent");
      AppUtils.hide(appCompatTextView);
    }

    @Override
    public final void initViews() {
      // These two actions must match the ones tested in downloadReceiver.onReceive, or broadcasts
      // are never delivered or never handled.
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED");
      intentFilter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED");
      // Registered on the application context's LocalBroadcastManager, the same instance onDestroy
      // unregisters from.
      LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(this.downloadReceiver, intentFilter);
      // Fragment results posted under request_code_download go to DownloadResultListener while
      // this activity's lifecycle is active.
      getSupportFragmentManager().setFragmentResultListener("request_code_download", this, new DownloadResultListener(this));
      FrameLayout frameLayout = ((ThemeDetailBinding) getBinding()).adContainer;
      Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.adContainer");
      AdManager adManager = AdManager.INSTANCE;
      adManager.loadBanner(frameLayout, "native_banner", null, this);
      adManager.showAd(this, "native_banner", null);
      // Each observer is tied to this activity's lifecycle, so it stops receiving updates once the
      // activity is destroyed.
      getDetailViewModel().finishEvent.observe(this, new ActivityStateObserver(this, 5));
      getDetailViewModel().themeData.observe(this, new ThemeDataObserver(this, 6));
      getDetailViewModel().dialogEvent.observe(this, new StatusObserver(this, 4));
      getDetailViewModel().downloadState.observe(this, new DownloadStateObserver(this, 5));
      getDetailViewModel().progressEvent.observe(this, new ProgressObserver(this, 7));
      getDetailViewModel().shortcutEvent.observe(this, new ShortcutObserver(this, 9));
      getDetailViewModel().invalidKey.observe(this, new ShortcutObserver(this, 10));
      getDetailViewModel().adEvent.observe(this, new AdStateObserver(this, 9));
      ((ThemeDetailBinding) getBinding()).closeIV.setOnClickListener(new DetailClickAction(this, 10));
      AppCompatTextView appCompatTextView = ((ThemeDetailBinding) getBinding()).tvAction;
      Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvAction");
      // tvAction and tvDownload get identical wrappers, each passing through ClickHandler to
      // onActionClick.
      final class ActionClick extends Lambda implements Function1 {
        ActionClick() {
          super(1);
        }

        @Override
        public final Object invoke(Object view) {
          Intrinsics.checkNotNullParameter((View) view, "it");
          ThemeDetailActivity.onActionClick(ThemeDetailActivity.this);
          return Unit.INSTANCE;
        }
      }
      ClickHandler clickHandler = new ClickHandler(new ActionClick());
      appCompatTextView.setOnClickListener(clickHandler);
      AppCompatImageView appCompatImageView = ((ThemeDetailBinding) getBinding()).tvDownload;
      Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.tvDownload");
      final class DownloadClick extends Lambda implements Function1 {
        DownloadClick() {
          super(1);
        }

        @Override
        public final Object invoke(Object view) {
          Intrinsics.checkNotNullParameter((View) view, "it");
          ThemeDetailActivity.onActionClick(ThemeDetailActivity.this);
          return Unit.INSTANCE;
        }
      }
      ClickHandler clickHandler2 = new ClickHandler(new DownloadClick());
      appCompatImageView.setOnClickListener(clickHandler2);
      // Setup mode replaces the theme content with a fixed icon, preview, app name and setup text,
      // keeps tvDownload as the only action, and hides tvAction and the progress views.
      if (isSetupMode()) {
        ((ThemeDetailBinding) getBinding()).iconIV.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_notif));
        ((ThemeDetailBinding) getBinding()).promotionIV.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.keyboard_preview));
        ((ThemeDetailBinding) getBinding()).nameTV.setText(getString(com.kika.modulesystem.R.string.app_name));
        AppCompatTextView appCompatTextView2 = ((ThemeDetailBinding) getBinding()).descTV;
        appCompatTextView2.setText(getString(R.string.kb_setup_title_theme_name, getString(R.string.ime_name)));
        appCompatTextView2.setVisibility(View.VISIBLE);
        ((ThemeDetailBinding) getBinding()).tvDownload.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_theme_download_active));
        AppCompatImageView appCompatImageView2 = ((ThemeDetailBinding) getBinding()).tvDownload;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "binding.tvDownload");
        appCompatImageView2.setVisibility(View.VISIBLE);
        AppCompatTextView appCompatTextView3 = ((ThemeDetailBinding) getBinding()).tvAction;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "binding.tvAction");
        AppUtils.hide(appCompatTextView3);
        hideProgress();
      }
    }

    /**
     * Opens tryout type 1 with source "keyboard" and this app's own package name from
     * getPackageName, logs it under the label "dialog", then finishes.
     */
    public final void startTryout() {
      String packageName = getPackageName();
      if (packageName == null) {
        packageName = "";
      }
      Intent intent = new Intent(this, TryoutKeyboardActivity.class);
      intent.putExtra("key_tryout_type", 1);
      intent.putExtra("key_source", "keyboard");
      intent.putExtra("key_package_name", packageName);
      startActivity(intent);
      ThemeDetailViewModel detailViewModel = getDetailViewModel();
      Context applicationContext = getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
      detailViewModel.logTryout(applicationContext, "dialog", isSetupMode());
      // Finishing after startActivity means closing the tryout does not return to this detail
      // screen.
      finish();
    }

    public ThemeDetailActivity() {
      DetailViewModelFactory detailViewModelFactory = new DetailViewModelFactory(this);
      // Only the lazy holder is built here; the view model itself is created on first access,
      // after the activity is attached.
      this.detailViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ThemeDetailViewModel.class), new DetailStoreProvider(this), detailViewModelFactory);
      StatusFactory statusFactory = new StatusFactory(this);
      this.statusViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), new StatusStoreProvider(this), statusFactory);
     DownloadResultCallback callback = new DownloadResultCallback( this);
      ActivityResultLauncher<Intent>  registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), callback);
      Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026        }\n        }\n    }");
      this.resultLauncher = registerForActivityResult;
      this.downloadReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
          ThemeDetailActivity themeDetailActivity = ThemeDetailActivity.this;
          // Broadcasts arriving after the activity is destroyed are ignored.
          if (themeDetailActivity.destroyed) {
            return;
          }
          ThemeDetailViewModel detailViewModel = themeDetailActivity.getDetailViewModel();
          Objects.requireNonNull(detailViewModel);
          if (intent != null) {
            String action = intent.getAction();
            // Only broadcasts whose url extra equals the view model's downloadUrl are handled;
            // TextUtils.equals also treats two nulls as equal.
            if (TextUtils.equals(intent.getStringExtra("url"), detailViewModel.downloadUrl)) {
              if (Intrinsics.areEqual(action, "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")) {
                // A progress broadcast without the extra posts -1 to progressValue.
                int intExtra = intent.getIntExtra("progress", -1);
                detailViewModel.progressValue.setValue(Integer.valueOf(intExtra));
              } else if (Intrinsics.areEqual(action, "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")) {
                int intExtra2 = intent.getIntExtra("status", -1);
                boolean booleanExtra = intent.getBooleanExtra("show_tip", false);
                // Status 1 notifies the installer held by ThemeManager, if any, and posts event 46
                // on the default EventBus; status 3 with show_tip set raises tipShown.
                if (intExtra2 == 1) {
                  ThemeInstaller themeInstaller = ThemeManager.Holder.INSTANCE.callback;
                  if (themeInstaller != null) {
                    themeInstaller.onInstalled(null);
                  }
                  AppEvent.post(46, null, EventBus.getDefault());
                } else if (intExtra2 == 3 && booleanExtra) {
                  detailViewModel.tipShown.setValue(Boolean.TRUE);
                }
                // Runs for every status broadcast, including unknown statuses, but never for
                // progress broadcasts.
                detailViewModel.refresh();
              }
            }
          }
        }
      };
    }

    /**
     * from is only the log label. The tryout receives type 3 and the theme package name and source
     * from the view model.
     */
    public final void startTryoutFrom(String from) {
      // Reads the package name and source stored by readIntentData, so this must run after it.
      String themePackageName = getDetailViewModel().packageName;
      String source = getDetailViewModel().source;
      Intrinsics.checkNotNullParameter(themePackageName, "themePackageName");
      Intrinsics.checkNotNullParameter(source, "source");
      Intent intent = new Intent(this, TryoutKeyboardActivity.class);
      intent.putExtra("key_tryout_type", 3);
      intent.putExtra("key_package_name", themePackageName);
      intent.putExtra("key_source", source);
      startActivity(intent);
      ThemeDetailViewModel detailViewModel = getDetailViewModel();
      Context applicationContext = getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
      detailViewModel.logTryout(applicationContext, from, isSetupMode());
      finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
      Window window = getWindow();
      // Window styling happens before super.onCreate: a half-transparent background, drawing
      // behind system bars and a transparent status bar.
      window.setBackgroundDrawableResource(R.color.transparent_50);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);
      super.onCreate(bundle);
      // Portrait is requested only below API 26. Android 8.0 can throw when a translucent
      // activity requests a fixed orientation.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      }
      // Clears the decor view background after super.onCreate so that only the window background
      // shows.
      window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Every builder goes through createBaseIntent, so each launch intent targets this activity and
     * carries key_source.
     */
    public static final class IntentFactory {
        public final Intent createBaseIntent(Context context, String source) {
          Intent intent = new Intent(context, ThemeDetailActivity.class);
          intent.putExtra("key_source", source);
          return intent;
        }

        /**
         * The item goes under key_item, which readIntentData uses when no theme is present; the
         * category, position and preview hint travel as plain extras.
         */
        public final Intent createDetailIntent(Context context, Item item, String source, String categoryName, int position, String previewHint) {
          Intrinsics.checkNotNullParameter(context, "context");
          Intrinsics.checkNotNullParameter(item, "item");
          Intent createBaseIntent = createBaseIntent( context, source);
          createBaseIntent.putExtra("key_item", item);
          createBaseIntent.putExtra("key_category_name", categoryName);
          createBaseIntent.putExtra("key_postion", position);
          createBaseIntent.putExtra("key_preview_hint", previewHint);
          return createBaseIntent;
        }

    }

    @Override
    public final void onDestroy() {
      // Matches the registration in initViews and happens before super.onDestroy.
      LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(this.downloadReceiver);
      super.onDestroy();
    }

    @Override
    public final void onResume() {
      super.onResume();
      // The native placement is requested on every resume, including the first one after creation.
      AdManager.INSTANCE.showAd(this, "native", null);
    }
}
