/*
 * Confirmation dialog shown on exit, offering OK and No buttons that are wired to shared click
 * action classes. inflateBinding builds ExitAppDialogBinding from the layout after checking both
 * buttons exist, and initListeners attaches the actions through the inherited binding field.
 * onCreate logs an "exit_pop"/"show" analytics event, and onCreateDialog hands key events on the
 * dialog to ExitKeyListener, which receives this fragment.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.blue.candy.color.R;

import analytics.AnalyticsLogger;
import base.BaseDialogFragment;
import actions.ExitClickAction;
import databinding.ExitAppDialogBinding;
import util.EventBuilder;
import kotlin.jvm.internal.Intrinsics;
import actions.MenuClickAction;

/*
 *  Exit dialog with OK and No actions
 * */

public final class ExitAppDialogFragment extends BaseDialogFragment {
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
        // Inflated without attaching to the parent, so the caller decides where the root view
        // goes.
        View inflate = inflater.inflate(R.layout.exit_app_dialog_fragment, viewGroup, false);
        // i records the id about to be looked up, so the exception can name whichever view is
        // missing.
        int i = R.id.noTV;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.noTV);
        if (textView != null) {
            i = R.id.okTV;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.okTV);
            if (textView2 != null) {
                return new ExitAppDialogBinding((FrameLayout) inflate, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Reads this.binding, so it must run after inflateBinding has produced an
     * ExitAppDialogBinding; each action gets this fragment and an int argument interpreted inside
     * the action class.
     */
    @Override
    public final void initListeners() {
        ((ExitAppDialogBinding) this.binding).okTV.setOnClickListener(new MenuClickAction(this, 3));
        ((ExitAppDialogBinding) this.binding).noTV.setOnClickListener(new ExitClickAction(this, 5));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // getContext may return null, while requireContext throws instead; the possibly null one
        // goes to the logger and the checked one to the event builder.
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        AnalyticsLogger.logEvent(context, "exit_pop", "show", EventBuilder.fromContext(requireContext));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "super.onCreateDialog(savedInstanceState)");
        onCreateDialog.setOnKeyListener(new ExitKeyListener(this));
        return onCreateDialog;
    }
}
