/*
 * Runs as a coroutine body that sets the home's load state to loading and asks the web API for the
 * tab list through Retrofit. A good reply replaces the shared PagerItems tabs, then reports
 * success and publishes the list. An unsuccessful reply, a missing body or data, or a network
 * failure reports an error and leaves the earlier tabs in place.
 */
package app.home;

import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.data.model.dataset.Tab;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import state.LoadState;

/**
 * Loads the home's tabs from the web API into PagerItems and the view model.
 */
public final class LoadHomeTask implements Function2<Object, Continuation<? super Unit>, Object> {
    private final HomeViewModel viewModel;

    public LoadHomeTask(HomeViewModel viewModel, Continuation<? super Unit> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        viewModel.loadState.setValue(LoadState.LOADING);
        RequestManager.getInstance().getApi().getTabs().enqueue(new Callback<ResultData<List<Tab>>>() {
            @Override
            public void onResponse(Call<ResultData<List<Tab>>> call, Response<ResultData<List<Tab>>> response) {
                ResultData<List<Tab>> result = response.body();
                if (!response.isSuccessful() || result == null || result.data == null) {
                    viewModel.loadState.setValue(LoadState.ERROR);
                    return;
                }
                // The tabs are refilled before the view model is told, so anything reading
                // PagerItems on success, such as the tab titles, sees the new list.
                PagerItems.INSTANCE.tabs.clear();
                PagerItems.INSTANCE.tabs.addAll(result.data);
                viewModel.loadState.setValue(LoadState.SUCCESS);
                viewModel.items.setValue(result.data);
            }

            @Override
            public void onFailure(Call<ResultData<List<Tab>>> call, Throwable t) {
                viewModel.loadState.setValue(LoadState.ERROR);
            }
        });
        // Returns at once; the outcome arrives later, in the callback.
        return Unit.INSTANCE;
    }
}
