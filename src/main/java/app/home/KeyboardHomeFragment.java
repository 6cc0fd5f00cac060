/*
 * Shows a keyboard home screen with a live keyboard preview, an apply button, a collapsing app bar
 * and a tab strip driven by a ViewPager2. A click on the apply button or the preview goes through
 * onKeyboardActionClick: it starts keyboard setup through settingsLauncher when SetupChecker asks
 * for it, otherwise it opens the tryout keyboard, and in both cases it logs an analytics event.
 * The HomeViewModel is resolved lazily, and setupContent starts LoadHomeTask on its scope, again
 * on each retry, while observing its loadState and items. setupViews builds the pager adapter, the
 * page callback, the tab mediator and the tab colour listener, and attaches the mediator last.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import tabstyle.TabColorListener;
import tabstyle.TabColors;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import actions.PageClickAction;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.blue.candy.color.R;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.bralerix.ui.weiget.StatusPageView;

import actions.ExitClickAction;
import analytics.AnalyticsLogger;
import base.BaseFragment;
import listeners.ClickHandler;
import databinding.KeyboardHomeBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import imaging.BlurHelper;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import ui.observers.ActivityStateObserver;
import observers.StateObserver;
import pager.HomePagerAdapter;
import prefs.PreferenceUtils;
import setup.SetupChecker;
import state.LoadState;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import util.EventBuilder;
import utils.AppUtils;
import actions.MenuClickAction;

public final class KeyboardHomeFragment extends BaseFragment {

    public static final Companion companion = new Companion();

    /**
     * Built in the constructor but resolved only by getViewModel; the first getValue() gets the
     * HomeViewModel through KeyboardStoreProvider, and later calls return that same instance.
     */
    public final Lazy viewModelLazy;

    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * fragment is created; setup results come back to SetupResultCallback.
     */
    public final ActivityResultLauncher<Intent> settingsLauncher;

    /**
     * Null until setupViews builds it from PagerItems.INSTANCE and sets it on viewPager2.
     */
    public HomePagerAdapter homePagerAdapter;

    /**
     * Links tabLayout to viewPager2, with TabTitleStrategy setting up each tab; it is created and
     * attached at the end of setupViews.
     */
    public TabLayoutMediator tabLayoutMediator;

    /**
     * Loaded from resources in setupViews; until then it is null, and expandedColor and neonColor
     * below are 0.
     */
    public Drawable expandedTabBackground;

    @ColorInt
    public int expandedColor;

    @ColorInt
    public int neonColor;

    public int selectedIndex;

    /**
     * Created in the constructor so it exists before setupViews registers it on viewPager2.
     */
    public final PageClickAction pageCallback;

    /**
     * Shared handler for both keyboard entry points: the apply button passes true and the preview
     * passes false, so fromApply only changes the logged event name.
     */
    public static final void onKeyboardActionClick(KeyboardHomeFragment fragment, boolean fromApply) {
        // When setup is needed, the setup screen starts through settingsLauncher so its result
        // reaches SetupResultCallback; otherwise the tryout keyboard opens at once.
        if (SetupChecker.shouldShowSetup(fragment.requireActivity())) {
            Bundle extras = PreferenceUtils.createSetupExtras();
            FragmentActivity activity = fragment.requireActivity();
            EventBuilder.launchSafely(fragment.settingsLauncher, SetupKeyboardActivity.Companion.newIntent(activity, extras));
        } else {
            fragment.openTryoutKeyboard();
        }
        // Logged on both branches under the keyboard_page category, e.g. a preview tap with setup
        // pending still logs preview_click.
        String str = fromApply ? "apply_click" : "preview_click";
        Context context = fragment.getContext();
        Context requireContext = fragment.requireContext();
        AnalyticsLogger.logEvent(context, "keyboard_page", str, EventBuilder.newParams(requireContext));
    }

    /**
     * Inflates fragment_keyboard_home without attaching it to group and checks each required child
     * in a fixed order; the first missing one stops the chain and falls through to the throw
     * below.
     */
    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.fragment_keyboard_home, group, false);
        // i is set to each ID just before that ID is looked up, so when a lookup returns null, i
        // still names the view that was not found.
        int i = R.id.KeyboardContainer;
        KeyboardPreviewView keyboardContainer = ViewBindings.findChildViewById(view, R.id.KeyboardContainer);
        if (keyboardContainer != null) {
            i = R.id.appActionBar;
            AppBarLayout appActionBar = ViewBindings.findChildViewById(view, R.id.appActionBar);
            if (appActionBar != null) {
                i = R.id.app_more;
                AppCompatImageView appMore = ViewBindings.findChildViewById(view, R.id.app_more);
                if (appMore != null) {
                    i = R.id.applyV;
                    RippleTextView applyV = ViewBindings.findChildViewById(view, R.id.applyV);
                    if (applyV != null) {
                        i = R.id.bgIV;
                        AppCompatImageView bgIV = ViewBindings.findChildViewById(view, R.id.bgIV);
                        if (bgIV != null) {
                            i = R.id.categoryStatusView;
                            StatusPageView categoryStatusView = ViewBindings.findChildViewById(view, R.id.categoryStatusView);
                            if (categoryStatusView != null) {
                                i = R.id.collapsingToolBar;
                                CollapsingToolbarLayout collapsingToolBar = ViewBindings.findChildViewById(view, R.id.collapsingToolBar);
                                if (collapsingToolBar != null) {
                                    i = R.id.diyFloatAction;
                                    AppCompatImageView diyFloatAction = ViewBindings.findChildViewById(view, R.id.diyFloatAction);
                                    if (diyFloatAction != null) {
                                        i = R.id.keyPopupTV;
                                        TextView keyPopupTV = ViewBindings.findChildViewById(view, R.id.keyPopupTV);
                                        if (keyPopupTV != null) {
                                            i = R.id.keyboardBackgroundIV;
                                            ImageView keyboardBackgroundIV = ViewBindings.findChildViewById(view, R.id.keyboardBackgroundIV);
                                            if (keyboardBackgroundIV != null) {
                                                i = R.id.keyboardView;
                                                KeyboardView keyboardView = ViewBindings.findChildViewById(view, R.id.keyboardView);
                                                if (keyboardView != null) {
                                                    i = R.id.moreOptionIV;
                                                    ImageView moreOptionIV = ViewBindings.findChildViewById(view, R.id.moreOptionIV);
                                                    if (moreOptionIV != null) {
                                                        i = R.id.splash_install_view;
                                                        RelativeLayout splashInstallView = ViewBindings.findChildViewById(view, R.id.splash_install_view);
                                                        if (splashInstallView != null) {
                                                            i = R.id.stickerIV;
                                                            ImageView stickerIV = ViewBindings.findChildViewById(view, R.id.stickerIV);
                                                            if (stickerIV != null) {
                                                                i = R.id.stripeView;
                                                                FrameLayout stripeView = ViewBindings.findChildViewById(view, R.id.stripeView);
                                                                if (stripeView != null) {
                                                                    i = R.id.tabLayout;
                                                                    TabLayout tabLayout = ViewBindings.findChildViewById(view, R.id.tabLayout);
                                                                    if (tabLayout != null) {
                                                                        i = R.id.toolBar;
                                                                        FrameLayout toolBar = ViewBindings.findChildViewById(view, R.id.toolBar);
                                                                        if (toolBar != null) {
                                                                            i = R.id.viewPager2;
                                                                            ViewPager2 viewPager2 = ViewBindings.findChildViewById(view, R.id.viewPager2);
                                                                            if (viewPager2 != null) {
                                                                                // The root of the layout must be a
                                                                                // CoordinatorLayout, or this cast throws
                                                                                // ClassCastException.
                                                                                return new KeyboardHomeBinding((CoordinatorLayout) view, keyboardContainer, appActionBar, appMore, applyV, bgIV, categoryStatusView, diyFloatAction, stripeView, tabLayout, toolBar, viewPager2);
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
        // getResourceName gives the full name, so if tabLayout were missing the message would read
        // Missing required view with ID: followed by the package, :id/tabLayout.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(resourceName.length() != 0 ? "Missing required view with ID: ".concat(resourceName) : new String("Missing required view with ID: "));
    }

    /**
     * Starts the tryout keyboard activity for this app's own package, tagged with the source
     * keyboard.
     */
    public final void openTryoutKeyboard() {
        TryoutKeyboardActivity.IntentFactory intentFactory = TryoutKeyboardActivity.INTENT_FACTORY;
        FragmentActivity activity = requireActivity();
        String packageName = requireContext().getPackageName();
        // Falls back to an empty string so the intent factory never receives null.
        if (packageName == null) {
            packageName = "";
        }
        startActivity(intentFactory.createPackageIntent(activity, packageName, "keyboard"));
    }

    /**
     * Connects the preview and apply button to onKeyboardActionClick, gives the status view a
     * retry action, observes the view model and starts the first load.
     */
    @Override
    public final void setupContent() {
        KeyboardPreviewView keyboardPreviewView = ((KeyboardHomeBinding) binding).KeyboardContainer;
        String packageName = requireContext().getPackageName();
        // The preview is pointed at this app's package name before any click can reach it.
        keyboardPreviewView.set(packageName);
        View applyView = ((KeyboardHomeBinding) binding).applyV;
        // super(1) in the constructor gives the Kotlin lambda an arity of 1 to match Function1;
        // the clicked view argument is ignored.
        final class ApplyClick extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object view) {
                KeyboardHomeFragment.onKeyboardActionClick(KeyboardHomeFragment.this, true);
                return Unit.INSTANCE;
            }

            public ApplyClick() {
                super(1);
            }
        }
        applyView.setOnClickListener(new ClickHandler(new ApplyClick()));
        View keyboardContainer = ((KeyboardHomeBinding) binding).KeyboardContainer;
        final class PreviewClick extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object view) {
                KeyboardHomeFragment.onKeyboardActionClick(KeyboardHomeFragment.this, false);
                return Unit.INSTANCE;
            }

            public PreviewClick() {
                super(1);
            }
        }
        // The whole preview container acts as a button and passes fromApply false.
        keyboardContainer.setOnClickListener(new ClickHandler(new PreviewClick()));
        // Retry starts the same LoadHomeTask on the view model scope as the first load at the end
        // of this method.
        final class RetryAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                KeyboardHomeFragment fragment = KeyboardHomeFragment.this;
                HomeViewModel viewModel = fragment.getViewModel();
                // Starts the load on the view model's scope.
                AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, new LoadHomeTask(viewModel, null), 3);
                return Unit.INSTANCE;
            }

            public RetryAction() {
                super(0);
            }
        }
        ((KeyboardHomeBinding) binding).categoryStatusView.setRetryListener(new RetryAction());
        // Both observers use the fragment itself as lifecycle owner, so LiveData keeps them until
        // the fragment is destroyed rather than until its view is.
        getViewModel().loadState.observe(this, new ActivityStateObserver(this, 3));
        getViewModel().items.observe(this, new StateObserver(this, 4));
        HomeViewModel viewModel = getViewModel();
        // First load; it runs on the view model's own scope, so work already started is not tied
        // to this view.
        AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, new LoadHomeTask(viewModel, null), 3);
    }

    /**
     * Sets up the toolbar buttons, the theme resources, the app bar offset listener, the
     * background blur and the pager with its tabs.
     */
    @Override
    public final void setupViews() {
        ((KeyboardHomeBinding) binding).appMore.setOnClickListener(new MenuClickAction(this, 4));
        ((KeyboardHomeBinding) binding).diyFloatAction.setOnClickListener(new ExitClickAction(this, 7));
        Context requireContext = requireContext();
        // All three are read once with the fragment's context and kept in the public fields above.
        this.expandedTabBackground = ContextCompat.getDrawable(requireContext, R.drawable.bg_shape_home_tablayout_expanded);
        this.expandedColor = ContextCompat.getColor(requireContext, R.color.bg_home_expanded_color);
        this.neonColor = ContextCompat.getColor(requireContext, R.color.neon_bg_color);
        // Added after the three resource fields are filled.
        AppBarOffsetListener appBarOffsetListener = new AppBarOffsetListener(this);
        ((KeyboardHomeBinding) binding).appActionBar.addOnOffsetChangedListener(appBarOffsetListener);
        FragmentActivity activity = requireActivity();
        AppCompatImageView background = ((KeyboardHomeBinding) binding).bgIV;
        BlurHelper.apply(activity, background);
        // The adapter is set on the pager before the mediator is built from it and attach() is called
        // at the end.
        this.homePagerAdapter = new HomePagerAdapter(this, PagerItems.INSTANCE);
        ViewPager2 viewPager2 = ((KeyboardHomeBinding) binding).viewPager2;
        HomePagerAdapter adapter = this.homePagerAdapter;
        viewPager2.setAdapter(adapter);
        // pageCallback receives page change events from viewPager2.
        viewPager2.registerOnPageChangeCallback(pageCallback);
        TabLayout tabLayout = ((KeyboardHomeBinding) binding).tabLayout;
        ViewPager2 pager = ((KeyboardHomeBinding) binding).viewPager2;
        // TabTitleStrategy is the mediator's tab configuration callback, called for each tab when
        // the mediator fills the tab layout.
        TabTitleStrategy tabConfig = new TabTitleStrategy(this);
        this.tabLayoutMediator = new TabLayoutMediator(tabLayout, pager, tabConfig);
        TabLayout tab = ((KeyboardHomeBinding) binding).tabLayout;
        Pair<Integer, Integer> colors = TabColors.colors();
        Pair<Float, Float> sizeRange = TabColors.sizeRange;
        Pair<Float, Float> sizeRange1 = TabColors.sizeRange;
        // Registered on tabLayout before attach(), so it is already in place when the mediator
        // creates and selects tabs.
        TabColorListener listener = new TabColorListener(tab, colors);
        ((KeyboardHomeBinding) binding).tabLayout.addOnTabSelectedListener(listener);
        TabLayoutMediator tabLayoutMediator2 = this.tabLayoutMediator;
        // TabLayoutMediator.attach() throws IllegalStateException when the pager has no adapter,
        // which is why setAdapter comes first; attaching fills tabLayout with one tab per adapter
        // item.
        tabLayoutMediator2.attach();
    }

    /**
     * Keeps the preview in step with visibility: true resumes it and false pauses it.
     */
    @Override
    public final void onVisibilityChanged(boolean visible) {
        if (visible) {
            ((KeyboardHomeBinding) binding).KeyboardContainer.resume();
        } else {
            ((KeyboardHomeBinding) binding).KeyboardContainer.pause();
        }
    }

    /**
     * Registers the result launcher, prepares the lazy view model and creates the page callback,
     * all before the fragment's lifecycle starts.
     */
    public KeyboardHomeFragment() {
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new SetupResultCallback(this));
        settingsLauncher = launcher;
        KeyboardOwnerProvider ownerProvider = new KeyboardOwnerProvider(this);
        // KeyboardOwnerProvider supplies the owner whose store KeyboardStoreProvider gives back;
        // with a null factory producer the default ViewModel factory is used.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new KeyboardStoreProvider(ownerProvider), null);
        pageCallback = new PageClickAction(this, 4);
    }

    /**
     * Forces viewModelLazy, so the first call creates the HomeViewModel and later calls return the
     * same one.
     */
    public final HomeViewModel getViewModel() {
        return (HomeViewModel) viewModelLazy.getValue();
    }

    public static final class Companion {
    }

    // Ordinal mapping for switches over LoadState.
    public static final class WhenMappings {
        /**
         * Indexed by LoadState.ordinal(): ordinal 0 maps to case label 1, ordinal 2 maps to case
         * label 2, and every other ordinal stays 0, which matches no case.
         */
        public static final int[] $SwitchMap$state$LoadState;

        static {
            int[] mapping = new int[LoadState.values().length];
            mapping[0] = 1;
            mapping[2] = 2;
            $SwitchMap$state$LoadState = mapping;
        }
    }
}
