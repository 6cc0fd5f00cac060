/*
 * Hosts a screen where the user tries a keyboard theme. An intent carries a tryout type, a package
 * name, a source and a target, and initViews reads them before setting up the preview keyboard,
 * the title list and the toolbar. Depending on setup state and on whether the package is already
 * the current theme, the screen either applies the theme through ThemeManager or shows a delayed
 * keyboard preview. A lazily created TryoutViewModel holds the titles, preview, install and theme
 * LiveData that initObservers wires to observers. Ad placements are preloaded, shown and torn down
 * across the lifecycle callbacks, and analytics events are built from a source-dependent name and
 * key.
 */
package com.bralerix.ui.tryout;

import themecore.ThemeInfo;
import themecore.ThemeManager;
import themeprovider.ProviderTheme;
import themedownload.DownloadedTheme;
import themekeyboard.KeyboardTheme;
import themeimport.ImportedTheme;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import callbacks.PreviewPostRunnable;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import analytics.AnalyticsLogger;

import base.BindingActivity;

import window.WindowHelper;

import utils.AppUtils;
import com.bralerix.data.model.Multiple;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.manager.App;
import com.bralerix.plugin.view.KeyboardPreviewView;

import deviceutil.DisplayUtils;
import deviceutil.KeyboardUtils;

import preview.KeyboardPreviewLayout;

import listener.ClickListener;

import prefs.PreferenceUtils;

import ads.AdManager;
import ads.AdPlacement;

import setup.SetupChecker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import databinding.TryoutKeyboardBinding;

import observer.TitlesObserver;
import observer.PreviewReadyObserver;

import util.EventBuilder;

import analytics.EventParams.EventParamsBuilder;

import rate.RateHelper;

import kotlin.jvm.internal.Intrinsics;

import tryoutmodel.LoadTitlesFunction;
import tryoutmodel.TryoutAdapter;
import tryoutmodel.TryoutObservers;
import tryoutmodel.TryoutViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import activityresult.ResultCallback;
import com.bralerix.event.app.AppEvent;

/**
 * getBinding() is cast to TryoutKeyboardBinding throughout, matching the object createBinding
 * returns.
 */
public final class TryoutKeyboardActivity extends BindingActivity {

    /**
     * Shared factory for intents that start this activity; its methods fill the extras that
     * initViews reads back.
     */
    public static final IntentFactory INTENT_FACTORY = new IntentFactory();

    /**
     * Created in initObservers and null until then, which is why onDestroy checks it before
     * unregistering.
     */
    public KeyboardPreviewLayout previewLayout;

    public final TryoutAdapter adapter;

    public final ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Built once in the constructor and posted with a 200 ms delay by showPreview, so the same
     * instance is reused on every post.
     */
    public final PreviewPostRunnable showPreviewTask;

    /**
     * Type codes set by IntentFactory are 1 for a keyboard theme, 3 imported, 4 downloaded, 5
     * provider and 15 with no theme; only 1 and 3 drive the keyboard preview container.
     */
    public int tryoutType = 1;

    /**
     * packageName, target and source start empty and are replaced from intent extras in initViews,
     * where null extras are mapped back to empty strings.
     */
    public String packageName = "";

    public String target = "";

    public String source = "";

    /**
     * Removed from the "native4" placement in onDestroy.
     */
    public final TryoutAdListener adListener = new TryoutAdListener();

    /**
     * Added to previewLayout in initObservers; it counts completed keyboard setups in preferences
     * to gate the rate dialog.
     */
    public final KeyboardPreviewLayout.Callback setupCallback = new KeyboardPreviewLayout.Callback() {
        @Override
        public final void onSetupCompleted() {
            TryoutKeyboardActivity activity = TryoutKeyboardActivity.this;
            RateHelper rateHelper = new RateHelper(activity);
            boolean shouldShowRate = rateHelper.shouldShowRate();
            // Example: a stored count of 0 becomes 1 with no dialog, and a count of 1 becomes 2
            // and shows the dialog. At 2 the guard fails, so the counter stops there.
            int count = rateHelper.preferences.getInt("setup_keyboard_complete_count", 0);
            // The rate dialog is shown once, on the second completed setup.
            if (count < 2 && shouldShowRate) {
                int newCount = count + 1;
                if (newCount == 2) {
                    rateHelper.showRateDialog(activity, null);
                    rateHelper.preferences.edit()
                            .putBoolean("com.kikatech.theme.shared.preference.key.RATE", true).apply();
                    AnalyticsLogger.logEvent(activity, "theme_rate_dialog", "rate_dialog_show");
                }
                rateHelper.preferences.edit().putInt("setup_keyboard_complete_count", newCount).apply();
            }
        }

        @Override
        public final void onSetupIgnored() {
            // No action needed.
        }
    };

