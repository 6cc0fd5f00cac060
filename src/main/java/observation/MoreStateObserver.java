package observation;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.blue.candy.color.R;

import app.home.ThemeHomeFragment;
import state.LoadState;
import utils.ToastUtils;

/**
 * Observers, by kind: 6 tells the network failed when a theme tab's next page does not load.
 */
public final class MoreStateObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public MoreStateObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 6 && value == LoadState.ERROR && ((ThemeHomeFragment) target).isAdded()) {
            ToastUtils.show(R.string.connection_error_network);
        }
    }
}
