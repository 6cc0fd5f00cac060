/*
 * Drives SoundContentActivity through a sound-pack download. download() starts the served files,
 * opens the activity with a pack name and URL, and takes the service intent the activity started.
 * It runs PackThemeDownloadService by hand with that intent, because Robolectric only records
 * started services, and then waits for the given condition. One test expects a served zip to reach
 * 100% and be registered in SoundRepository; the other expects a missing zip to end with the
 * network-error toast.
 */
package com.bralerix.sound.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static server.Serving.waitFor;

import android.content.Intent;
import android.view.View;

import com.bralerix.service.PackThemeDownloadService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.ApiServer;
import server.Serving;
import sound.SoundRepository;

@RunWith(RobolectricTestRunner.class)
public class SoundContentActivityTest {
    /**
     * Base URL on the local test server; each test appends a zip name to it.
     */
    static final String SOUNDS = "http://127.0.0.1:18765/files/sounds/";

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    static SoundContentActivity download(String url, BooleanSupplier done) throws Exception {
        Serving.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SoundContentActivity.class).putExtra("name", "bubble_pop").putExtra("url", url);
        SoundContentActivity activity = Robolectric.buildActivity(SoundContentActivity.class, intent).setup().get();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // startCommand(0, 1) delivers the recorded intent with no flags and start id 1.
        Robolectric.buildService(PackThemeDownloadService.class, started).create().startCommand(0, 1);
        waitFor(done);
        return activity;
    }

    @Test
    public void aServedPackDownloadsToOneHundredPercentAndBecomesAKnownSound() throws Exception {
        SoundContentActivity activity = download(SOUNDS + "bubble_pop.zip", () -> SoundRepository.findSound("bubble_pop") != null);
        // Runs the tasks queued on the main thread so the progress views are up to date before
        // they are read.
        ShadowLooper.idleMainLooper();
        assertEquals(100, activity.getBinding().progressBar.getProgress());
        assertEquals("100%", activity.getBinding().progressTV.getText().toString());
        assertEquals(View.VISIBLE, activity.getBinding().completeView.getVisibility());
        assertNotNull(SoundRepository.findSound("bubble_pop"));
    }

    @Test
    public void aMissingPackToastsTheNetworkError() throws Exception {
        SoundContentActivity activity = download(SOUNDS + "missing.zip", () -> ShadowToast.getLatestToast() != null);
        assertEquals("Network connection failed", ShadowToast.getTextOfLatestToast());
        // The completion view stays hidden when the download fails.
        assertEquals(View.GONE, activity.getBinding().completeView.getVisibility());
    }
}
