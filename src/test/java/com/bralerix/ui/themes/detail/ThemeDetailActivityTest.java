/*
 * Tests ThemeDetailActivity, which loads a theme's details, tracks a download in
 * ThemeDetailViewModel.downloadState and routes the action button by that state. detail() builds
 * the intent through the activity's intent factory from an Item key and package, and start()
 * reloads themes first so installed state is current. A download runs by taking the service intent
 * the activity started and running PackThemeDownloadService with it. Local broadcasts from the
 * service carry the URL, and the page ignores any whose URL is not its own. Intent data is read in
 * a fixed precedence, and a key that fails to load, or a blank one, closes the page.
 */
package com.bralerix.ui.themes.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Serving.waitFor;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.model.app.Item;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.download.DownloadProgressDialog;
import app.download.DownloadState;
import app.download.ThemeDetailViewModel;
import databinding.DownloadProgressBinding;
import databinding.ThemeDetailBinding;
import server.ApiServer;
import server.Serving;
import setup.SetupChecker;
import themecore.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class ThemeDetailActivityTest {
    @After
    public void stopServer() {
        ApiServer.stop();
    }

    static Intent detail(String key, String packageName) {
        Context app = RuntimeEnvironment.getApplication();
        return ThemeDetailActivity.intentFactory.createDetailIntent(app, new Item(key, packageName), "Hot", "more_apps", 0, "");
    }

    static ThemeDetailActivity start(Intent intent) {
        // Reloading before each start makes installs done by earlier tests visible to the new
        // page.
        ThemeManager.Holder.INSTANCE.reloadThemes();
        return Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheThemeDownloadsItWithTheDialogAndTriesItOut() throws Exception {
        Serving.start();
        ThemeDetailActivity activity = start(detail("blue.ocean", ""));
        ThemeDetailViewModel model = activity.getDetailViewModel();
        // themeData stays null until the served details arrive.
        waitFor(() -> model.themeData.getValue() != null);
        ThemeDetailBinding binding = (ThemeDetailBinding) activity.getBinding();
        assertEquals("Blue Ocean", binding.nameTV.getText().toString());
        assertEquals(DownloadState.NOT_DOWNLOADED, model.downloadState.getValue());
        // In NOT_DOWNLOADED, the click shows the "download" dialog and starts the download
        // service; idling lets the dialog be added.
        binding.tvAction.performClick();
        ShadowLooper.idleMainLooper();
        DownloadProgressDialog dialog = (DownloadProgressDialog) activity.getSupportFragmentManager().findFragmentByTag("download");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric only records started services, so the service is run here by hand with the
        // recorded intent.
        Robolectric.buildService(PackThemeDownloadService.class, started).create().startCommand(0, 1);
        waitFor(() -> model.downloadState.getValue() == DownloadState.INSTALLED);
        assertEquals(DownloadState.INSTALLED, model.downloadState.getValue());
        DownloadProgressBinding dialogBinding = (DownloadProgressBinding) dialog.binding;
        assertEquals("100%", dialogBinding.tvDownloadPercent.getText().toString());
        // Once the theme is installed, the dialog's own action opens the try-out keyboard for the
        // theme's package.
        dialogBinding.tvAction.performClick();
        ShadowLooper.idleMainLooper();
        Intent tryout = shadowOf(activity).getNextStartedActivity();
        assertEquals(TryoutKeyboardActivity.class.getName(), tryout.getComponent().getClassName());
        assertEquals("com.theme.blue.ocean", tryout.getStringExtra("key_package_name"));
    }

    @Test
    public void actionClickFollowsTheDownloadStateAndTheSetupMode() {
        ThemeDetailActivity activity = start(detail("", "com.theme.x"));
        ThemeDetailViewModel model = activity.getDetailViewModel();
        // While downloading or loading, the click starts neither an activity nor a service.
        for (DownloadState state : new DownloadState[]{DownloadState.DOWNLOADING, DownloadState.LOADING}) {
            model.downloadState.setValue(state);
            ThemeDetailActivity.onActionClick(activity);
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        }
        // An applied theme goes straight to the try-out keyboard.
        model.downloadState.setValue(DownloadState.APPLIED);
        ThemeDetailActivity.onActionClick(activity);
        assertEquals(TryoutKeyboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // a download needs a url and a package
        model.downloadState.setValue(DownloadState.FAILED);
        // The package is set but there is no download URL yet, so no service starts; once the URL
        // is set, the same click passes it to the service.
        ThemeDetailActivity.onActionClick(activity);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        // The service is only recorded here, never run, so this address is never contacted.
        model.downloadUrl = "http://127.0.0.1:1/x.zip";
        ThemeDetailActivity.onActionClick(activity);
        assertEquals("http://127.0.0.1:1/x.zip", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getStringExtra("url"));

        // setup mode: setup first while it is incomplete, else the try-out keyboard
        ThemeDetailActivity setup = start(new Intent(RuntimeEnvironment.getApplication(), ThemeDetailActivity.class).putExtra("theme_details_type", 1));
        // the download state keeps the setup layout
        ThemeDetailBinding views = (ThemeDetailBinding) setup.getBinding();
        assertEquals(View.VISIBLE, views.descTV.getVisibility());
        assertEquals(View.VISIBLE, views.tvDownload.getVisibility());
        assertEquals(View.GONE, views.tvAction.getVisibility());
        assertEquals(View.GONE, views.pbDownloadPercent.getVisibility());
        assertEquals(View.GONE, views.tvDownloadPercent.getVisibility());
        // Setup is incomplete, so this opens SetupKeyboardActivity.
        views.tvDownload.performClick();
        assertEquals(SetupKeyboardActivity.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
        Settings.Secure.putString(setup.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, SetupChecker.imeId(setup));
        Settings.Secure.putString(setup.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, SetupChecker.imeId(setup));
        // Setup is now complete, so the same button opens the try-out keyboard and finishes the
        // page.
        views.tvDownload.performClick();
        assertEquals(TryoutKeyboardActivity.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setup.isFinishing());
    }

    @Test
    public void theDownloadReceiverTakesOnlyThisPagesUrl() {
        ThemeDetailActivity activity = start(detail("", "com.theme.x"));
        ThemeDetailViewModel model = activity.getDetailViewModel();
        model.downloadUrl = "u1";
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(activity.getApplicationContext());
        // "u2" is not this page's URL, so the progress value is left unset.
        broadcasts.sendBroadcastSync(new Intent(PackThemeDownloadService.ACTION_PROGRESS).putExtra("url", "u2").putExtra("progress", 70));
        assertNull(model.progressValue.getValue());
        broadcasts.sendBroadcastSync(new Intent(PackThemeDownloadService.ACTION_PROGRESS).putExtra("url", "u1").putExtra("progress", 40));
        assertEquals(Integer.valueOf(40), model.progressValue.getValue());
        // With no progress extra, the progress value becomes -1.
        broadcasts.sendBroadcastSync(new Intent(PackThemeDownloadService.ACTION_PROGRESS).putExtra("url", "u1"));
        assertEquals(Integer.valueOf(-1), model.progressValue.getValue());
        // status 3 with the tip marks the download failed
        broadcasts.sendBroadcastSync(new Intent(PackThemeDownloadService.ACTION_STATUS).putExtra("url", "u1").putExtra("status", 3).putExtra("show_tip", true));
        assertEquals(Boolean.TRUE, model.tipShown.getValue());
        assertEquals(DownloadState.FAILED, model.downloadState.getValue());
    }

    @Test
    public void readIntentDataTakesTheThemeThenTheItemThenThePlainExtras() {
        Theme theme = new Theme();
        theme.key = "t";
        theme.pkg_name = "p1";
        Intent all = detail("i", "p2").putExtra("key_theme", theme).putExtra("key", "k").putExtra("package_name", "p3");
        // Precedence: the Theme extra wins ("p1"). Without it, the Item wins ("p2"). With only the
        // plain extras, "p3" is used.
        assertEquals("p1", start(all).getDetailViewModel().packageName);
        assertEquals("p2", start(detail("i", "p2").putExtra("key", "k").putExtra("package_name", "p3")).getDetailViewModel().packageName);
        Intent plain = new Intent(RuntimeEnvironment.getApplication(), ThemeDetailActivity.class).putExtra("key", "k").putExtra("package_name", "p3");
        assertEquals("p3", start(plain).getDetailViewModel().packageName);
    }

    @Test
    public void aThemeThatCantBeLoadedToastsTheServerErrorAndCloses() throws Exception {
        Serving.start();
        ThemeDetailActivity unknown = start(detail("no.such.theme", ""));
        // The server cannot load this key, so the page toasts the server error and finishes; the
        // wait ends when it is finishing.
        waitFor(unknown::isFinishing);
        assertTrue(unknown.isFinishing());
        assertEquals("Server Error!", ShadowToast.getTextOfLatestToast());
        // a blank key is never requested
        assertTrue(start(detail(" ", "p2")).isFinishing());
    }
}
