/*
 * A LiveData observer whose kind 5 casts its target to the app settings activity and hands each
 * emitted value, as a list of settings rows, to the menu adapter; any other kind does nothing.
 */
package observers;

import androidx.lifecycle.Observer;

import com.bralerix.ui.settings.AppSettingsActivity;

import java.util.List;

import menu.SettingsItem;

/**
 * Observers, by kind: 5 shows the app menu's rows.
 */
public final class ItemsObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public ItemsObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        // The cast checks only that the value is a List; the type of its elements is not checked
        // here.
        if (kind == 5) {
            ((AppSettingsActivity) target).menuAdapter.setItems((List<SettingsItem>) value);
        }
    }
}
