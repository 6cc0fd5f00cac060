package preview;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the try-out page's layout for the keyboard and tells its callbacks how keyboard setup
 * ended.
 */
public final class KeyboardPreviewLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View parent;
    public final int screenHeight;
    public final List<Callback> callbacks = new ArrayList<>();
    /** Whether a keyboard covers the page's lower quarter. */
    public boolean keyboardShown;

    public interface Callback {
        void onSetupCompleted();

        void onSetupIgnored();
    }

    public KeyboardPreviewLayout(ConstraintLayout parent, int screenHeight) {
        this.parent = parent;
        this.screenHeight = screenHeight;
        parent.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        parent.getWindowVisibleDisplayFrame(visible);
        keyboardShown = visible.height() > 0 && visible.height() < screenHeight * 3 / 4;
    }

    /** Setup came back, completed or not. */
    public void onSetupResult(boolean completed) {
        for (Callback callback : new ArrayList<>(callbacks)) {
            if (completed) {
                callback.onSetupCompleted();
            } else {
                callback.onSetupIgnored();
            }
        }
    }
}
