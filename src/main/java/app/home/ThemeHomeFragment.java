/*
 * Shows one tab of theme cards in a two-column grid, loaded by ThemeHomeViewModel with a request
 * key and tab name taken from the fragment arguments. setupViews reads both arguments, stores the
 * key on the view model, starts loadItems and sets up the RecyclerView with its adapter, span
 * lookup and scroll listener. setupContent observes items, loadState and moreState with the view
 * lifecycle owner, sends card clicks to ThemeDetailActivity along with an analytics event, and
 * wires retry to a fresh load. onResume logs a tab_show event with the tab name each time the
 * fragment resumes.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.blue.candy.color.R;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.weiget.StatusPageView;

import analytics.AnalyticsLogger;
import base.BaseFragment;
import databinding.ThemeHomeBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import observation.LoadStateObserver;
import observation.MoreStateObserver;
import observation.ThemeItemsObserver;
import kotlin.Lazy;
import kotlin.Unit;
import tracking.EventTracker;
import ui.PreviewItemAdapter;
import util.EventBuilder;

public final class ThemeHomeFragment extends BaseFragment {

    public static final Companion companion = new Companion();

    public final Lazy viewModelLazy;

    /**
     * Empty until setupViews reads tab_name; it is sent in the detail intent and in every
     * analytics event.
     */
    public String tabName;

    /**
     * Created once in the constructor, so the same adapter is set on each new RecyclerView; its
     * click callback is set in setupContent.
     */
    public final PreviewItemAdapter themeAdapter;

    /**
     * Same checked lookup as the keyboard screen: i holds the ID being looked up, and the root
     * must be a FrameLayout.
     */
    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.fragment_theme_home, group, false);
        int i = R.id.recyclerList;
        RecyclerView recyclerList = ViewBindings.findChildViewById(view, R.id.recyclerList);
        if (recyclerList != null) {
            i = R.id.statusPage;
            StatusPageView statusPage = ViewBindings.findChildViewById(view, R.id.statusPage);
            if (statusPage != null) {
                return new ThemeHomeBinding((FrameLayout) view, recyclerList, statusPage);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(resourceName.length() != 0 ? "Missing required view with ID: ".concat(resourceName) : new String("Missing required view with ID: "));
    }

    @Override
    public final void setupContent() {
        // Tied to the view lifecycle, so LiveData drops these observers when the view is destroyed
        // and a recreated view registers new ones without the old ones still firing.
        getViewModel().items.observe(getViewLifecycleOwner(), new ThemeItemsObserver(this, 5));
        getViewModel().loadState.observe(getViewLifecycleOwner(), new LoadStateObserver(this, 5));
        getViewModel().moreState.observe(getViewLifecycleOwner(), new MoreStateObserver(this, 6));
        final class ThemePageClick extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object item) {
                // Each clicked item must be a ThemePageItem, or the cast throws
                // ClassCastException.
                ThemePageItem themeItem = (ThemePageItem) item;
                ThemeHomeFragment fragment = ThemeHomeFragment.this;
                PageItem pageItem = themeItem.getPageItem();
                ThemeDetailActivity.IntentFactory detailCompanion = ThemeDetailActivity.intentFactory;
                FragmentActivity activity = fragment.requireActivity();
                Intent intent = detailCompanion.createDetailIntent(activity, pageItem.toItem(), fragment.tabName, "more_apps", 0, "");
                // setFlags replaces any flags on the intent; FLAG_ACTIVITY_CLEAR_TOP reuses a
                // detail activity already in the task and removes the activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.requireActivity().startActivity(intent);
                Context context = fragment.requireContext();
                EventTracker.EventParams params = EventBuilder.newParams(context);
                String title = pageItem.getTitle();
                // A null title is logged as an empty string; key is always empty here.
                params.put("name", title == null ? "" : title);
                params.put("key", "");
                params.put("tab", fragment.tabName);
                AnalyticsLogger.logEvent(fragment.requireActivity(), "keyboard_page", "card_click", params);
                return Unit.INSTANCE;
            }

            public ThemePageClick() {
                super(1);
            }
        }
        themeAdapter.onThemePageClick = new ThemePageClick();
        // Clears the failed flag, then calls loadItems again with the request key already stored
        // in setupViews.
        final class RetryAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                ThemeHomeFragment fragment = ThemeHomeFragment.this;
                ThemeHomeViewModel viewModel = fragment.getViewModel();
                viewModel.failed.setValue(Boolean.FALSE);
                viewModel.loadItems();
                return Unit.INSTANCE;
            }

            public RetryAction() {
                super(0);
            }
        }
        ((ThemeHomeBinding) binding).statusPage.setRetryListener(new RetryAction());
    }

    @Override
    public final void setupViews() {
        String value;
        BaseBundle arguments = getArguments();
        String tab = "";
        // Each argument falls back to an empty string when there are no arguments or the key is
        // absent; with only tab_name Hot given, requestKey is empty and tabName is Hot.
        String requestKey = (arguments == null || (value = arguments.getString("request_api_key")) == null) ? tab : value;
        BaseBundle arguments2 = getArguments();
        if (!(arguments2 == null || (value = arguments2.getString("tab_name")) == null)) {
            tab = value;
        }
        this.tabName = tab;
        ThemeHomeViewModel viewModel = this.getViewModel();
        // The key is stored on the view model before loadItems is called.
        viewModel.requestKey = requestKey;
        viewModel.loadItems();
        RecyclerView initializeRecycler = ((ThemeHomeBinding) binding).recyclerList;
        initializeRecycler.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        initializeRecycler.setAdapter(themeAdapter);
        RecyclerView recyclerView = ((ThemeHomeBinding) binding).recyclerList;
        // The layout manager was set just above, so the check always finds a GridLayoutManager
        // here and ThemeSpanSizeLookup is installed.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)) {
            layoutManager = null;
        }
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        if (gridLayoutManager != null) {
            gridLayoutManager.setSpanCount(2);
            gridLayoutManager.setSpanSizeLookup(new ThemeSpanSizeLookup(this));
        }

        ((ThemeHomeBinding) binding).recyclerList.addOnScrollListener(new ThemeScrollListener(this));
    }

    public ThemeHomeFragment() {
        ThemeOwnerProvider ownerProvider = new ThemeOwnerProvider(this);
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ThemeHomeViewModel.class), new ThemeStoreProvider(ownerProvider), null);
        tabName = "";
        themeAdapter = new PreviewItemAdapter();
    }

    public final ThemeHomeViewModel getViewModel() {
        return (ThemeHomeViewModel) viewModelLazy.getValue();
    }

    /**
     * Logs tab_show on every resume, including returns from the detail screen, using whatever
     * tabName holds at that time.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Context requireContext = requireContext();
        EventTracker.EventParams params = EventBuilder.newParams(requireContext);
        params.put("tab", tabName);
        AnalyticsLogger.logEvent(requireActivity(), "keyboard_page", "tab_show", params);
    }

    public static final class Companion {
    }
}
