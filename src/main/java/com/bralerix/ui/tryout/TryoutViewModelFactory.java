/*
 * Gives the try-out keyboard activity's default view-model factory each time it is invoked,
 * reading it from the activity at call time rather than at construction.
 */
package com.bralerix.ui.tryout;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * The try-out page's view-model factory.
 */
public final class TryoutViewModelFactory implements Function0<ViewModelProvider.Factory> {
    private final TryoutKeyboardActivity activity;

    public TryoutViewModelFactory(TryoutKeyboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
