/*
 * Starts the try-out from the detail page, tagged as coming from the dialog, when the download
 * dialog's fragment result code is "apply_theme".
 */
package app.download;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/**
 * The download dialog's "apply" goes on to trying the downloaded theme out.
 */
public final class DownloadResultListener implements FragmentResultListener {
    private final ThemeDetailActivity activity;

    public DownloadResultListener(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        // Comparing from the constant's side means a missing result code does nothing instead of
        // throwing.
        if ("apply_theme".equals(result.getString("result_code_result"))) {
            activity.startTryoutFrom("dialog");
        }
    }
}
