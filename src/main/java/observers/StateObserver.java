/*
 * A LiveData observer whose kind 4 treats each emitted value only as a signal: it makes the home
 * fragment's pager adapter rebuild its pages and never reads the value itself.
 */
package observers;

import androidx.lifecycle.Observer;

import app.home.KeyboardHomeFragment;

/**
 * Observers, by kind: 4 shows the home's tabs once they are loaded.
 */
public final class StateObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public StateObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 4) {
            KeyboardHomeFragment home = (KeyboardHomeFragment) target;
            // The adapter field can be null; then the change is dropped and nothing is refreshed.
            if (home.homePagerAdapter != null) {
                home.homePagerAdapter.notifyDataSetChanged();
            }
        }
    }
}
