package listener;

import android.view.View;

/**
 * Click actions, by kind: 7 is the download dialog's blocking view, which takes taps so they do
 * not reach the views beneath and does nothing with them.
 */
public final class ViewClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
