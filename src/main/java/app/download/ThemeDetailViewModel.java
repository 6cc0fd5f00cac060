package app.download;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.plugin.manager.App;
import com.ikeyboard.theme.blue.candy.color.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import analytics.AnalyticsLogger;
import themecore.ThemeManager;
import tracking.EventTracker;
import util.EventBuilder;

/**
 * The theme detail page: the theme, its pack's download state and the events the page shows.
 */
public final class ThemeDetailViewModel extends ViewModel {
    public final MutableLiveData<DownloadState> downloadState = new MutableLiveData<>(DownloadState.LOADING);
    public final MutableLiveData<Theme> themeData = new MutableLiveData<>();
    /** True while the theme's details load, false once that load has finished. */
    public final MutableLiveData<Boolean> finishEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> downloading = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> invalidKey = new MutableLiveData<>();
    public final MutableLiveData<Boolean> tipShown = new MutableLiveData<>();
    public final MutableLiveData<Integer> progressValue = new MutableLiveData<>();
    /** A download started: the progress dialog shows. */
    public final LiveData<Boolean> dialogEvent = downloading;
    public final LiveData<Integer> progressEvent = progressValue;
    /** A failed download with a tip to show. */
    public final LiveData<Boolean> shortcutEvent = tipShown;
    /** A pack finished downloading: the apply ad shows. */
    public final MutableLiveData<Boolean> adEvent = new MutableLiveData<>();
    public String downloadUrl;
    public String packageName = "";
    public String source = "";
    public boolean vip;

    /** Setup mode: the page is about this app's own keyboard theme. */
    public void loadTheme(Object options) {
        Context context = App.getContext();
        Theme theme = new Theme();
        theme.name = context.getString(R.string.app_name);
        theme.pkg_name = context.getPackageName();
        packageName = theme.pkg_name;
        themeData.setValue(theme);
        refresh();
    }

    /** Works the download state out again from the theme manager and the download. */
    public void refresh() {
        DownloadState state;
        ThemeManager manager = ThemeManager.Holder.INSTANCE;
        if (manager.containsTheme(packageName)) {
            state = manager.isCurrentTheme(packageName) ? DownloadState.APPLIED : DownloadState.INSTALLED;
            if (Boolean.TRUE.equals(downloading.getValue())) {
                downloading.setValue(Boolean.FALSE);
                adEvent.setValue(Boolean.TRUE);
            }
        } else if (Boolean.TRUE.equals(tipShown.getValue())) {
            state = DownloadState.FAILED;
            downloading.setValue(Boolean.FALSE);
        } else if (Boolean.TRUE.equals(downloading.getValue())) {
            state = DownloadState.DOWNLOADING;
        } else {
            state = themeData.getValue() == null ? DownloadState.LOADING : DownloadState.NOT_DOWNLOADED;
        }
        downloadState.setValue(state);
    }

    public void logTryout(Context context, String from, boolean setupMode) {
        EventTracker.EventParams params = EventBuilder.newParams(context);
        params.put("from", from);
        AnalyticsLogger.logEvent(context, "theme_detail_page", setupMode ? "setup_tryout" : "tryout", params);
    }
}
