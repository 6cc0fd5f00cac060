/*
 * Holds the download dialog's views. The observers reach them through
 * DownloadProgressDialog.binding. LiveDataObserver writes progress into pbDownloadPercent and
 * tvDownloadPercent. EventObserver sets 100%, hides loadingBar and shows ivDownloadComplete and
 * tvAction. StateObserver hides loadingBar and pbDownloadPercent and shows the failed text.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout download_progress_dialog_fragment.
 */
public final class DownloadProgressBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout adContainer;
    public final AppCompatImageView ivDownloadComplete;
    public final ProgressBar loadingBar;
    /**
     * Set from 0 to 100 by the observers. EventObserver forces 100 when the download finishes, and
     * StateObserver hides this bar on failure.
     */
    public final ProgressBar pbDownloadPercent;
    public final AppCompatTextView tvAction;
    /**
     * Shows the progress as "N%", or the failed string after StateObserver runs.
     */
    public final AppCompatTextView tvDownloadPercent;
    public final View viewBlocking;

    /**
     * Only stores the given views; no view is looked up or checked.
     */
    public DownloadProgressBinding(LinearLayout rootView, FrameLayout adContainer, AppCompatImageView ivDownloadComplete, ProgressBar loadingBar,
                                   ProgressBar pbDownloadPercent, AppCompatTextView tvAction, AppCompatTextView tvDownloadPercent, View viewBlocking) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.ivDownloadComplete = ivDownloadComplete;
        this.loadingBar = loadingBar;
        this.pbDownloadPercent = pbDownloadPercent;
        this.tvAction = tvAction;
        this.tvDownloadPercent = tvDownloadPercent;
        this.viewBlocking = viewBlocking;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
