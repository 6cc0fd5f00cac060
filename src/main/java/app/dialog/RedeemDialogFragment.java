/*
 * Dialog with an app list, a progress bar, a close icon and a "more apps" link. inflateBinding
 * checks eight child views before building RedeemDialogBinding. initListeners wires the link and
 * the close icon, and initViews posts a runnable on the root view. onCreate logs a
 * "redeem_pop"/"show" event, onCreateDialog installs RedeemKeyListener, and onViewCreated starts
 * RedeemLoadAdsCoroutine in the fragment's lifecycle scope; every one of these helpers receives
 * this fragment.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import callbacks.DialogPostRunnable;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import actions.NavigationClickAction;
import actions.PageClickAction;
import com.ikeyboard.theme.blue.candy.color.R;

import analytics.AnalyticsLogger;
import base.BaseDialogFragment;
import databinding.RedeemDialogBinding;
import util.EventBuilder;
import kotlin.jvm.internal.Intrinsics;
import utils.AppUtils;

/*
 *  Redeem dialog with an app list
 * */

public final class RedeemDialogFragment extends BaseDialogFragment {
    /**
     * Always 0; assigned in the static block.
     */
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root of this layout must be a LinearLayout, since the return below casts it; another
        // root type would throw ClassCastException instead of the NullPointerException.
        View inflate = inflater.inflate(R.layout.redeem_dialog_fragment, viewGroup, false);
        // Each lookup first sets i to the id it checks; on the first null the nested ifs fall
        // through and i still names that view.
        int i = R.id.appsRV;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.appsRV);
        if (recyclerView != null) {
            i = R.id.closeIV;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.closeIV);
            if (imageView != null) {
                i = R.id.contentLayout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.contentLayout);
                if (linearLayout != null) {
                    i = R.id.ctaLayout;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.ctaLayout);
                    if (frameLayout != null) {
                        i = R.id.listLayout;
                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.listLayout);
                        if (frameLayout2 != null) {
                            i = R.id.loadingPB;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.loadingPB);
                            if (progressBar != null) {
                                i = R.id.moreAppsTV;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.moreAppsTV);
                                if (textView != null) {
                                    i = R.id.titleTV;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.titleTV);
                                    if (textView2 != null) {
                                        // The argument order must match the binding constructor:
                                        // root, list, close icon, content, CTA frame, list frame,
                                        // progress bar, more-apps text, title.
                                        return new RedeemDialogBinding((LinearLayout) inflate, recyclerView, imageView, linearLayout, frameLayout, frameLayout2, progressBar, textView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the eight views is missing; the message carries the full resource
        // name of the first one not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Both actions receive this fragment and an int argument whose meaning lives in the action
     * classes.
     */
    @Override
    public final void initListeners() {
        ((RedeemDialogBinding) this.binding).moreAppsTV.setOnClickListener(new NavigationClickAction(this, 1));
        ((RedeemDialogBinding) this.binding).closeIV.setOnClickListener(new PageClickAction(this, 3));
    }

    /**
     * View.post queues the runnable on the UI thread instead of running it inside initViews, so it
     * sees the root after it has been attached.
     */
    @Override
    public final void initViews() {
        ((RedeemDialogBinding) this.binding).rootView.post(new DialogPostRunnable(this, 13));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // As in the exit dialog, the nullable context goes to the logger and the checked context
        // to the event builder.
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        AnalyticsLogger.logEvent(context, "redeem_pop", "show", EventBuilder.fromContext(requireContext));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "super.onCreateDialog(savedInstanceState)");
        // Key presses on the dialog are routed to RedeemKeyListener, which holds this fragment.
        onCreateDialog.setOnKeyListener(new RedeemKeyListener(this));
        return onCreateDialog;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Starts a coroutine bound to this fragment's lifecycle
        AppUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new RedeemLoadAdsCoroutine(this, null), 3);
    }
}
