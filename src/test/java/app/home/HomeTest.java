/*
 * Robolectric tests of the main activity's home flow against the local API server. They cover the
 * load error and retry, a tab's paged theme list and its link to the detail page, and the
 * back-press path through the redeem list to the exit dialog. Each test starts the server only
 * when it needs one, and the After hook stops it, so no test inherits another's server.
 * Asynchronous loads are awaited by polling the view models or views with waitFor.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Serving.waitFor;

import android.content.Intent;
import android.view.View;


import com.bralerix.data.model.ThemePageItem;
import com.bralerix.model.app.Item;
import com.bralerix.ui.MainActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.dialog.ExitAppDialogFragment;
import app.dialog.RedeemDialogFragment;
import databinding.ExitAppDialogBinding;
import databinding.KeyboardHomeBinding;
import databinding.RedeemDialogBinding;
import server.ApiServer;
import server.Serving;
import state.LoadState;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @After
    public void stopServer() {
        ApiServer.stop();
    }

    /**
     * Looks up the home fragment by the tag "home"; the result is null if the activity added it
     * under another tag.
     */
    static KeyboardHomeFragment home(MainActivity activity) {
        return (KeyboardHomeFragment) activity.getSupportFragmentManager().findFragmentByTag("home");
    }

    @Test
    public void homeShowsItsErrorWithTheServerDownAndItsTabsAfterRetry() throws Exception {
        // No server is started yet, so the first load must fail and the status view must show the
        // error.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyboardHomeFragment home = home(activity);
        waitFor(() -> home.getViewModel().loadState.getValue() == LoadState.ERROR);
        KeyboardHomeBinding binding = (KeyboardHomeBinding) home.binding;
        assertEquals(View.VISIBLE, binding.statusView.getVisibility());
        // The server starts before Retry is tapped, so the retried request succeeds.
        Serving.start();
        java.util.ArrayList<View> retry = new java.util.ArrayList<>();
        // Retry is found by its visible text inside the category status view, so renaming that
        // label breaks this lookup.
        binding.categoryStatusView.findViewsWithText(retry, "Retry", View.FIND_VIEWS_WITH_TEXT);
        retry.get(0).performClick();
        waitFor(() -> home.getViewModel().loadState.getValue() == LoadState.SUCCESS);
        assertEquals(View.GONE, binding.statusView.getVisibility());
        // The server's category list yields two tabs, with Hot first.
        assertEquals(2, binding.tabLayout.getTabCount());
        assertEquals("Hot", binding.tabLayout.getTabAt(0).getText().toString());
    }

    @Test
    public void aTabListsThemesLoadsMoreAndOpensTheDetailPage() throws Exception {
        Serving.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until both the home fragment and its first tab fragment are attached.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().size() > 0
                && home(activity).getChildFragmentManager().getFragments().size() > 0);
        ThemeHomeFragment tab = (ThemeHomeFragment) home(activity).getChildFragmentManager().getFragments().get(0);
        // page 1: 4 themes, a native ad and a loading row; the end is in view, so the scroll
        // listener loads page 2, whose 2 themes and ad replace the loading row
        waitFor(() -> tab.themeAdapter.getItemCount() == 8);
        assertEquals(8, tab.themeAdapter.getItemCount());
        // The last row being page 2's ad shows that the loading row was replaced and not kept.
        assertTrue(tab.themeAdapter.items.get(7) instanceof com.bralerix.data.model.NativeAdItem);
        ThemePageItem first = (ThemePageItem) tab.themeAdapter.items.get(0);
        // Calling the adapter's click callback directly skips laying out and tapping the card.
        tab.themeAdapter.onThemePageClick.invoke(first);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the first theme's item under key_item and the tab name as its
        // source.
        assertEquals("blue.ocean", ((Item) detail.getParcelableExtra("key_item")).key);
        assertEquals("Hot", detail.getStringExtra("key_source"));
    }

    @Test
    public void backShowsTheRedeemListThenTheExitDialogWhoseOkClosesTheApp() throws Exception {
        Serving.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press shows the redeem list instead of leaving.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        RedeemDialogFragment redeem = (RedeemDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("redeem");
        assertNotNull(redeem);
        RedeemDialogBinding redeemBinding = (RedeemDialogBinding) redeem.binding;
        // The list gets its adapter only after the apps load, so the test waits for it.
        waitFor(() -> redeemBinding.appsRV.getAdapter() != null);
        // 3 apps and a native ad after the third
        assertEquals(4, redeemBinding.appsRV.getAdapter().getItemCount());
        assertEquals(View.GONE, redeemBinding.loadingPB.getVisibility());
        // Closing the redeem list opens the exit dialog.
        redeemBinding.closeIV.performClick();
        ShadowLooper.idleMainLooper();
        ExitAppDialogFragment exit = (ExitAppDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("exit");
        assertNotNull(exit);
        // "no" only dismisses
        ((ExitAppDialogBinding) exit.binding).noTV.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!activity.isFinishing());
        // A second back press shows the redeem list again; closing it reopens the exit dialog, and
        // its OK finishes the activity.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        RedeemDialogFragment again = (RedeemDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("redeem");
        ((RedeemDialogBinding) again.binding).closeIV.performClick();
        ShadowLooper.idleMainLooper();
        ExitAppDialogFragment exit2 = (ExitAppDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("exit");
        ((ExitAppDialogBinding) exit2.binding).okTV.performClick();
        assertTrue(activity.isFinishing());
    }
}
