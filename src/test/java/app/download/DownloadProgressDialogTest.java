/*
 * Robolectric test of the download progress dialog against a local file server. The helper shows
 * the dialog and starts the pack download service by hand from the intent it queued. It then polls
 * until the dialog's view model reports a status or an error. The test checks that a pack the
 * server lacks ends in the failed state with no downloaded theme recorded.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.Serving.waitFor;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bralerix.service.PackThemeDownloadService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import databinding.DownloadProgressBinding;
import pb.AppContext;
import server.ApiServer;
import server.Serving;
import themecore.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class DownloadProgressDialogTest {
    /**
     * Base URL of the pack files; each test appends a file name such as missing.zip.
     */
    static final String SERVER = "http://127.0.0.1:18765/files/packs/";

    @After
    public void stopServer() {
        // The server is stopped after every test, so a later test has no server unless it starts
        // one.
        ApiServer.stop();
    }

    static DownloadProgressBinding download(FragmentActivity activity, String url, String packageName) throws Exception {
        DownloadProgressDialog dialog = new DownloadProgressDialog();
        dialog.show(activity.getSupportFragmentManager(), "download");
        // Running the main looper creates the dialog's view and sets its binding before the
        // download begins.
        ShadowLooper.idleMainLooper();
        PackThemeDownloadService.startDownload(AppContext.getInstance().getContext(), "Blue Ocean", url, packageName);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Under Robolectric, startService only queues the intent, so the service is built and
        // started from that intent to actually run the download.
        Robolectric.buildService(PackThemeDownloadService.class, started).create().startCommand(0, 1);
        DownloadProgressBinding binding = (DownloadProgressBinding) dialog.binding;
        waitFor(() -> dialog.getViewModel().downloadStatus.getValue() != null
                || dialog.getViewModel().downloadError.getValue() != null);
        return binding;
    }

    @Test
    public void aPackTheServerLacksEndsInTheErrorState() throws Exception {
        // The server runs but lacks missing.zip, so the failure comes from the missing file and
        // not from a refused connection.
        Serving.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DownloadProgressBinding binding = download(activity, SERVER + "missing.zip", "com.theme.missing");
        assertEquals("Download failed", binding.tvDownloadPercent.getText().toString());
        assertEquals(View.GONE, binding.tvAction.getVisibility());
        assertEquals(null, ThemeManager.Holder.INSTANCE.getDownloadedTheme("com.theme.missing"));
    }
}
