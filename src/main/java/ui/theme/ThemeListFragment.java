/*
 * Shows a two-column grid of theme thumbnails inside an empty layout that switches between
 * loading, content and error states. onViewCreated finds the views and installs the adapter.
 * loadData fetches the theme list only while the adapter is empty, and the request's
 * ThemeListCallback either fills the adapter or calls showError. Requests go through addRequest so
 * that release can cancel and clear them.
 */
package ui.theme;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.blue.candy.color.R;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.widget.EmptyLayout;

import th.BaseFragment;

public final class ThemeListFragment extends BaseFragment {
    public static final Companion Companion = new Companion();
    public RecyclerView recyclerView;
    public li.ThemeThumbAdapter adapter;
    public EmptyLayout emptyLayout;
    public TextView titleView;
    public TextView actionView;

    public static final class Companion {
    }

    // Switches the empty layout to its error state and shows the given message.
    public static final void showError(ThemeListFragment themeListFragment, String str) {
        // Late callbacks can arrive after the fragment has left its activity, so nothing is
        // touched in that case.
        if (themeListFragment.isDetached() || !themeListFragment.isAdded()) {
            return;
        }
        EmptyLayout emptyLayout = themeListFragment.emptyLayout;
        if (emptyLayout != null) {
            emptyLayout.showContent(false);
        }
        EmptyLayout emptyLayout2 = themeListFragment.emptyLayout;
        if (emptyLayout2 != null) {
            emptyLayout2.showEmpty(true);
        }
        EmptyLayout emptyLayout3 = themeListFragment.emptyLayout;
        if (emptyLayout3 != null) {
            emptyLayout3.showLoading(false);
        }
        // titleView is filled in by EmptyViewListener; until then the message is dropped, while
        // the error state still shows.
        TextView textView = themeListFragment.titleView;
        if (textView != null) {
            textView.setText(str);
        }
    }

    @Override
    public final void onViewCreated(View view) {
        emptyLayout = (EmptyLayout)view.findViewById(R.id.emptyLayout);
        if (emptyLayout != null) {
            // The listener is registered before init so it is already attached when init runs;
            // EmptyViewListener is what sets titleView and actionView.
            emptyLayout.setEmptyLifeCycle(new EmptyViewListener(this));
        }

        if (emptyLayout != null) {
            emptyLayout.init();
        }

        recyclerView = view.findViewById(R.id.contentContainer);
        GridLayoutManager layoutManager = new GridLayoutManager(
                getContext(), 2);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }

        adapter = new li.ThemeThumbAdapter(getContext());
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(adapter);
        }
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void loadData() {
        li.ThemeThumbAdapter currentAdapter = adapter;
        // A null adapter counts as zero items, so both a fresh view and an empty list trigger a
        // fetch, while a filled list is kept as it is.
        int count = currentAdapter != null ? currentAdapter.getItemCount() : 0;
        if (count == 0) {
            loadThemes();
        }
    }

    @Override
    public final void release() {
        cancelRequests();
        clearRequests();
    }

    public final void loadThemes() {
        // Loading is shown alone until ThemeListCallback switches to content or to the error
        // state.
        EmptyLayout emptyLayout = this.emptyLayout;
        if (emptyLayout != null) {
            emptyLayout.showContent(false);
        }
        EmptyLayout emptyLayout2 = this.emptyLayout;
        if (emptyLayout2 != null) {
            emptyLayout2.showEmpty(false);
        }
        EmptyLayout emptyLayout3 = this.emptyLayout;
        if (emptyLayout3 != null) {
            emptyLayout3.showLoading(true);
        }

        ThemeListCallback callback = new ThemeListCallback(this);

        retrofit2.Call<ResultData<ThemeList>> request = RequestManager.getInstance().getApi().getThemeList("");
        request.enqueue(callback);
        // Tracking the call lets release cancel it if the fragment goes away before the reply
        // arrives.
        addRequest(request);
    }
}
