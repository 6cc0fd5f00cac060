/*
 * Handles hardware key events on the exit dialog.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back on the exit dialog dismisses it.
 */
public final class ExitKeyListener implements DialogInterface.OnKeyListener {
    private final ExitAppDialogFragment dialog;

    public ExitKeyListener(ExitAppDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Keys other than back return false, so the dialog handles them as usual.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Both the down and the up event of back are consumed, but only the up dismisses, so one
        // press dismisses once.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
        }
        return true;
    }
}
