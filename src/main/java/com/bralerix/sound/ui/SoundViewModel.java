/*
 * Starts a sound pack download through the download service and turns that service's local
 * broadcasts for the same url into LiveData for the page. The receiver is registered with the
 * application context when the model is created and unregistered in onCleared, so it lives as long
 * as the model, not the page.
 */
package com.bralerix.sound.ui;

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
 * A key-sound pack's download: its progress (0..100) and whether it failed, from the download
 * service's broadcasts for its url.
 */
public final class SoundViewModel extends ViewModel {
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();
    public final MutableLiveData<Boolean> dataError = new MutableLiveData<>();
    /**
     * Null until download is called; until then every broadcast is ignored.
     */
    private String url;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Matches by url only, so broadcasts from another request for the same url count as
            // well.
            if (url == null || !url.equals(intent.getStringExtra("url"))) {
                return;
            }
            if (PackThemeDownloadService.ACTION_PROGRESS.equals(intent.getAction())) {
                // LocalBroadcastManager delivers on the main thread, so setValue is allowed here
                // even though progress is sent from the download thread. A missing extra gives -1.
                progress.setValue(intent.getIntExtra("progress", -1));
            } else {
                // The started status matches neither branch and changes nothing.
                int status = intent.getIntExtra("status", -1);
                if (status == PackThemeDownloadService.STATUS_FINISHED) {
                    progress.setValue(100);
                } else if (status == PackThemeDownloadService.STATUS_FAILED) {
                    dataError.setValue(Boolean.TRUE);
                }
            }
        }
    };

    public SoundViewModel() {
        IntentFilter filter = new IntentFilter(PackThemeDownloadService.ACTION_PROGRESS);
        filter.addAction(PackThemeDownloadService.ACTION_STATUS);
        LocalBroadcastManager.getInstance(App.getContext()).registerReceiver(receiver, filter);
    }

    public void download(String name, String url) {
        this.url = url;
        PackThemeDownloadService.startSoundDownload(App.getContext(), name, url);
    }

    @Override
    protected void onCleared() {
        LocalBroadcastManager.getInstance(App.getContext()).unregisterReceiver(receiver);
    }
}
