/*
 * Tests the app's settings menu and its About page. tap() calls the menu adapter's click callback
 * with a SettingsItem of the given type and returns the next activity Robolectric recorded, so
 * each row type can be checked against the intent it fires. Types 1, 3 and 5 need setup: before
 * this IME is enabled and default they open SetupKeyboardActivity, and after that their own
 * screens. about() stores the developer-options preference before the About page is created. The
 * last test checks the ten-tap gesture on the version row that copies device info.
 */
package com.bralerix.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.ui.LanguageChooserActivity;
import com.bralerix.ui.SettingsActivity;
import com.bralerix.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import com.ikeyboard.theme.blue.candy.color.R;
import menu.SettingsItem;
import setup.SetupChecker;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsActivityTest {
    /**
     * Returns null when a click starts no activity, and the callers would then fail on
     * getComponent.
     */
    static Intent tap(AppSettingsActivity menu, int type) {
        menu.menuAdapter.onItemClick.invoke(new SettingsItem(type, 0));
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void theMenuListsItsRowsAndEachRowStartsItsIntent() {
        AppSettingsActivity menu = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        // The menu shows seven rows, even though the tapped types run from 1 to 11.
        assertEquals(7, menu.menuAdapter.getItemCount());
        // setup incomplete: the rows that need the keyboard open setup
        for (int type : new int[]{1, 3, 5}) {
            assertEquals(SetupKeyboardActivity.class.getName(), tap(menu, type).getComponent().getClassName());
        }
        // Enabling this IME and making it the default counts as setup complete, so the same rows
        // now open their own screens.
        Settings.Secure.putString(menu.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, SetupChecker.imeId(menu));
        Settings.Secure.putString(menu.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, SetupChecker.imeId(menu));
        assertEquals("android.settings.USER_DICTIONARY_SETTINGS", tap(menu, 1).getAction());
        assertEquals(LanguageChooserActivity.class.getName(), tap(menu, 3).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), tap(menu, 5).getComponent().getClassName());
        Intent mail = tap(menu, 6);
        assertEquals("mailto:feedback@example.com", mail.getDataString());
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        Intent faq = tap(menu, 7);
        assertEquals(WebViewActivity.class.getName(), faq.getComponent().getClassName());
        String url = faq.getStringExtra("url");
        // The FAQ URL carries language, country, version and phone parameters, with the FAQ type
        // last.
        assertTrue(url, url.contains("&lang=en&country=US&version=0&phone=") && url.endsWith("&type=faq"));
        assertEquals(AboutActivity.class.getName(), tap(menu, 9).getComponent().getClassName());
        Intent share = tap(menu, 11);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String text = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // Share goes through a chooser that wraps a send intent; its text ends with the store
        // details link for this package.
        assertTrue(text, text.startsWith("Try Blue Candy Keyboard") && text.endsWith("details?id=com.ikeyboard.theme.blue.candy.color"));
    }

    static AboutActivity about(boolean developerOptions) {
        Context app = RuntimeEnvironment.getApplication();
        // Writes to the default preferences file, named after the package plus "_preferences".
        // commit makes the value visible before AboutActivity is built.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit().putBoolean("pref_developer_options", developerOptions).commit();
        return Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    @Test
    public void aboutShowsTheVersionAndTheDeveloperRowOnlyWithItsPreference() {
        AboutActivity about = about(false);
        assertEquals("Blue Candy Keyboard Version", ((TextView) about.findViewById(R.id.version_text_tv)).getText().toString());
        assertEquals("8.7.1_0621(0)", ((TextView) about.findViewById(R.id.version_num_tv)).getText().toString());
        // The developer row is the only difference: 4 rows without the preference, 5 with it.
        assertEquals(4, about.container.getChildCount());
        assertEquals(5, about(true).container.getChildCount());
    }

    @Test
    public void theTenthQuickTapCopiesTheDeviceInfoAndASlowOneDoesNot() {
        AboutActivity about = about(false);
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        View version = about.findViewById(R.id.about_version_btn);
        // Nine taps 100 ms apart keep the count running.
        for (int i = 0; i < 9; i++) {
            version.performClick();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // a pause of more than half a second starts the count again
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // After the 600 ms pause, this tap starts a new run as its first tap, so nothing has been
        // copied.
        version.performClick();
        assertTrue(!clipboard.hasPrimaryClip());
        // This tap plus nine quick ones makes ten taps in one run, which copies the info.
        for (int i = 0; i < 9; i++) {
            version.performClick();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        String info = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text lists package name, device id, token and version, each on its own line.
        assertTrue(info, info.startsWith("PackageName = com.ikeyboard.theme.blue.candy.color\nDeviceUID = ")
                && info.contains("\nFCM Token = ") && info.contains("\nVersion = 8.7.1_0621"));
    }
}
