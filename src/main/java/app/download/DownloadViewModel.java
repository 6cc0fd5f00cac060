/*
 * Registers one local broadcast receiver for the download service's progress and status actions
 * when the view model is created, and unregisters it when the view model is cleared. Each
 * broadcast becomes a LiveData value: progress goes to downloadProgress, a finished status to
 * downloadStatus, and a failed status sets downloadError.
 */
package app.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bralerix.plugin.manager.App;
import com.bralerix.service.PackThemeDownloadService;

/**
 * A pack download's progress (0..100), its finished status and its failure, fed from the download
 * service's broadcasts.
 */
public final class DownloadViewModel extends ViewModel {
    public final MutableLiveData<Integer> downloadProgress = new MutableLiveData<>();
    public final MutableLiveData<Boolean> downloadError = new MutableLiveData<>();
    public final MutableLiveData<Integer> downloadStatus = new MutableLiveData<>();

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any action other than progress is treated as a status, since the filter admits only
            // these two.
            if (PackThemeDownloadService.ACTION_PROGRESS.equals(intent.getAction())) {
                // setValue must run on the main thread; LocalBroadcastManager delivers to
                // receivers on the main looper.
                downloadProgress.setValue(intent.getIntExtra("progress", 0));
            } else {
                // A missing status reads as -1 and, like any status other than finished or failed,
                // changes nothing.
                int status = intent.getIntExtra("status", -1);
                if (status == PackThemeDownloadService.STATUS_FINISHED) {
                    downloadStatus.setValue(status);
                } else if (status == PackThemeDownloadService.STATUS_FAILED) {
                    downloadError.setValue(Boolean.TRUE);
                }
            }
        }
    };

    public DownloadViewModel() {
        IntentFilter filter = new IntentFilter(PackThemeDownloadService.ACTION_PROGRESS);
        filter.addAction(PackThemeDownloadService.ACTION_STATUS);
        LocalBroadcastManager.getInstance(App.getContext()).registerReceiver(receiver, filter);
    }

    @Override
    protected void onCleared() {
        LocalBroadcastManager.getInstance(App.getContext()).unregisterReceiver(receiver);
    }
}
