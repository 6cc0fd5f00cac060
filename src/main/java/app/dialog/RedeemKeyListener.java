package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import actions.PageClickAction;

/**
 * Back on the redeem dialog closes it as its close button does, showing the exit dialog.
 */
public final class RedeemKeyListener implements DialogInterface.OnKeyListener {
    private final RedeemDialogFragment dialog;

    public RedeemKeyListener(RedeemDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            new PageClickAction(dialog, 3).onClick(null);
        }
        return true;
    }
}
