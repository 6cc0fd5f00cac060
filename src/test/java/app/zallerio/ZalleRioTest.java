/*
 * Tests the popular-fonts section. The user's own fonts are stored as JSON under "my_fonts" in the
 * "cool_fonts" preferences, and PopularAdapter's items are one leading item, then fonts, then an
 * optional trailing "more" action. Two tests open ZalleRioHostActivity, one with the server
 * running and one without it. The third calls ZalleRioCallback.onSuccess directly, which tests the
 * filtering without any network.
 */
package app.zallerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.Serving.waitFor;

import android.content.Context;

import com.bralerix.model.app.ResultData;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioEntity;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.ikeyboard.theme.blue.candy.color.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import examples.ZalleRioHostActivity;
import server.ApiServer;
import server.Serving;

@RunWith(RobolectricTestRunner.class)
public class ZalleRioTest {
    /**
     * Runs after every test, so a server started by one test is not still up for the next one.
     */
    @After
    public void stopServer() {
        ApiServer.stop();
    }

    static void myFonts(String json) {
        // commit writes synchronously, so the list is already stored when the activity or fragment
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("cool_fonts", Context.MODE_PRIVATE).edit().putString("my_fonts", json).commit();
    }

    @Test
    public void popularFontsComeFromTheWebApiLessTheUsersOwnAndCappedAtTen() throws Exception {
        Serving.start();
        myFonts("[{\"mName\":\"bubble\",\"mPreview\":\"Ⓑⓤⓑⓑⓛⓔ\"},{\"mName\":\"mono\",\"mPreview\":\"𝙼𝚘𝚗𝚘\"}]");
        ZalleRioHostActivity host = Robolectric.buildActivity(ZalleRioHostActivity.class).setup().get();
        PopularAdapter popular = host.module.popularAdapter;
        // The adapter starts with only its leading item, so a size above one means the served
        // response has been applied.
        waitFor(() -> popular.items.size() > 1);
        // 12 served, 2 of them the user's: the leading item and 10 fonts, then "more"
        assertEquals(12, popular.items.size());
        // Positions 1 to 10 hold the fonts; position 0 is the leading item and position 11 is the
        // "more" action.
        for (int i = 1; i <= 10; i++) {
            String preview = ((ZalleRioItem) popular.items.get(i)).resource.mPreview;
            assertTrue(!preview.equals("Ⓑⓤⓑⓑⓛⓔ") && !preview.equals("𝙼𝚘𝚗𝚘"));
        }
        assertEquals(R.drawable.ic_kb_menu_more, ((ZalleRioActionItem) popular.items.get(11)).icon);
        // the user's own list: the add item and both fonts
        assertEquals(3, host.module.myFontsList.getAdapter().getItemCount());
    }

    @Test
    public void withTheServerDownAToastSaysSoAndTheListKeepsItsFirstItem() throws Exception {
        // No Serving.start here, so the font request has nothing to reach and fails.
        ZalleRioHostActivity host = Robolectric.buildActivity(ZalleRioHostActivity.class).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Network connection failed", ShadowToast.getTextOfLatestToast());
        // Nothing is added on failure, so only the leading item is left.
        assertEquals(1, host.module.popularAdapter.items.size());
    }

    @Test
    public void fewFontsLeftAddNoMoreItemAndEmptyPreviewsAreNeverFiltered() {
        // The user owns previews "" and "B"; the callback below receives "", "B" and "C".
        myFonts("[{\"mName\":\"a\",\"mPreview\":\"\"},{\"mName\":\"b\",\"mPreview\":\"B\"}]");
        ZalleRioFragment fragment = new ZalleRioFragment();
        ArrayList items = new ArrayList();
        items.add(new ZalleRioActionItem(0, false, 0, "popular"));
        fragment.popularAdapter = new PopularAdapter(items);
        ZalleRioEntity entity = new ZalleRioEntity();
        entity.list = new ArrayList<>();
        for (String preview : new String[]{"", "B", "C"}) {
            ZalleRioResouce font = new ZalleRioResouce();
            font.mPreview = preview;
            entity.list.add(font);
        }
        ResultData<ZalleRioEntity> result = new ResultData<>();
        result.data = entity;
        // Expected outcome: "B" is dropped as the user's own, "" stays even though the user also
        // has an empty preview, and "C" stays. With only two fonts no "more" item is added, so
        // every item after index 0 casts to ZalleRioItem.
        new ZalleRioCallback(fragment).onSuccess(null, result);
        List<String> previews = new ArrayList<>();
        for (int i = 1; i < items.size(); i++) {
            previews.add(((ZalleRioItem) items.get(i)).resource.mPreview);
        }
        assertEquals(List.of("", "C"), previews);
    }
}
