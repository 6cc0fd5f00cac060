/*
 * Runs the app's settings menu: a list of rows from SettingsViewModel, shown by a MenuAdapter in a
 * RecyclerView. createViewBinding inflates the layout and checks that both required views exist.
 * setupViews attaches the adapter and the toolbar listener. observeViewModel subscribes to the
 * item list and installs a click handler that picks an action by the row's numeric type. The
 * dictionary, language and settings rows first call startSetupKeyboard, and while keyboard setup
 * is still needed they launch setup through setupLauncher, which the constructor registers, and
 * skip their own action.
 */
package com.bralerix.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import prefs.PreferenceUtils;

import kotlin.jvm.internal.Intrinsics;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.ui.LanguageChooserActivity;
import com.bralerix.ui.SettingsActivity;
import com.bralerix.ui.WebViewActivity;

import databinding.AppSettingsBinding;


import kotlin.jvm.functions.Function1;

import java.util.Locale;
import java.util.Objects;

import util.EventBuilder;

import menu.MenuAdapter;
import menu.SettingsItem;
import menu.SettingsViewModel;

import observers.ItemsObserver;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import setup.SetupChecker;

import shared.LanguageStore;

import state.SettingsState;

import themecore.ThemeInfo;
import themecore.ThemeManager;

import kotlin.Unit;
import activityresult.ResultCallbacks;
import actions.SettingsClickAction;

public final class AppSettingsActivity extends BindingActivity {

    /**
     * Shared entry point for opening this screen from any Context.
     */
    public static final Launcher LAUNCHER = new Launcher();
    /**
     * The view model is created on the first getValue call, using this activity's store and
     * factory producers.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new StoreProducer(this), new FactoryProducer(this));
    /**
     * Its click callback is filled in by observeViewModel, and setupViews attaches it to the list.
     */
    public final MenuAdapter menuAdapter = new MenuAdapter();
    /**
     * Launches keyboard setup for startSetupKeyboard; it is final and is assigned once, in the
     * constructor.
     */
    public final ActivityResultLauncher<Intent> setupLauncher;

