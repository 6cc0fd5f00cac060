/*
 * Tests the wallpaper detail page against the local file server. start() opens
 * WallpaperDetailActivity for a Wallpaper built by wallpaper(), and preview() lays out the page's
 * list and returns its first holder. setAs() goes through the set-as sheet and reads back the
 * bitmap that Robolectric's WallpaperManager received. A locked wallpaper shows "Unlock" until the
 * rewarded click and "Apply" after it. The options set lastTarget to 1 for home, 2 for lock and
 * null for both. The image falls back to the thumbnail, and with no wallpaper to a default image;
 * the colour of pixel (1, 1) tells these apart.
 */
package com.bralerix.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Serving.waitFor;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Author;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.ikeyboard.theme.blue.candy.color.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import ads.AdManager;
import databinding.WallpaperSetAsBinding;
import server.ApiServer;
import server.Serving;
import ui.wallpaper.WallpaperSetAsFragment;
import ui.wallpaper2.WallpaperPreviewViewHolder;

@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailActivityTest {
    static final String FILES = "http://127.0.0.1:18765/files/wallpapers/";

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    static Wallpaper wallpaper(String image, String thumb, boolean locked) {
        Wallpaper wallpaper = new Wallpaper();
        wallpaper.content.imageUrl = image;
        wallpaper.thumbUrl = thumb;
        wallpaper.author = new Author();
        // The preview shows this name with a leading "@", as the first test checks.
        wallpaper.author.name = "leo";
        wallpaper.locked = locked;
        return wallpaper;
    }

    static WallpaperDetailActivity start(Wallpaper wallpaper) throws Exception {
        Serving.start();
        // Clears any rewarded ad left by an earlier test, so the unlock flow starts from the same
        // state each time.
        AdManager.getPlacement("general_rewarded").destroy(null);
        Context app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(WallpaperDetailActivity.class, WallpaperDetailActivity.Companion.newIntent(app, wallpaper)).setup().get();
    }

    static WallpaperPreviewViewHolder preview(WallpaperDetailActivity activity) {
        // The list is the first child of the view with id android.R.id.content + 1. Measuring and
        // laying it out at 1080 by 1920 makes the RecyclerView bind position 0, so that holder can
        // be found.
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content + 1)).getChildAt(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (WallpaperPreviewViewHolder) list.findViewHolderForAdapterPosition(0);
    }

    /** Opens set-as and taps an option; returns the wallpaper set for which. */
    static Bitmap setAs(WallpaperDetailActivity activity, int option, int which) throws Exception {
        // tvAction opens the fragment tagged "set_as"; idling the main looper lets that fragment
        // transaction run.
        preview(activity).binding.tvAction.performClick();
        ShadowLooper.idleMainLooper();
        WallpaperSetAsFragment setAs = (WallpaperSetAsFragment) activity.getSupportFragmentManager().findFragmentByTag("set_as");
        WallpaperSetAsBinding binding = (WallpaperSetAsBinding) setAs.binding;
        assertEquals(View.VISIBLE, binding.setAsWallpaperTV.getVisibility());
        // Reset first so the wait below ends only when this call has finished, which matters when
        // setAs runs twice on one activity.
        activity.wallpaperSet = false;
        setAs.requireView().findViewById(option).performClick();
        assertEquals(View.VISIBLE, binding.progressBar.getVisibility());
        waitFor(() -> activity.wallpaperSet);
        // which selects the bitmap to read: FLAG_SYSTEM for the home screen, FLAG_LOCK for the
        // lock screen.
        return shadowOf(WallpaperManager.getInstance(activity)).getBitmap(which);
    }

    @Test
    public void aLockedWallpaperUnlocksWithTheRewardedAdAndIsSetAsTheHomeScreen() throws Exception {
        WallpaperDetailActivity activity = start(wallpaper(FILES + "sunset.png", FILES + "sunset_thumb.png", true));
        // Holds until the related wallpapers have arrived from the server.
        waitFor(() -> activity.adapter.getItemCount() > 1);
        // the preview, a title, the 2 served wallpapers and an ad
        assertEquals(5, activity.adapter.getItemCount());
        assertTrue(activity.adapter.items.get(2) instanceof WallpaperItem);
        WallpaperPreviewViewHolder preview = preview(activity);
        assertEquals("@leo", preview.binding.tvAuthorName.getText().toString());
        assertEquals("Unlock", preview.binding.tvAction.getText().toString());
        assertEquals(3, preview.binding.previewRV.getAdapter().getItemCount());
        // The first click on a locked wallpaper unlocks it; after idling, a fresh holder is read
        // to see the new label.
        preview.binding.tvAction.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Apply", preview(activity).binding.tvAction.getText().toString());
        Bitmap home = setAs(activity, R.id.setAsWallpaperTV, WallpaperManager.FLAG_SYSTEM);
        assertEquals(Integer.valueOf(1), activity.lastTarget);
        assertNotNull(home);
        assertEquals(0xFFFF7043, home.getPixel(1, 1));
    }

    @Test
    public void theOptionsMapToLockScreenAndBoth() throws Exception {
        WallpaperDetailActivity activity = start(wallpaper(FILES + "aurora.png", "", false));
        assertNotNull(setAs(activity, R.id.setAsLockscreenTV, WallpaperManager.FLAG_LOCK));
        assertEquals(Integer.valueOf(2), activity.lastTarget);
        // For "both", only the home bitmap is read back, and lastTarget ends up null.
        setAs(activity, R.id.setAsBothTV, WallpaperManager.FLAG_SYSTEM);
        assertNull(activity.lastTarget);
    }

    @Test
    public void withoutAnImageUrlTheThumbnailIsSetAndWithoutAWallpaperTheDefault() throws Exception {
        WallpaperDetailActivity thumbOnly = start(wallpaper("", FILES + "aurora_thumb.png", false));
        // With an empty image URL, the thumbnail's colour is expected; with no wallpaper at all, a
        // third colour.
        assertEquals(0xFF009688, setAs(thumbOnly, R.id.setAsWallpaperTV, WallpaperManager.FLAG_SYSTEM).getPixel(1, 1));
        WallpaperDetailActivity none = start(null);
        assertEquals(0xFF3F51B5, setAs(none, R.id.setAsWallpaperTV, WallpaperManager.FLAG_SYSTEM).getPixel(1, 1));
    }
}
