/*
 * A LiveData observer whose kind 5 turns each download state into the detail page's action views,
 * unless the page is in setup mode. Every update first resets the views, with the action and
 * download texts shown and the completion icon hidden, and the switch then adjusts them, so no
 * earlier state's visibility lingers.
 */
package qc;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import utils.AppUtils;
import com.ikeyboard.theme.blue.candy.color.R;

import app.download.DownloadState;
import databinding.ThemeDetailBinding;

/**
 * Observers, by kind: 5 shows the pack's download state on the detail page's action. In setup mode
 * it leaves the views as the page's initViews set them.
 */
public final class DownloadStateObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public DownloadStateObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // The target is cast before the kind check, so every kind needs a theme detail activity as
        // target.
        ThemeDetailActivity activity = (ThemeDetailActivity) target;
        if (kind == 5 && !activity.isSetupMode()) {
            ThemeDetailBinding binding = (ThemeDetailBinding) activity.getBinding();
            DownloadState state = (DownloadState) value;
            AppUtils.show(binding.tvAction);
            AppUtils.show(binding.tvDownload);
            AppUtils.hide(binding.ivDownloadComplete);
            // Installed and applied packs offer a try and show the completion icon; missing and
            // failed ones offer a download; any other state hides both texts and leaves the
            // progress as it was.
            switch (state) {
                case INSTALLED:
                case APPLIED:
                    binding.tvAction.setText(R.string.try_it);
                    AppUtils.show(binding.ivDownloadComplete);
                    AppUtils.hide(binding.tvDownload);
                    activity.hideProgress();
                    break;
                case NOT_DOWNLOADED:
                case FAILED:
                    binding.tvAction.setText(R.string.download);
                    activity.hideProgress();
                    break;
                default:
                    AppUtils.hide(binding.tvAction);
                    AppUtils.hide(binding.tvDownload);
                    break;
            }
        }
    }
}
