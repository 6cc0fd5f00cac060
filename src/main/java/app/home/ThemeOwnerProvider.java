package app.home;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * The owner of the theme tab.s view model: the theme tab.
 */
public final class ThemeOwnerProvider implements Function0<ViewModelStoreOwner> {
    private final ThemeHomeFragment fragment;

    public ThemeOwnerProvider(ThemeHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        return fragment;
    }
}