    @Override
    public final ViewBinding createViewBinding() {
        View view = getLayoutInflater().inflate(com.ikeyboard.theme.blue.candy.color.R.layout.activity_app_settings, null, false);
        // missingId always names the view being looked up, so the exception reports the first
        // required view that is absent: recycler_list1 if the list is missing, otherwise tool_bar.
        int missingId = com.ikeyboard.theme.blue.candy.color.R.id.recycler_list1;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, com.ikeyboard.theme.blue.candy.color.R.id.recycler_list1);
        if (recyclerView != null) {
            missingId = com.ikeyboard.theme.blue.candy.color.R.id.tool_bar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, com.ikeyboard.theme.blue.candy.color.R.id.tool_bar);
            if (toolbar != null) {
                return new AppSettingsBinding((LinearLayout) view, recyclerView, toolbar);
            }
        }
        // Reached when either lookup returns null, because the binding cannot be built without
        // both views.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void observeViewModel() {
        ((SettingsViewModel) this.viewModel.getValue()).items.observe(this, new ItemsObserver(this, 5));
        // Handles a tap on a menu row according to the row's type
        final class MenuItemClickHandler extends Lambda implements Function1 {
            public MenuItemClickHandler() {
                // The arity of 1 matches invoke, which takes the clicked SettingsItem and returns
                // Unit.
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                SettingsItem settingsItem = (SettingsItem) o;
                Intrinsics.checkNotNullParameter(settingsItem, "item");
                AppSettingsActivity appSettingsActivity = AppSettingsActivity.this;
                Objects.requireNonNull(appSettingsActivity);
                // Type dispatch: 1 opens the personal dictionary, 3 the language chooser, 9 About,
                // 11 share, 5 settings, 6 feedback mail and 7 FAQ. Any other type does nothing and
                // still returns Unit.
                int type = settingsItem.type;
                if (type != 1) {
                    if (type != 3) {
                        if (type != 9) {
                            if (type != 11) {
                                if (type != 5) {
                                    if (type != 6) {
                                        if (type == 7) {
                                            // The language comes from the resources'
                                            // configuration, while the country comes from the
                                            // default Locale, so the two can differ.
                                            Locale locale = appSettingsActivity.getResources().getConfiguration().locale;
                                            String faqTitle = appSettingsActivity.getString(com.ikeyboard.theme.blue.candy.color.R.string.title_faq);
                                            String urlPrefix = "https://api.keyboard-assets.example/assets/getAssets?packageName=" + "com.neon.led.theme.keyboard" + "&lang=" + locale.getLanguage() + "&country=";
                                            // "US" is used only if reading the default locale's
                                            // country throws.
                                            String country = "US";
                                            try {
                                                country = Locale.getDefault().getCountry();
                                            } catch (Exception ignored) {
                                            }
                                            // Worked example: with an English configuration, a US
                                            // default locale and manufacturer "Google", the URL
                                            // ends with
                                            // "&lang=en&country=US&version=0&phone=Google&type=faq".
                                            String faqUrl = (urlPrefix + country + "&version=0&phone=") + Build.MANUFACTURER + "&type=faq";
                                            Intent intent = new Intent(appSettingsActivity, WebViewActivity.class);
                                            intent.putExtra("title", faqTitle);
                                            intent.putExtra("url", faqUrl);
                                            appSettingsActivity.startActivity(intent);
                                            AppEventLogger.logEvent(appSettingsActivity, "app_menu", "help", "item");
                                        }
                                    } else {
                                        // The address and subject come from string resources, and
                                        // the body is left empty.
                                        String email = appSettingsActivity.getString(com.ikeyboard.theme.blue.candy.color.R.string.email);
                                        String subject = appSettingsActivity.getString(com.ikeyboard.theme.blue.candy.color.R.string.title_feedback);
                                        try {
                                            Uri uri = Uri.parse("mailto:" + email);
                                            Intent intent = new Intent("android.intent.action.SENDTO");
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.setData(uri);
                                            intent.putExtra("android.intent.extra.SUBJECT", subject);
                                            intent.putExtra("android.intent.extra.TEXT", "");
                                            appSettingsActivity.startActivity(intent);
                                        } catch (Exception ignored) {
                                        }
                                        // Logged even when no mail app could take the intent,
                                        // because the catch above swallows that failure.
                                        AppEventLogger.logEvent(appSettingsActivity, "app_menu", "feedback", "item");
                                    }
                                } else if (!appSettingsActivity.startSetupKeyboard()) {
                                    // When setup is not needed, the settings screen opens only if
                                    // SettingsState reports it loaded; otherwise a load-failed
                                    // message is shown, and the event is logged in both cases.
                                    if (SettingsState.isLoaded()) {
                                        appSettingsActivity.startActivity(new Intent(appSettingsActivity, SettingsActivity.class));
                                    } else {
                                        appSettingsActivity.showMessage(com.ikeyboard.theme.blue.candy.color.R.string.setting_load_failed);
                                    }
                                    AppEventLogger.logEvent(appSettingsActivity, "app_menu", "settings", "item");
                                }
                            } else {
                                try {
                                    // The store link is appended straight after the formatted
                                    // share text, with no separator added here.
                                    String shareText = appSettingsActivity.getString(com.ikeyboard.theme.blue.candy.color.R.string.about_share_content, appSettingsActivity.getString(com.kika.modulesystem.R.string.app_name))
                                            + "https://play.google.com/store/apps/details?id=com.ikeyboard.theme.blue.candy.color";
                                    Intent intent = new Intent("android.intent.action.SEND");
                                    intent.setType("text/plain");
                                    intent.putExtra("android.intent.extra.TEXT", shareText);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // Wrapping the intent in a chooser makes the user pick the
                                    // target app each time, under the About title.
                                    appSettingsActivity.startActivity(Intent.createChooser(intent, appSettingsActivity.getResources().getString(com.ikeyboard.theme.blue.candy.color.R.string.title_about)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                AppEventLogger.logEvent(appSettingsActivity, "app_menu", "share", "item");
                            }
                        } else {
                            // About opens with no setup check, unlike the dictionary, language and
                            // settings rows.
                            appSettingsActivity.startActivity(new Intent(appSettingsActivity, AboutActivity.class));
                            AppEventLogger.logEvent(appSettingsActivity, "app_menu", "about", "item");
                        }
                    } else if (!appSettingsActivity.startSetupKeyboard()) {
                        boolean hasLanguage = false;
                        // Without a current language in LanguageStore the tap opens nothing and
                        // logs nothing.
                        if (LanguageStore.instance.currentLanguage != null) {
                            hasLanguage = true;
                        }
                        if (hasLanguage) {
                            Intent intent = new Intent();
                            intent.setClass(appSettingsActivity, LanguageChooserActivity.class);
                            // These flags clear any activities above an existing chooser instance
                            // in its task and reset that task if needed, rather than stacking a
                            // second copy.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            appSettingsActivity.startActivity(intent);
                            AppEventLogger.logEvent(appSettingsActivity, "app_menu", "language", "item");
                        }
                    }
                } else if (!appSettingsActivity.startSetupKeyboard()) {
                    Intent intent = new Intent();
                    // Opens the system personal-dictionary settings by action string, not an
                    // in-app screen.
                    intent.setAction("android.settings.USER_DICTIONARY_SETTINGS");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appSettingsActivity.startActivity(intent);
                    AppEventLogger.logEvent(appSettingsActivity, "app_menu", "personal_dictionary", "item");
                }
                return Unit.INSTANCE;
            }
        }

        // Replaces any earlier handler, so only the latest one is called if observeViewModel runs
        // again.
        this.menuAdapter.onItemClick = new MenuItemClickHandler();
    }

    // Sends the user to keyboard setup first when it is still needed
    public final boolean startSetupKeyboard() {
        // Returns true when it has launched setup, telling the caller to skip its own action;
        // returns false when setup is done.
        String themeId;
        if (SetupChecker.needsSetup(this)) {
            ThemeInfo themeInfo = ThemeManager.Holder.INSTANCE.themeInfo;
            String themePackage = null;
            if (themeInfo != null) {
                themeId = themeInfo.themeId;
            } else {
                themeId = null;
            }
            // A missing theme, or a theme with a null id or package, gives empty strings, so the
            // bundle always receives non-null values.
            if (themeId == null) {
                themeId = "";
            }
            if (themeInfo != null) {
                themePackage = themeInfo.themePackage;
            }
            if (themePackage == null) {
                themePackage = "";
            }
            // "settings" is passed to the bundle together with the current theme's id and package.
            Bundle createBundle = PreferenceUtils.createBundle("settings", themeId, themePackage);
            Intent intent = new Intent(this, SetupKeyboardActivity.class);
            intent.putExtra("extra_bundle", createBundle);
            // The launcher registered in the constructor starts the setup screen, and the true
            // returned next stops the calling branch.
            EventBuilder.launchSafely(this.setupLauncher, intent);
            return true;
        }
        return false;
    }

    public AppSettingsActivity() {
        // Registering in the constructor satisfies the rule that activity-result launchers be
        // registered before the activity is created.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), ResultCallbacks.IGNORE);
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul…rtActivityForResult()) {}");
        this.setupLauncher = launcher;
    }

    @Override
    public final void setupViews() {
        ((AppSettingsBinding) getViewBinding()).recyclerList.setAdapter(this.menuAdapter);
        ((AppSettingsBinding) getViewBinding()).toolBar.setNavigationOnClickListener(new SettingsClickAction(this, 3));
    }

    public static final class Launcher {
        public final void start(Context context) {
            // Starts the screen with a plain intent that carries no extras and no flags.
            context.startActivity(new Intent(context, AppSettingsActivity.class));
        }
    }
}
