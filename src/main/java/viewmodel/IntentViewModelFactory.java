/*
 * A ViewModelProvider factory chosen by kind, and only kind 1 exists. That kind builds the DIY
 * save page's view model from the CustomTheme serialized into the intent. Any other kind throws,
 * and the requested class is never checked, so callers must ask for DiyThemeSaveViewModel.
 */
package viewmodel;

import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import diy.CustomTheme;
import diy.DiyThemeSaveViewModel;

/**
 * Builds a page's view model from its intent, by kind: 1 the DIY save page's.
 */
public final class IntentViewModelFactory implements ViewModelProvider.Factory {
    private final Intent intent;
    private final int kind;

    public IntentViewModelFactory(Intent intent, int kind) {
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (kind != 1) {
            throw new IllegalArgumentException("Unknown view model kind " + kind);
        }
        // A missing extra passes null to the view model's constructor.
        return (T) new DiyThemeSaveViewModel((CustomTheme) intent.getSerializableExtra(DiyThemeSaveViewModel.EXTRA_CUSTOM_THEME));
    }
}
