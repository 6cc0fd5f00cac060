/*
 * Observer that acts by kind: for kind 5 it replaces a theme home fragment's adapter rows with the
 * observed list and redraws all of them.
 */
package observation;

import androidx.lifecycle.Observer;

import com.bralerix.data.model.Item;

import java.util.List;

import app.home.ThemeHomeFragment;

/**
 * Observers, by kind: 5 shows a theme tab's rows.
 */
public final class ThemeItemsObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public ThemeItemsObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        if (kind == 5) {
            ThemeHomeFragment fragment = (ThemeHomeFragment) target;
            fragment.themeAdapter.items.clear();
            // The value must be a List of Item; the unchecked cast fails only later, when an
            // element is read. A null value throws here, after the old rows are already cleared.
            fragment.themeAdapter.items.addAll((List<Item>) value);
            fragment.themeAdapter.notifyDataSetChanged();
        }
    }
}
