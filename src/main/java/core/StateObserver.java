/*
 * A LiveData Observer keyed by the kind passed to its constructor. For kind 7 it casts target to a
 * DownloadProgressDialog and switches its binding to the failed look; other kinds do nothing.
 */
package core;

import androidx.lifecycle.Observer;

import utils.AppUtils;
import com.ikeyboard.theme.blue.candy.color.R;

import app.download.DownloadProgressDialog;
import databinding.DownloadProgressBinding;

/**
 * Observers, by kind: 7 puts the download dialog in its error state.
 */
public final class StateObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public StateObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Only Boolean.TRUE reacts. False, null and any other value leave the dialog as it is.
        if (kind == 7 && Boolean.TRUE.equals(value)) {
            DownloadProgressBinding binding = (DownloadProgressBinding) ((DownloadProgressDialog) target).binding;
            AppUtils.hide(binding.loadingBar);
            AppUtils.hide(binding.pbDownloadPercent);
            // The percent text view stays visible and shows the failed string, while the spinner
            // and the bar are hidden.
            binding.tvDownloadPercent.setText(R.string.download_failed);
        }
    }
}
