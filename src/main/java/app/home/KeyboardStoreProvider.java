/*
 * Supplies the view model store lazily: each call asks the owner provider for the owner and
 * returns that owner's current store.
 */
package app.home;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/**
 * The home view model's store, from its owner.
 */
public final class KeyboardStoreProvider implements Function0<ViewModelStore> {
    private final KeyboardOwnerProvider owner;

    public KeyboardStoreProvider(KeyboardOwnerProvider owner) {
        this.owner = owner;
    }

    @Override
    public ViewModelStore invoke() {
        return owner.invoke().getViewModelStore();
    }
}
