/*
 * Observer that acts by kind: for kind 5 it shows a theme home fragment's status page as loading
 * or errored, based on a LoadState value.
 */
package observation;

import androidx.lifecycle.Observer;

import app.home.ThemeHomeFragment;
import databinding.ThemeHomeBinding;
import state.LoadState;

/**
 * Observers, by kind: 5 shows a theme tab's first load on its status page (loading, error).
 */
public final class LoadStateObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public LoadStateObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 5) {
            ThemeHomeBinding binding = (ThemeHomeBinding) ((ThemeHomeFragment) target).binding;
            // Each state is checked on its own, so any other value, such as a finished load, hides
            // both the loading and the error views.
            binding.statusPage.setLoadingVisible(value == LoadState.LOADING);
            binding.statusPage.setErrorVisible(value == LoadState.ERROR);
        }
    }
}
