package app.home;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/**
 * The theme tab view model's store, from its owner.
 */
public final class ThemeStoreProvider implements Function0<ViewModelStore> {
    private final ThemeOwnerProvider owner;

    public ThemeStoreProvider(ThemeOwnerProvider owner) {
        this.owner = owner;
    }

    @Override
    public ViewModelStore invoke() {
        return owner.invoke().getViewModelStore();
    }
}
