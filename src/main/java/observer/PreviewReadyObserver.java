package observer;

import androidx.lifecycle.Observer;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

/**
 * Observers, by kind: 10 checks the try-out page's preview once the tried theme is applied.
 */
public final class PreviewReadyObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public PreviewReadyObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 10 && Boolean.TRUE.equals(value)) {
            ((TryoutKeyboardActivity) target).checkPreview();
        }
    }
}
