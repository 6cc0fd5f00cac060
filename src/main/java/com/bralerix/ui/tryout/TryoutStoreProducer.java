/*
 * Gives the try-out keyboard activity's own view-model store when invoked, reading it at call time
 * rather than when this object is built.
 */
package com.bralerix.ui.tryout;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/**
 * The try-out page's view-model store.
 */
public final class TryoutStoreProducer implements Function0<ViewModelStore> {
    private final TryoutKeyboardActivity activity;

    public TryoutStoreProducer(TryoutKeyboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