    /**
     * The TryoutViewModel is created or fetched on the first getValue call, using the store
     * producer and factory that are both given this activity.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TryoutViewModel.class),
            new TryoutStoreProducer(this), new TryoutViewModelFactory(this));

    public static final class IntentFactory {
        /**
         * Chooses extras by the runtime theme class, checked in this order: DownloadedTheme gives
         * type 4, KeyboardTheme gives type 1 via createPackageIntent, ImportedTheme gives type 3
         * via createThemeIntent, and ProviderTheme gives type 5. Anything else, including null,
         * gives type 15 with an empty package. Keyboard and imported themes pass their
         * themePackage field, while the others pass packageName.
         */
        public final Intent createIntent(Context context, String source, ThemeInfo themeInfo) {
            Intent createPackageIntent;
            Intrinsics.checkNotNullParameter(context, "context");
            if (themeInfo instanceof DownloadedTheme) {
                createPackageIntent = createIntentForType(context, 4, source);
                createPackageIntent.putExtra("key_package_name", ((DownloadedTheme) themeInfo).packageName);
            } else if (themeInfo instanceof KeyboardTheme) {
                String themePackage = ((KeyboardTheme) themeInfo).themePackage;
                Intrinsics.checkNotNullExpressionValue(themePackage, "theme.packageName");
                createPackageIntent = createPackageIntent(context, themePackage, source);
            } else if (themeInfo instanceof ImportedTheme) {
                String themePackage = ((ImportedTheme) themeInfo).themePackage;
                Intrinsics.checkNotNullExpressionValue(themePackage, "theme.packageName");
                createPackageIntent = createThemeIntent(context, themePackage, source);
            } else if (themeInfo instanceof ProviderTheme) {
                createPackageIntent = createIntentForType(context, 5, source);
                createPackageIntent.putExtra("key_package_name", ((ProviderTheme) themeInfo).packageName);
            } else {
                Intent intent = new Intent(context, (Class<?>) TryoutKeyboardActivity.class);
                intent.putExtra("key_tryout_type", 15);
                intent.putExtra("key_package_name", "");
                createPackageIntent = intent.putExtra("key_source", source);
                Intrinsics.checkNotNullExpressionValue(createPackageIntent,
                        "{\n                    va\u2026source)\n                }");
            }
            return createPackageIntent;
        }

        /**
         * Sets only the type and source extras; callers add key_package_name themselves.
         */
        public final Intent createIntentForType(Context context, int type, String source) {
            Intent intent = new Intent(context, (Class<?>) TryoutKeyboardActivity.class);
            intent.putExtra("key_tryout_type", type);
            intent.putExtra("key_source", source);
            return intent;
        }

