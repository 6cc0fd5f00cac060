package app.home;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * The owner of the home's view model: the home fragment.
 */
public final class KeyboardOwnerProvider implements Function0<ViewModelStoreOwner> {
    private final KeyboardHomeFragment fragment;

    public KeyboardOwnerProvider(KeyboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        return fragment;
    }
}
