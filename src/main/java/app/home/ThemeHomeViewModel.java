package app.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.data.model.dataset.ThemePage;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import java.util.ArrayList;
import java.util.List;

import ads.NativeAd;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import state.LoadState;

/**
 * A theme tab's rows, page by page from the web API: the themes of each page, a native ad after
 * it, and a loading row while another page follows. loadState is the first page's load, moreState
 * a later page's; failed is set when a load fails.
 */
public final class ThemeHomeViewModel extends ViewModel {
    public final MutableLiveData<List<Item>> items = new MutableLiveData<>();
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>();
    public final MutableLiveData<LoadState> moreState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> failed = new MutableLiveData<>(Boolean.FALSE);
    public String requestKey = "";
    private final List<Item> rows = new ArrayList<>();
    private int nextPage;
    private boolean hasMore;
    private boolean loading;

    /** Loads the first page again. */
    public void loadItems() {
        rows.clear();
        nextPage = 0;
        load(loadState);
    }

    /** Loads the next page, if there is one and no load is running. */
    public void loadMore() {
        if (hasMore && !loading && !Boolean.TRUE.equals(failed.getValue())) {
            load(moreState);
        }
    }

    private void load(MutableLiveData<LoadState> state) {
        loading = true;
        state.setValue(LoadState.LOADING);
        RequestManager.getInstance().getApi().getPage(requestKey, nextPage).enqueue(new Callback<ResultData<ThemePage>>() {
            @Override
            public void onResponse(Call<ResultData<ThemePage>> call, Response<ResultData<ThemePage>> response) {
                ResultData<ThemePage> result = response.body();
                if (!response.isSuccessful() || result == null || result.data == null) {
                    onFailure(call, null);
                    return;
                }
                loading = false;
                if (!rows.isEmpty() && rows.get(rows.size() - 1) instanceof LoadingItem) {
                    rows.remove(rows.size() - 1);
                }
                for (PageItem pageItem : result.data.items) {
                    rows.add(new ThemePageItem(pageItem));
                }
                rows.add(new NativeAdItem(new NativeAd("native")));
                hasMore = result.data.hasMore;
                if (hasMore) {
                    rows.add(new LoadingItem());
                }
                nextPage++;
                state.setValue(LoadState.SUCCESS);
                items.setValue(new ArrayList<>(rows));
            }

            @Override
            public void onFailure(Call<ResultData<ThemePage>> call, Throwable t) {
                loading = false;
                failed.setValue(Boolean.TRUE);
                state.setValue(LoadState.ERROR);
            }
        });
    }
}
