/*
 * A LiveData observer whose kind 4 opens the download progress dialog when the emitted value is
 * true.
 */
package qc;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import app.download.DownloadProgressDialog;

/**
 * Observers, by kind: 4 shows the download progress dialog once a download starts.
 */
public final class StatusObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public StatusObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 4) {
            ThemeDetailActivity activity = (ThemeDetailActivity) target;
            // Looking up the "download" tag first keeps repeated true values from opening a second
            // dialog; null and false are ignored, since only Boolean.TRUE matches.
            if (Boolean.TRUE.equals(value) && activity.getSupportFragmentManager().findFragmentByTag("download") == null) {
                new DownloadProgressDialog().show(activity.getSupportFragmentManager(), "download");
            }
        }
    }
}
