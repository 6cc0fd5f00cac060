/*
 * Runs as a coroutine body for the detail page's view model. It marks the load as running, fetches
 * the theme by key through Retrofit, and marks the load finished on any reply. A good reply stores
 * the download URL, fills in the package name if none is set, publishes the theme and works out
 * the download state again. An unsuccessful reply, a missing body or data, or a network failure
 * flags the key as invalid.
 */
package app.download;

import com.bralerix.model.app.Item;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads a theme's details by key from the web API into the detail page's view model.
 */
public final class LoadThemeAction implements Function2<Object, Continuation<? super Unit>, Object> {
    private final ThemeDetailViewModel viewModel;
    private final String key;

    public LoadThemeAction(ThemeDetailViewModel viewModel, String key, Item item, Continuation<? super Unit> completion) {
        this.viewModel = viewModel;
        this.key = key;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        viewModel.finishEvent.setValue(Boolean.TRUE);
        RequestManager.getInstance().getApi().getTheme(key).enqueue(new Callback<ResultData<Theme>>() {
            @Override
            public void onResponse(Call<ResultData<Theme>> call, Response<ResultData<Theme>> response) {
                ResultData<Theme> result = response.body();
                // finishEvent goes false before the checks, so the page leaves its loading state
                // on both success and error.
                viewModel.finishEvent.setValue(Boolean.FALSE);
                if (!response.isSuccessful() || result == null || result.data == null) {
                    viewModel.invalidKey.setValue(Boolean.TRUE);
                    return;
                }
                Theme theme = result.data;
                viewModel.downloadUrl = theme.download_url;
                // A package name set before the load, as setup mode does, is kept in place of the
                // API's.
                if (viewModel.packageName.isEmpty() && theme.pkg_name != null) {
                    viewModel.packageName = theme.pkg_name;
                }
                viewModel.themeData.setValue(theme);
                viewModel.refresh();
            }

            @Override
            public void onFailure(Call<ResultData<Theme>> call, Throwable t) {
                viewModel.finishEvent.setValue(Boolean.FALSE);
                viewModel.invalidKey.setValue(Boolean.TRUE);
            }
        });
        // Returns at once; the theme arrives later, in the callback.
        return Unit.INSTANCE;
    }
}
