/*
 * A LiveData Observer that picks its work from the kind given at construction. For kind 8 it
 * writes each progress value into both the download dialog's bar and its text.
 */
package core;

import androidx.lifecycle.Observer;

import app.download.DownloadProgressDialog;
import databinding.DownloadProgressBinding;

/**
 * Observers, by kind: 8 shows the download dialog's percentage.
 */
public final class LiveDataObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public LiveDataObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 8) {
            DownloadProgressBinding binding = (DownloadProgressBinding) ((DownloadProgressDialog) target).binding;
            // Unboxing expects a non-null Integer: null throws NullPointerException, and any other
            // type throws ClassCastException.
            int progress = (Integer) value;
            binding.pbDownloadPercent.setProgress(progress);
            // The text is the number with a percent sign, so 42 shows as "42%".
            binding.tvDownloadPercent.setText(progress + "%");
        }
    }
}
