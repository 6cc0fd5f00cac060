/*
 * Watches a tab's theme grid and asks the fragment's view model for the next page once scrolling
 * comes near the end of the list.
 */
package app.home;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads a tab's next page when the list scrolls near its end.
 */
public final class ThemeScrollListener extends RecyclerView.OnScrollListener {
    private final ThemeHomeFragment fragment;

    public ThemeScrollListener(ThemeHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // This is true within three items of the end: with 20 items, a last visible position of 17
        // or more calls loadMore, and it does so on every scroll event past that point.
        if (layoutManager != null && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 3) {
            fragment.getViewModel().loadMore();
        }
    }
}
