/*
 * Runs a deferred setup chosen by kind, and other kinds do nothing. Kind 13 makes the redeem
 * dialog's window full width and gives its app list a three-column grid.
 */
package callbacks;

import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;

import app.dialog.RedeemDialogFragment;
import databinding.RedeemDialogBinding;

/**
 * Posted tasks, by kind: 13 widens the redeem dialog and lays its apps out in a three-column grid.
 */
public final class DialogPostRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public DialogPostRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 13) {
            RedeemDialogFragment dialog = (RedeemDialogFragment) target;
            // The dialog or its window may not exist yet, so the width is set only when both are
            // there.
            Window window = dialog.getDialog() != null ? dialog.getDialog().getWindow() : null;
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            RedeemDialogBinding binding = (RedeemDialogBinding) dialog.binding;
            // The manager is set only once, so running the task again keeps the existing grid and
            // its scroll position.
            if (binding.appsRV.getLayoutManager() == null) {
                binding.appsRV.setLayoutManager(new GridLayoutManager(dialog.requireContext(), 3));
            }
        }
    }
}
