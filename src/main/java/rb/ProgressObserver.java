/*
 * A LiveData observer whose kind 7 shows a download's percentage in the detail page's progress bar
 * and its text.
 */
package rb;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import utils.AppUtils;

import databinding.ThemeDetailBinding;

/**
 * Observers, by kind: 7 shows a download's percentage on the detail page.
 */
public final class ProgressObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public ProgressObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 7) {
            ThemeDetailActivity activity = (ThemeDetailActivity) target;
            ThemeDetailBinding binding = (ThemeDetailBinding) activity.getBinding();
            // The value must be an Integer, and a null would fail on unboxing. Negative values
            // leave the views untouched, so -1 keeps the previous percentage on screen, while 42
            // shows both views with the bar at 42 and the text "42%".
            int progress = (Integer) value;
            if (progress >= 0) {
                AppUtils.show(binding.pbDownloadPercent);
                AppUtils.show(binding.tvDownloadPercent);
                binding.pbDownloadPercent.setProgress(progress);
                binding.tvDownloadPercent.setText(progress + "%");
            }
        }
    }
}
