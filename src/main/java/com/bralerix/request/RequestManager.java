/*
 * Builds one Retrofit client for the web API, with Gson turning answers into ResultData objects
 * and callbacks delivered on the main thread. Callers take the shared instance, make a call
 * through getApi or the fonts chain, and enqueue it with one of two callbacks. Callback only
 * separates success from failure. RequestCallback also tells apart an HTTP failure, an error code
 * reported in the body, and a network exception.
 */
package com.bralerix.request;

import androidx.core.content.ContextCompat;

import com.bralerix.model.app.ResultData;
import com.bralerix.plugin.manager.App;
import com.bralerix.zallerio.model.ZalleRioEntity;
import com.ikeyboard.theme.blue.candy.color.R;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.data.model.dataset.Tab;
import com.bralerix.data.model.dataset.ThemePage;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;

import java.io.IOException;
import java.util.List;

import network.ResponseData;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The app's network layer: the web API on Retrofit with Gson, at the base URL of the string
 * resource api_base_url.
 */
public final class RequestManager {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static RequestManager instance;
    private final Api api;

    /** The web API's calls. */
    public interface Api {
        @GET("themes")
        Call<ResultData<ThemeList>> getThemeList(@Query("category") String category);

        @GET("tabs")
        Call<ResultData<List<Tab>>> getTabs();

        @GET("page")
        Call<ResultData<ThemePage>> getPage(@Query("key") String key, @Query("page") int page);

        @GET("theme")
        Call<ResultData<Theme>> getTheme(@Query("key") String key);

        @GET("apps")
        Call<ResultData<List<PageItem>>> getApps();

        @GET("wallpapers")
        Call<ResultData<List<Wallpaper>>> getWallpapers();

        @GET("fonts")
        Call<ResultData<ZalleRioEntity>> getFonts(@Query("type") String type);
    }

    private RequestManager() {
        // The base URL comes from resources through App.getContext, so App.onCreate must have run
        // before the first request, and Retrofit rejects a base URL that does not end in a slash.
        // The main-thread executor makes every callback run on the UI thread, so callbacks may
        // touch views.
        api = new Retrofit.Builder().baseUrl(App.getContext().getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(App.getContext())).build().create(Api.class);
    }

    /**
     * Synchronized so that two threads cannot both build a client on first use.
     */
    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public Api getApi() {
        return api;
    }

    /** The fonts part of the API. */
    public RequestManager fonts() {
        // Returns the same manager, so calls read as fonts().list(type).
        return this;
    }

    /** The fonts of a type ("1": popular). */
    public Request list(String type) {
        return new Request(api.getFonts(type));
    }

    /** A call that is sent with enqueue. */
    public static final class Request {
        private final Call call;

        Request(Call call) {
            this.call = call;
        }

        /**
         * A Retrofit call can be enqueued only once, so enqueuing the same Request a second time
         * throws.
         */
        public void enqueue(Callback callback) {
            call.enqueue(callback);
        }
    }

    /** Told the ResultData of a 2xx answer, or of a failure of any kind. */
    public abstract static class Callback implements retrofit2.Callback {
        public abstract void onSuccess(ResponseData responseData, Object result);

        public abstract void onFailure();

        @Override
        public void onResponse(Call call, Response response) {
            // A 2xx status with an empty body counts as a failure, and an error code inside
            // ResultData still reaches onSuccess.
            if (response.isSuccessful() && response.body() != null) {
                onSuccess(new ResponseData(response.code(), response.message()), response.body());
            } else {
                onFailure();
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            // Network errors and conversion errors both end here, and the cause is not passed on.
            onFailure();
        }
    }

    /** An error that the web API reports in its answer. */
    public static final class Error {
        public final int code;
        public final String message;

        public Error(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    /**
     * Tells a non-2xx answer, an answer that reports an error, a good answer with its data, or an
     * exception on the way.
     */
    public abstract static class RequestCallback implements retrofit2.Callback {
        public abstract void onSuccessState(Response response, Object data);

        public abstract void onFailureState(Response response, String message);

        public abstract void onErrorState(Error error, String message);

        public abstract void onExceptionState(IOException e);

        @Override
        public void onResponse(Call call, Response response) {
            // A non-2xx status stops here with the HTTP reason phrase, and the body is never read.
            if (!response.isSuccessful()) {
                onFailureState(response, response.message());
                return;
            }
            ResultData result = (ResultData) response.body();
            // Any nonzero errorCode is an API error, and a null errorMsg becomes an empty string:
            // errorCode 5 with no message gives onErrorState(Error(5, ""), "").
            if (result != null && result.errorCode != 0) {
                String message = result.errorMsg != null ? result.errorMsg : "";
                onErrorState(new Error(result.errorCode, message), message);
            } else {
                // An empty body still counts as success and passes null data, so onSuccessState
                // must accept null.
                onSuccessState(response, result != null ? result.data : null);
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            // A call the caller cancelled reports nothing. Any other throwable that is not an
            // IOException, such as a conversion failure, is wrapped so that onExceptionState
            // always gets an IOException.
            if (!call.isCanceled()) {
                onExceptionState(t instanceof IOException ? (IOException) t : new IOException(t));
            }
        }
    }
}
