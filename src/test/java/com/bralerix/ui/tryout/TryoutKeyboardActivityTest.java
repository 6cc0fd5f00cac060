/*
 * Robolectric tests for the theme tryout screen. The start and tryout helpers launch
 * TryoutKeyboardActivity with a package-name extra and let the main looper run, and each test then
 * reads the activity's binding, adapter or fields. One test drives three activate, setup and
 * result rounds to pin the round where the rate dialog opens. The others check the toolbar title
 * per package, the extras the intent factory writes for each theme class, and how getEventKey and
 * getEventName follow the source field. ThemeManager is a shared singleton, so the tests that read
 * themes call reloadThemes before adding any.
 */
package com.bralerix.ui.tryout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;


import databinding.TryoutKeyboardBinding;
import themecore.ThemeManager;
import themedownload.DownloadedTheme;
import themeimport.ImportedTheme;
import themekeyboard.KeyboardTheme;
import themeprovider.ProviderTheme;

@RunWith(RobolectricTestRunner.class)
public class TryoutKeyboardActivityTest {
    /**
     * setup takes the activity through create, start, resume and visible. The 500 ms idle then
     * runs main-thread work the activity posted, so assertions see the finished screen.
     */
    static TryoutKeyboardActivity start(Intent intent) {
        TryoutKeyboardActivity activity = Robolectric.buildActivity(TryoutKeyboardActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        return activity;
    }

    /**
     * Only key_package_name is set. Passing null still puts the key with a null value, which the
     * title test uses for the no-package case.
     */
    static Intent tryout(String packageName) {
        return new Intent(RuntimeEnvironment.getApplication(), TryoutKeyboardActivity.class).putExtra("key_package_name", packageName);
    }

    @Test
    public void triesAThemeAppliesItAndCountsCompletedSetupsForTheRateDialog() {
        // reloadThemes comes first so the theme list starts from its reloaded state, not from
        // themes that earlier tests added to the singleton.
        ThemeManager manager = ThemeManager.Holder.INSTANCE;
        manager.reloadThemes();
        manager.addDownloadedTheme("com.theme.candy.pink", "Pink Candy");
        TryoutKeyboardActivity activity = start(tryout("com.theme.candy.pink"));
        TryoutKeyboardBinding binding = (TryoutKeyboardBinding) activity.getBinding();
        assertEquals("Pink Candy", binding.toolBar.getThemeName());
        assertTrue(manager.isCurrentTheme("com.theme.candy.pink"));
        assertEquals(View.VISIBLE, binding.flPreview.getVisibility());
        assertEquals(View.VISIBLE, binding.tvActivate.getVisibility());
        assertEquals(2, activity.adapter.getItemCount());

        // Each round must send an intent for SetupKeyboardActivity. That screen is built from the
        // same intent, its first content child is clicked, and the tryout activity then gets
        // RESULT_OK, which counts as one completed setup.
        for (int setup = 1; setup <= 3; setup++) {
            binding.tvActivate.performClick();
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(SetupKeyboardActivity.class.getName(), sent.getComponent().getClassName());
            ActivityController<SetupKeyboardActivity> setupScreen = Robolectric.buildActivity(SetupKeyboardActivity.class, sent).setup();
            ((ViewGroup) setupScreen.get().findViewById(android.R.id.content)).getChildAt(0).performClick();
            // receiveResult finds the pending request by matching this intent, so the intent that
            // was sent must be passed back, not a new one.
            shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // the rate dialog shows once, on the second completed setup
            if (setup == 2) {
                assertNotNull(dialog);
                dialog.dismiss();
                // reset clears the latest dialog so round three's null check can only see a dialog
                // opened in that round.
                ShadowAlertDialog.reset();
            } else {
                assertNull(dialog);
            }
        }
        // After three completed setups the activate button is expected to be gone.
        assertEquals(View.GONE, binding.tvActivate.getVisibility());
    }

    @Test
    public void toolbarTitleFollowsThePackage() {
        ThemeManager.Holder.INSTANCE.reloadThemes();
        Context app = RuntimeEnvironment.getApplication();
        // The app's own package is expected to show its own title.
        assertEquals("Blue Candy Keyboard", ((TryoutKeyboardBinding) start(tryout(app.getPackageName())).getBinding()).toolBar.getThemeName());
        // an unknown package leaves the title as it was; no package shows the current theme
        assertEquals("", ((TryoutKeyboardBinding) start(tryout("com.unknown")).getBinding()).toolBar.getThemeName());
        assertEquals("Blue Candy Keyboard", ((TryoutKeyboardBinding) start(tryout(null)).getBinding()).toolBar.getThemeName());
    }

    @Test
    public void intentFactoryMapsEachThemeKind() {
        Context app = RuntimeEnvironment.getApplication();
        // INTENT_FACTORY picks key_tryout_type by theme class: DownloadedTheme gives 4,
        // KeyboardTheme 1, ImportedTheme 3, ProviderTheme 5. getIntExtra defaults to 0 here, so a
        // missing extra fails every check.
        TryoutKeyboardActivity.IntentFactory factory = TryoutKeyboardActivity.INTENT_FACTORY;
        Intent downloaded = factory.createIntent(app, "home", new DownloadedTheme("d.pkg", "D"));
        assertEquals(4, downloaded.getIntExtra("key_tryout_type", 0));
        assertEquals("d.pkg", downloaded.getStringExtra("key_package_name"));
        assertEquals("home", downloaded.getStringExtra("key_source"));
        assertEquals(1, factory.createIntent(app, "s", new KeyboardTheme("k.pkg", "K")).getIntExtra("key_tryout_type", 0));
        Intent imported = factory.createIntent(app, "s", new ImportedTheme("i.pkg", "I"));
        assertEquals(3, imported.getIntExtra("key_tryout_type", 0));
        assertEquals("i.pkg", imported.getStringExtra("key_package_name"));
        assertEquals(5, factory.createIntent(app, "s", new ProviderTheme("p.pkg", "P")).getIntExtra("key_tryout_type", 0));
        // newIntent without a theme gives type 15 and an empty, non-null package name.
        Intent none = TryoutKeyboardActivity.newIntent(app);
        assertEquals(15, none.getIntExtra("key_tryout_type", 0));
        assertEquals("", none.getStringExtra("key_package_name"));
    }

    @Test
    public void eventKeyAndNameFollowTheSource() {
        ThemeManager.Holder.INSTANCE.reloadThemes();
        TryoutKeyboardActivity activity = start(tryout(RuntimeEnvironment.getApplication().getPackageName()));
        // target and source are set directly on the fields, so each case skips intent parsing.
        activity.target = "target.pkg";
        // Each row is source, expected key, expected name. more_keyboard uses target for both, diy
        // and keyboard echo the source, and push uses the activity's packageName as key and the
        // current theme's title as name.
        String[][] cases = {{"more_keyboard", "target.pkg", "target.pkg"}, {"diy", "diy", "diy"},
                {"keyboard", "keyboard", "keyboard"}, {"push", activity.packageName, "Blue Candy Keyboard"}};
        for (String[] c : cases) {
            activity.source = c[0];
            assertEquals(c[1], activity.getEventKey());
            assertEquals(c[2], activity.getEventName());
        }
    }
}