        public final Intent createPackageIntent(Context context, String packageName, String source) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent createIntentForType = createIntentForType(context, 1, source);
            createIntentForType.putExtra("key_package_name", packageName);
            return createIntentForType;
        }

        /**
         * Produces the same extras as createIntentForType with type 3, plus the package name.
         */
        public final Intent createThemeIntent(Context context, String packageName, String source) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, (Class<?>) TryoutKeyboardActivity.class);
            intent.putExtra("key_tryout_type", 3);
            intent.putExtra("key_package_name", packageName);
            intent.putExtra("key_source", source);
            return intent;
        }
    }

    /**
     * The result launcher is registered in the constructor because AndroidX requires
     * registerForActivityResult to run before the activity reaches STARTED. The adapter and the
     * preview task are made once per activity instance.
     */
    public TryoutKeyboardActivity() {
        ActivityResultLauncher launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this, 1));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026        }\n        }\n    }");
        this.resultLauncher = launcher;
        this.adapter = new TryoutAdapter();
        this.showPreviewTask = new PreviewPostRunnable(this, 6);
    }

    /**
     * True for types 1 and 3, and only then are set, resume and pause forwarded to
     * keyboardContainer. initViews defaults the type to 1, so an intent without the extra counts
     * as a preview type.
     */
    public final boolean isKeyboardPreviewType() {
        int type = this.tryoutType;
        return type == 1 || type == 3;
    }

    /**
     * Picks the analytics key from source. Each case branches on the string's hash code and the
     * equals check then confirms the match, so "more_keyboard" yields target, "diy" and "keyboard"
     * yield those literals, and any other source, including empty, yields packageName. Example:
     * source "diy" gives "diy", while source "store" gives the package name.
     */
    public final String getEventKey() {
        String key;
        switch (source.hashCode()) {
            case -1240639087:
                if (source.equals("more_keyboard")) {
                    key = this.target;
                    break;
                } else {
                    key = this.packageName;
                    break;
                }
            case 99476:
                if (source.equals("diy")) {
                    key = "diy";
                    break;
                } else {
                    key = this.packageName;
                    break;
                }
            case 503739367:
                if (source.equals("keyboard")) {
                    key = "keyboard";
                    break;
                } else {
                    key = this.packageName;
                    break;
                }
            default:
                key = this.packageName;
                break;
        }
        return key;
    }

    /**
     * Uses the same selection as getEventKey, but the fallback is the toolbar's displayed title,
     * so this must run after the toolbar has been given its theme.
     */
    public final String getEventName() {
        String name;
        switch (source.hashCode()) {
            case -1240639087:
                if (source.equals("more_keyboard")) {
                    name = this.target;
                    break;
                } else {
                    name = ((TryoutKeyboardBinding) getBinding()).toolBar.getThemeName();
                    break;
                }
            case 99476:
                if (source.equals("diy")) {
                    name = "diy";
                    break;
                } else {
                    name = ((TryoutKeyboardBinding) getBinding()).toolBar.getThemeName();
                    break;
                }
            case 503739367:
                if (source.equals("keyboard")) {
                    name = "keyboard";
                    break;
                } else {
                    name = ((TryoutKeyboardBinding) getBinding()).toolBar.getThemeName();
                    break;
                }
            default:
                name = ((TryoutKeyboardBinding) getBinding()).toolBar.getThemeName();
                break;
        }
        return name;
    }

    public final TryoutViewModel getViewModel() {
        return (TryoutViewModel) this.viewModel.getValue();
    }

    /**
     * Hides the preview frame and the activate button at once, then posts showPreviewTask to the
     * edit text's queue to run 200 ms later.
     */
    public final void showPreview() {
        FrameLayout frameLayout = ((TryoutKeyboardBinding) getBinding()).flPreview;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.flPreview");
        AppUtils.hide(frameLayout);
        AppCompatTextView appCompatTextView = ((TryoutKeyboardBinding) getBinding()).tvActivate;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvActivate");
        AppUtils.hide(appCompatTextView);
        ((TryoutKeyboardBinding) getBinding()).etKeyboardTry.postDelayed(this.showPreviewTask, 200L);
    }

    /**
     * Skips the preview while the soft keyboard is already visible for the try-out edit text.
     */
    public final void checkPreview() {
        if (KeyboardUtils.isKeyboardVisible(this, ((TryoutKeyboardBinding) getBinding()).etKeyboardTry)) {
            return;
        }
        showPreview();
    }

    /**
     * With a null theme, createIntent takes its fallback branch: type 15, an empty package and an
     * empty source.
     */
    public static final Intent newIntent(Context context) {
        return INTENT_FACTORY.createIntent(context, "", null);
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater()
                .inflate(com.ikeyboard.theme.blue.candy.color.R.layout.tryout_keyboard_activity, null, false);
        int id = com.ikeyboard.theme.blue.candy.color.R.id.KeyboardContainer;
        KeyboardPreviewView keyboardContainer = (KeyboardPreviewView) ViewBindings.findChildViewById(view,
                com.ikeyboard.theme.blue.candy.color.R.id.KeyboardContainer);
        if (keyboardContainer != null) {
            id = com.ikeyboard.theme.blue.candy.color.R.id.adContainer;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view,
                    com.ikeyboard.theme.blue.candy.color.R.id.adContainer);
            if (adContainer != null) {
                id = com.ikeyboard.theme.blue.candy.color.R.id.bgIV;
                AppCompatImageView bgImage = (AppCompatImageView) ViewBindings.findChildViewById(view,
                        com.ikeyboard.theme.blue.candy.color.R.id.bgIV);
                if (bgImage != null) {
                    id = com.ikeyboard.theme.blue.candy.color.R.id.et_keyboard_try;
                    AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(view,
                            com.ikeyboard.theme.blue.candy.color.R.id.et_keyboard_try);
                    if (editText != null) {
                        id = com.ikeyboard.theme.blue.candy.color.R.id.flActivate;
                        FrameLayout flActivate = (FrameLayout) ViewBindings.findChildViewById(view,
                                com.ikeyboard.theme.blue.candy.color.R.id.flActivate);
                        if (flActivate != null) {
                            id = com.ikeyboard.theme.blue.candy.color.R.id.flPreview;
                            FrameLayout flPreview = (FrameLayout) ViewBindings.findChildViewById(view,
                                    com.ikeyboard.theme.blue.candy.color.R.id.flPreview);
                            if (flPreview != null) {
                                id = com.ikeyboard.theme.blue.candy.color.R.id.inputView;
                                View inputView = ViewBindings.findChildViewById(view,
                                        com.ikeyboard.theme.blue.candy.color.R.id.inputView);
                                if (inputView != null) {
                                    id = com.ikeyboard.theme.blue.candy.color.R.id.ivEmojiAction;
                                    if ((AppCompatImageView) ViewBindings.findChildViewById(view,
                                            com.ikeyboard.theme.blue.candy.color.R.id.ivEmojiAction) != null) {
                                        id = com.ikeyboard.theme.blue.candy.color.R.id.keyPopupTV;
                                        if ((TextView) ViewBindings.findChildViewById(view,
                                                com.ikeyboard.theme.blue.candy.color.R.id.keyPopupTV) != null) {
                                            id = com.ikeyboard.theme.blue.candy.color.R.id.keyboardBackgroundIV;
                                            if ((ImageView) ViewBindings.findChildViewById(view,
                                                    com.ikeyboard.theme.blue.candy.color.R.id.keyboardBackgroundIV)
                                                    != null) {
                                                id = com.ikeyboard.theme.blue.candy.color.R.id.keyboardParent;
                                                if ((ConstraintLayout) ViewBindings.findChildViewById(view,
                                                        com.ikeyboard.theme.blue.candy.color.R.id.keyboardParent)
                                                        != null) {
                                                    id = com.ikeyboard.theme.blue.candy.color.R.id.keyboardView;
                                                    if ((KeyboardView) ViewBindings.findChildViewById(view,
                                                            com.ikeyboard.theme.blue.candy.color.R.id.keyboardView)
                                                            != null) {
                                                        id = com.ikeyboard.theme.blue.candy.color.R.id.moreOptionIV;
                                                        if ((ImageView) ViewBindings.findChildViewById(view,
                                                                com.ikeyboard.theme.blue.candy.color.R.id.moreOptionIV)
                                                                != null) {
                                                            id = com.ikeyboard.theme.blue.candy.color.R.id.recyclerList;
                                                            RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view,
                                                                    com.ikeyboard.theme.blue.candy.color.R.id.recyclerList);
                                                            if (recyclerList != null) {
                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                id = com.ikeyboard.theme.blue.candy.color.R.id.stickerIV;
                                                                if ((ImageView) ViewBindings.findChildViewById(view,
                                                                        com.ikeyboard.theme.blue.candy.color.R.id.stickerIV)
                                                                        != null) {
                                                                    id = com.ikeyboard.theme.blue.candy.color.R.id.stripeView;
                                                                    FrameLayout stripeView = (FrameLayout) ViewBindings.findChildViewById(view,
                                                                            com.ikeyboard.theme.blue.candy.color.R.id.stripeView);
                                                                    if (stripeView != null) {
                                                                        id = com.ikeyboard.theme.blue.candy.color.R.id.toolBar;
                                                                        TryToolBarLayout toolBar = (TryToolBarLayout) ViewBindings.findChildViewById(view,
                                                                                com.ikeyboard.theme.blue.candy.color.R.id.toolBar);
                                                                        if (toolBar != null) {
                                                                            id = com.ikeyboard.theme.blue.candy.color.R.id.tvActivate;
                                                                            AppCompatTextView tvActivate = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                    com.ikeyboard.theme.blue.candy.color.R.id.tvActivate);
                                                                            if (tvActivate != null) {
                                                                                return new TryoutKeyboardBinding(root, keyboardContainer,
                                                                                        adContainer, bgImage, editText, flActivate, flPreview,
                                                                                        inputView, recyclerList, root, stripeView, toolBar,
                                                                                        tvActivate);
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
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initObservers() {
        // Seeds the titles list with a single TryoutKeyboardTitle stamped with the current time in
        // "HH:mm" form, such as "09:05", before any observer is attached.
        TryoutViewModel model = getViewModel();
        SetupChecker.isSetupComplete(this);
        Objects.requireNonNull(model);
        ArrayList<Multiple> arrayList = new ArrayList<>(2);
        String format = new SimpleDateFormat("HH:mm").format(new Date());
        Intrinsics.checkNotNullExpressionValue(format, "currentTime");
        arrayList.add(new TryoutKeyboardTitle(0, format));
        model.titles.setValue(arrayList);
        // The preview layout gets the root layout and the screen height; setupCallback is added so
        // that setup completion reaches the rate logic.
        KeyboardPreviewLayout keyboardPreviewLayout = new KeyboardPreviewLayout(
                ((TryoutKeyboardBinding) getBinding()).rootLayout, DisplayUtils.getScreenHeight(this));
        this.previewLayout = keyboardPreviewLayout;
        keyboardPreviewLayout.callbacks.add(this.setupCallback);
        // Each observer is bound to this activity's lifecycle.
        model.previewReady.observe(this, new PreviewReadyObserver(this, 10));
        model.uiState.observe(this, new TitlesObserver(this, 8));
        model.themeUpdates.observe(this, TryoutObservers.INSTANCE);
        FrameLayout adContainer = ((TryoutKeyboardBinding) getBinding()).adContainer;
        Intrinsics.checkNotNullExpressionValue(adContainer, "binding.adContainer");
        AdManager manager = AdManager.instance;
        // The banner is shown in adContainer first, and the same placement name is then preloaded.
        manager.showBanner(adContainer, "max_banner", null, this);
        manager.preload(this, "max_banner", null);
    }

    @Override
    public final void initViews() {
        // Intent extras are read first because everything below depends on them: the container
        // package, the toolbar and the analytics. A missing type defaults to 1.
        Intent intent = getIntent();
        if (intent != null) {
            this.tryoutType = intent.getIntExtra("key_tryout_type", 1);
            String packageExtra = intent.getStringExtra("key_package_name");
            this.packageName = packageExtra == null ? "" : packageExtra;
            String sourceExtra = intent.getStringExtra("key_source");
            this.source = sourceExtra == null ? "" : sourceExtra;
            String targetExtra = intent.getStringExtra("key_target");
            this.target = targetExtra != null ? targetExtra : "";
        }
        if (isKeyboardPreviewType()) {
            ((TryoutKeyboardBinding) getBinding()).keyboardContainer.set(this.packageName);
        }
        // The list is vertical and not reversed, and its adapter is the single one made in the
        // constructor.
        RecyclerView recyclerView = ((TryoutKeyboardBinding) getBinding()).recyclerList;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(this.adapter);
        // Runs LoadTitlesFunction through AppUtils.launch with the activity's lifecycle scope.
        AppUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new LoadTitlesFunction(this, null), 3);
        ((TryoutKeyboardBinding) getBinding()).toolBar.setThemePackage(this.packageName);
        // An empty package leads to checkPreview. With setup incomplete, a package that is not
        // current leads to applySelectedTheme, and an already-current package leads to
        // checkPreview. With setup complete nothing more happens here, and onPostResume also skips
        // the preview in that case.
        if (this.packageName.length() == 0) {
            checkPreview();
        } else {
            boolean setupComplete = SetupChecker.isSetupComplete(this);
            boolean currentTheme = ThemeManager.Holder.INSTANCE.isCurrentTheme(this.packageName);
            if (!setupComplete) {
                if (!currentTheme) {
                    applySelectedTheme();
                } else {
                    checkPreview();
                }
            }
        }
        // Back navigation hides the soft keyboard before finishing, so the keyboard does not stay
        // up after the screen closes.
        final class NavigateBackAction extends Lambda implements Function0 {
            public NavigateBackAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                KeyboardUtils.hideKeyboard(TryoutKeyboardActivity.this);
                TryoutKeyboardActivity.this.finish();
                return Unit.INSTANCE;
            }
        }
        ((TryoutKeyboardBinding) getBinding()).toolBar.setNavigationListener(new NavigateBackAction());
        ((TryoutKeyboardBinding) getBinding()).tvActivate.setOnClickListener(new ClickListener(this, 8));
        // Type 15 logs a fixed check-out event with no extra params, and other types log a show
        // event with name, key, keyboard count and source. getEventName reads the toolbar title,
        // so this block must stay after setThemePackage.
        EventParamsBuilder params;
        String category;
        String action;
        if (this.tryoutType == 15) {
            Context context = App.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext()");
            params = EventBuilder.createBuilder(context);
            category = "check_out_activity_layout";
            action = "check_out_activity_layout_kb_open";
        } else {
            Context context = App.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext()");
            params = EventBuilder.createBuilder(context);
            params.put("name", getEventName());
            params.put("key", getEventKey());
            params.put("n", String.valueOf(PreferenceUtils.getKeyboardCount(this)));
            params.put("source", this.source);
            category = "theme_apply_page";
            action = "show";
        }
        AppUtils.INSTANCE.logEvent(category, action, params);
    }

    /**
     * Looks the package up as a keyboard theme, then as an imported theme, then as a downloaded
     * theme. The first hit is applied through ThemeManager and installed becomes true; otherwise
     * installed becomes false and nothing is applied.
     */
    public final void applySelectedTheme() {
        TryoutViewModel model = getViewModel();
        String packageName = this.packageName;
        Objects.requireNonNull(model);
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        ThemeManager manager = ThemeManager.Holder.INSTANCE;
        ThemeInfo theme = manager.getKeyboardTheme(packageName);
        if (theme == null) {
            theme = manager.getImportedTheme(packageName);
        }
        if (theme == null) {
            // Walks the downloaded themes until one matches the package name.
            Iterator iterator = ((ArrayList) manager.getDownloadedThemes()).iterator();
            while (iterator.hasNext()
                    && !Intrinsics.areEqual(((DownloadedTheme) iterator.next()).packageName, packageName)) {
            }
        }
        if (theme == null) {
            theme = ThemeManager.Holder.INSTANCE.getDownloadedTheme(packageName);
        }
        MutableLiveData<Boolean> installed;
        Boolean value;
        if (theme == null) {
            installed = model.installed;
            value = Boolean.FALSE;
        } else {
            ThemeManager.Holder.INSTANCE.applyTheme(theme);
            installed = model.installed;
            value = Boolean.TRUE;
        }
        installed.setValue(value);
    }

    @Override
    public final String getPageName() {
        return "TryoutKeyboardActivity";
    }

    @Override
    public final void finish() {
        // The "apply" placement is destroyed before super.finish, so it is released on every
        // finish, including the toolbar's back navigation.
        AdPlacement placement = AdManager.instance.getPlacement("apply");
        if (placement != null) {
            placement.destroy(this);
        }
        super.finish();
    }

    @Override
    public final void onDestroy() {
        // Teardown undoes earlier registrations: the ad listener comes off "native4", and the
        // preview layout's global-layout listener comes off its parent's view tree. An AppEvent
        // with code 23 is then posted on the default EventBus.
        TryoutAdListener adListener = this.adListener;
        Intrinsics.checkNotNullParameter(adListener, "listener");
        AdPlacement placement = AdManager.instance.getPlacement("native4");
        if (placement != null) {
            placement.removeListener(adListener);
        }
        KeyboardPreviewLayout keyboardPreviewLayout = this.previewLayout;
        if (keyboardPreviewLayout != null) {
            keyboardPreviewLayout.parent.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardPreviewLayout);
        }
        AppEvent.post(23, null, EventBus.getDefault());
        super.onDestroy();
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        if (SetupChecker.isSetupComplete(this)
                || KeyboardUtils.isKeyboardVisible(this, ((TryoutKeyboardBinding) getBinding()).etKeyboardTry)) {
            return;
        }
        showPreview();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Preloads both placements used later: "native4", whose listener onDestroy removes, and
        // "apply", which finish destroys.
        AdManager.instance.preload(this, "native4", null);
        AdManager.instance.preload(this, "apply", null);
        if (isKeyboardPreviewType()) {
            ((TryoutKeyboardBinding) getBinding()).keyboardContainer.resume();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart and onStop keep the foreground flag in step with the activity's visibility.
        PreferenceUtils.setForeground(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        PreferenceUtils.setForeground(false);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the preview container for preview types, matching the resume call in onResume.
        if (isKeyboardPreviewType()) {
            ((TryoutKeyboardBinding) getBinding()).keyboardContainer.pause();
        }
    }

    @Override
    public final void setupWindow() {
        super.setupWindow();
        // Runs after super, so its window settings are applied on top of the base setup.
        WindowHelper.apply(this);
    }
}
