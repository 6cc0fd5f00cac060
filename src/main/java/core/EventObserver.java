/*
 * A LiveData Observer whose behaviour is chosen by the kind passed to its constructor. target is
 * the object it updates; on each change it is cast to the type that kind expects. Every other kind
 * ignores every value.
 */
package core;

import androidx.lifecycle.Observer;

import utils.AppUtils;

import app.download.DownloadProgressDialog;
import com.bralerix.service.PackThemeDownloadService;
import databinding.DownloadProgressBinding;

/**
 * Observers, by kind: 8 puts the download dialog in its finished state, with "apply".
 */
public final class EventObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public EventObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Integer.valueOf(...).equals(value) compares by value and is false for null or a
        // non-Integer, so any other status leaves the dialog unchanged.
        if (kind == 8 && Integer.valueOf(PackThemeDownloadService.STATUS_FINISHED).equals(value)) {
            // For kind 8 the target must be a DownloadProgressDialog whose binding is a
            // DownloadProgressBinding, or the casts throw ClassCastException.
            DownloadProgressBinding binding = (DownloadProgressBinding) ((DownloadProgressDialog) target).binding;
            binding.pbDownloadPercent.setProgress(100);
            binding.tvDownloadPercent.setText("100%");
            AppUtils.hide(binding.loadingBar);
            AppUtils.show(binding.ivDownloadComplete);
            AppUtils.show(binding.tvAction);
        }
    }
}
