/*
 * A LiveData observer that, only when built with kind 8, casts its target to the try-out keyboard
 * activity and replaces that activity's adapter items with each emitted list; any other kind
 * ignores every value.
 */
package observer;

import androidx.lifecycle.Observer;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import java.util.List;

/**
 * Observers, by kind: 8 shows the try-out page's titles.
 */
public final class TitlesObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public TitlesObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 8) {
            ((TryoutKeyboardActivity) target).adapter.setItems((List) value);
        }
    }
}
