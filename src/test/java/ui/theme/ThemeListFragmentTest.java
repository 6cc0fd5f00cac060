package ui.theme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.Serving.waitFor;

import android.content.Intent;
import android.view.View;

import com.bralerix.model.app.ResultData;
import com.bralerix.ui.store.singlecategory.model.SingleCategoryThemeThumb;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import server.ApiServer;
import server.Serving;
import themecore.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class ThemeListFragmentTest {
    @After
    public void stopServer() {
        ApiServer.stop();
    }

    /**
     * The fragment is looked up by the tag "themes" in the activity started for the For You
     * category.
     */
    static ThemeListFragment start() {
        ThemeContentActivity activity = Robolectric.buildActivity(ThemeContentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThemeContentActivity.class).putExtra("key_category_name", "For You")).setup().get();
        return (ThemeListFragment) activity.getSupportFragmentManager().findFragmentByTag("themes");
    }

    @Test
    public void listsServedThemesLessKnownOnesAndOpensTheChosenOne() throws Exception {
        ThemeManager.Holder.INSTANCE.reloadThemes();
        ThemeManager.Holder.INSTANCE.addDownloadedTheme("com.theme.sky.candy", "Sky Candy");
        Serving.start();
        ThemeListFragment fragment = start();
        // waitFor idles the looper until the first answer fills the adapter, six seconds at most.
        waitFor(() -> fragment.adapter.getItemCount() > 0);
        // 11 served, one already known
        assertEquals(10, fragment.adapter.getItemCount());
        assertEquals(View.VISIBLE, fragment.recyclerView.getVisibility());
        ThemeContentActivity activity = (ThemeContentActivity) fragment.requireActivity();
        SingleCategoryThemeThumb unknown = fragment.adapter.items.get(0);
        // The first item is a theme not yet known, so a detail screen is expected, carrying the
        // serialized Theme with its package name.
        activity.onThemeChosen(unknown);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("com.theme.blue.ocean", ((Theme) detail.getSerializableExtra("key_theme")).pkg_name);
        // A thumb for the downloaded package leads to the tryout screen instead, with that package
        // as extra, and the host finishes.
        activity.onThemeChosen(new SingleCategoryThemeThumb("", "GET", "com.theme.sky.candy", "", "sky.candy", "Sky Candy", true));
        Intent tryout = shadowOf(activity).getNextStartedActivity();
        assertEquals(TryoutKeyboardActivity.class.getName(), tryout.getComponent().getClassName());
        assertEquals("com.theme.sky.candy", tryout.getStringExtra("key_package_name"));
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void theServerDownShowsTheErrorAndRetryReloadsOnceItIsBack() throws Exception {
        ThemeManager.Holder.INSTANCE.reloadThemes();
        ThemeListFragment fragment = start();
        waitFor(() -> "Server Error!".contentEquals(fragment.titleView.getText()));
        assertEquals("Server Error!", fragment.titleView.getText().toString());
        assertEquals(View.GONE, fragment.recyclerView.getVisibility());
        Serving.start();
        fragment.actionView.performClick();
        waitFor(() -> fragment.adapter.getItemCount() > 0);
        assertEquals(11, fragment.adapter.getItemCount());
    }

    /**
     * The response is always a 2xx success, with errorCode carried in the body. Theme i gets
     * package com.theme.t{i} and preview p{i}; only index 3 gets a compressed preview, "small3".
     */
    static Response<ResultData<ThemeList>> themes(int count, int errorCode) {
        ResultData<ThemeList> result = new ResultData<>();
        result.errorCode = errorCode;
        result.errorMsg = "Bad key";
        result.data = new ThemeList();
        result.data.themeList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Theme theme = new Theme();
            theme.pkg_name = "com.theme.t" + i;
            theme.preview = "p" + i;
            theme.previewCompress = i == 3 ? "small" + i : "";
            result.data.themeList.add(theme);
        }
        return Response.success(result);
    }

    @Test
    public void knownThemesAreLeftOutAndTheErrorStates() {
        ThemeManager.Holder.INSTANCE.reloadThemes();
        ThemeListFragment fragment = start();
        // The callback is driven directly, so no network or waiting is involved.
        ThemeListCallback callback = new ThemeListCallback(fragment);
        // 10 themes, the first two known: both go, the other eight are shown, the compressed
        // preview when there is one
        ThemeManager.Holder.INSTANCE.addDownloadedTheme("com.theme.t0", "T0");
        ThemeManager.Holder.INSTANCE.addDownloadedTheme("com.theme.t1", "T1");
        // With t0 and t1 removed, t2 is item 0 and t3 item 1, so item 1's image is t3's compressed
        // preview instead of p3.
        callback.onResponse(null, themes(10, 0));
        assertEquals(8, fragment.adapter.getItemCount());
        assertEquals("small3", fragment.adapter.items.get(1).img);
        // The first item is expected to sit in the left column.
        assertEquals(true, fragment.adapter.items.get(0).leftColumn);
        // an error the answer reports shows its message; a non-2xx answer shows "Server Error!"
        callback.onResponse(null, themes(12, 7));
        // A nonzero errorCode shows errorMsg even though the body also carries twelve themes.
        assertEquals("Bad key", fragment.titleView.getText().toString());
        callback.onResponse(null, Response.error(404, ResponseBody.create(MediaType.get("text/plain"), "")));
        assertEquals("Server Error!", fragment.titleView.getText().toString());
        // a body without themes is "No data"
        callback.onResponse(null, Response.success(new ResultData<ThemeList>()));
        // A new ResultData has no data set, which is expected to give the No data title.
        assertEquals("No data", fragment.titleView.getText().toString());
    }
}
