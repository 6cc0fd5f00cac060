/*
 * Shows a dialog that tracks a download and fills its layout through a view binding. The dialog
 * observes three LiveData streams from a download view model that is shared at activity scope.
 * resetProgress returns the widgets to their starting state: the spinner and a zero percent are
 * shown, and the completion icon and action text are hidden. Tapping the action text sends an
 * "apply_theme" fragment result and then closes the dialog. A native ad is shown in its own
 * container.
 */
package app.download;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.blue.candy.color.R;

import ads.AdManager;

import base.BaseBindingDialogFragment;

import core.EventObserver;
import core.LiveDataObserver;
import core.StateObserver;

import databinding.DownloadProgressBinding;

import listener.ViewClickListener;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import listeners.ClickHandler;

import kotlin.jvm.internal.Reflection;
import utils.AppUtils;

/**
 * The binding is cast from the base class field each time it is used. Every cast yields the same
 * DownloadProgressBinding object.
 */
public final class DownloadProgressDialog extends BaseBindingDialogFragment {
    public static final Companion Companion = new Companion();
    // The view model is scoped to the host activity.
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DownloadViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelProviderFactory());

    public static final class Companion {
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int missingId;
        // The view is inflated without being attached to the parent, and the binding adds it
        // later. The root must be a LinearLayout, because the binding constructor receives it cast
        // to that type.
        View inflate = getLayoutInflater().inflate(R.layout.download_progress_dialog_fragment, viewGroup, false);
        // Each required child is looked up in a fixed order. missingId keeps the ID being tried,
        // so the exception names the first view that was not found.
        int adContainerId = R.id.adContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, adContainerId);
        if (frameLayout != null) {
            missingId = R.id.ivDownloadComplete;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, missingId);
            if (appCompatImageView != null) {
                missingId = R.id.loadingBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, missingId);
                if (progressBar != null) {
                    missingId = R.id.pbDownloadPercent;
                    ProgressBar percentBar = (ProgressBar) ViewBindings.findChildViewById(inflate, missingId);
                    if (percentBar != null) {
                        missingId = R.id.tvAction;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, missingId);
                        if (appCompatTextView != null) {
                            missingId = R.id.tvDownloadPercent;
                            AppCompatTextView percentText = (AppCompatTextView) ViewBindings.findChildViewById(inflate, missingId);
                            if (percentText != null) {
                                missingId = R.id.viewBlocking;
                                View blockingView = ViewBindings.findChildViewById(inflate, missingId);
                                if (blockingView != null) {
                                    return new DownloadProgressBinding((LinearLayout) inflate, frameLayout, appCompatImageView, progressBar, percentBar, appCompatTextView, percentText, blockingView);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // missingId is only assigned inside the success branch, so this branch sets it before
            // the throw.
            missingId = adContainerId;
        }
        // This is reached only when a lookup fails. The message holds the full resource name of
        // the missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * The model is resolved on first access and cached by the Lazy. Because it uses the activity's
     * store and factory, the instance is shared with the activity and any other fragment that uses
     * the same store. Calling this before the fragment is attached fails in requireActivity.
     */
    public final DownloadViewModel getViewModel() {
        return (DownloadViewModel) this.viewModelLazy.getValue();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void initViews() {
        // The observers are tied to the view lifecycle owner. They stop and are removed when the
        // dialog's view is destroyed, not when the fragment is.
        getViewModel().downloadProgress.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 8));
        getViewModel().downloadError.observe(getViewLifecycleOwner(), new StateObserver(this, 7));
        getViewModel().downloadStatus.observe(getViewLifecycleOwner(), new EventObserver(this, 8));
        DownloadProgressBinding actionBinding = (DownloadProgressBinding) this.binding;
        AppCompatTextView appCompatTextView = actionBinding.tvAction;
        // Reports "apply_theme" to the caller and closes the dialog.
        appCompatTextView.setOnClickListener(new ClickHandler(view -> {
            // The listener is registered under "request_code_download", and the value is stored
            // under "result_code_result". The result is set before dismiss so it goes out with the
            // close.
            FragmentKt.setFragmentResult(this, "request_code_download", BundleKt.bundleOf(new Pair<>("result_code_result", "apply_theme")));
            dismiss();
            return Unit.INSTANCE;
        }));
        DownloadProgressBinding adBinding = (DownloadProgressBinding) this.binding;
        FrameLayout frameLayout = adBinding.adContainer;
        FragmentActivity activity = requireActivity();
        AdManager adManager = AdManager.INSTANCE;
        // The ad is shown first, and then a preload is requested for the same "native5" key.
        adManager.showNativeAd(frameLayout, "native5", null, activity);
        adManager.preloadNativeAd(activity, "native5", null);
    }

    @Override
    public final void resetProgress() {
        // Order matters only in that each widget's visibility and values are set before the
        // blocking view gets its listener. After this call, only the spinner, the progress bar at
        // 0 and the "0%" text are visible.
        DownloadProgressBinding completeBinding = (DownloadProgressBinding) this.binding;
        AppCompatImageView appCompatImageView = completeBinding.ivDownloadComplete;
        AppUtils.hide(appCompatImageView);
        DownloadProgressBinding loadingBinding = (DownloadProgressBinding) this.binding;
        ProgressBar progressBar = loadingBinding.loadingBar;
        AppUtils.show(progressBar);
        DownloadProgressBinding actionBinding = (DownloadProgressBinding) this.binding;
        AppCompatTextView appCompatTextView = actionBinding.tvAction;
        AppUtils.hide(appCompatTextView);
        DownloadProgressBinding progressBinding = (DownloadProgressBinding) this.binding;
        progressBinding.pbDownloadPercent.setProgress(0);
        DownloadProgressBinding progressTextBinding = (DownloadProgressBinding) this.binding;
        progressTextBinding.tvDownloadPercent.setText("0%");
        DownloadProgressBinding progressBarBinding = (DownloadProgressBinding) this.binding;
        ProgressBar percentBar = progressBarBinding.pbDownloadPercent;
        AppUtils.show(percentBar);
        DownloadProgressBinding percentTextBinding = (DownloadProgressBinding) this.binding;
        AppCompatTextView percentText = percentTextBinding.tvDownloadPercent;
        AppUtils.show(percentText);
        DownloadProgressBinding blockingBinding = (DownloadProgressBinding) this.binding;
        // The listener goes on the full blocking view, so a tap anywhere on it goes to this
        // handler.
        blockingBinding.viewBlocking.setOnClickListener(new ViewClickListener(this, 7));
    }
}
