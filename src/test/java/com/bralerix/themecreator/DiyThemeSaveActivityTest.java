/*
 * Tests the save screen of the DIY theme creator. start() reloads themes, clears the shared
 * "general_rewarded" placement, and opens DiyThemeSaveActivity with a copy of the current theme
 * named "My Candy". The view model's status drives the screen: the ad button unlocks and saves the
 * theme and moves status to APPLY, which swaps in the apply button. Apply then sends the user to
 * keyboard setup, or, once this IME is enabled and default, applies the saved theme and finishes.
 */
package com.bralerix.themecreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdManager;
import databinding.DiyThemeSaveBinding;
import diy.ApplyStatus;
import diy.CustomTheme;
import diy.DiyThemeSaveViewModel;
import setup.SetupChecker;
import themecore.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class DiyThemeSaveActivityTest {
    static DiyThemeSaveActivity start() {
        ThemeManager.Holder.INSTANCE.reloadThemes();
        // Destroying the placement before each start keeps a rewarded ad loaded by an earlier test
        // from changing this test's state.
        AdManager.getPlacement("general_rewarded").destroy(null);
        Context app = RuntimeEnvironment.getApplication();
        CustomTheme custom = CustomTheme.from(ThemeManager.Holder.INSTANCE.getCurrentTheme(app));
        custom.name = "My Candy";
        return Robolectric.buildActivity(DiyThemeSaveActivity.class, DiyThemeSaveViewModel.newIntent(app, custom)).setup().get();
    }

    @Test
    public void theRewardSavesTheThemeAndApplyGoesToSetupThenAppliesIt() {
        DiyThemeSaveActivity activity = start();
        DiyThemeSaveBinding binding = activity.getBinding();
        assertEquals(View.GONE, binding.tvDiyThemeSaveApply.getVisibility());
        // This click takes the reward path; afterwards the theme is marked saved and status is
        // APPLY.
        binding.bgAdView.performClick();
        assertEquals(ApplyStatus.APPLY, activity.getViewModel().status.getValue());
        assertTrue(activity.getViewModel().customTheme.isSaved);
        // APPLY swaps the unlock controls for the apply button
        assertEquals(View.VISIBLE, binding.tvDiyThemeSaveApply.getVisibility());
        assertEquals(View.GONE, binding.bgAdView.getVisibility());
        String saved = activity.getViewModel().savedTheme.packageName;
        // The saved theme is registered as an imported theme under the package name the view model
        // reports.
        assertNotNull(ThemeManager.Holder.INSTANCE.getImportedTheme(saved));

        // setup incomplete: apply opens the setup stand-in and applies nothing
        binding.tvDiyThemeSaveApply.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetupKeyboardActivity.class.getName(), sent.getComponent().getClassName());
        assertFalse(ThemeManager.Holder.INSTANCE.isCurrentTheme(saved));

        // setup done: apply applies the saved theme and closes
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, SetupChecker.imeId(activity));
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, SetupChecker.imeId(activity));
        binding.tvDiyThemeSaveApply.performClick();
        assertTrue(ThemeManager.Holder.INSTANCE.isCurrentTheme(saved));
        assertTrue(activity.getViewModel().exited);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unlockDoesNothingUnlessTheThemeIsLocked() {
        DiyThemeSaveActivity activity = start();
        // Setting APPLY first shows that the ad button does nothing once the theme is no longer
        // locked: nothing is saved.
        activity.getViewModel().mutableStatus.setValue(ApplyStatus.APPLY);
        activity.getBinding().bgAdView.performClick();
        assertFalse(activity.getViewModel().customTheme.isSaved);
        assertNull(activity.getViewModel().savedTheme);
        // while the rewarded ad loads, the loading bar stands in for the unlock label
        AdManager.getPlacement("general_rewarded").destroy(activity);
        activity.showAdContainer();
        assertEquals(View.VISIBLE, activity.getBinding().loadingIV.getVisibility());
        assertEquals(View.GONE, activity.getBinding().tvAdUnlock.getVisibility());
        AdManager.load(activity, "general_rewarded", null);
        activity.showAdContainer();
        assertEquals(View.GONE, activity.getBinding().loadingIV.getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().tvAdUnlock.getVisibility());
        // close runs onExit and closes
        activity.getBinding().ivDiyThemeSaveClose.performClick();
        assertTrue(activity.getViewModel().exited);
        assertTrue(activity.isFinishing());
    }
}
