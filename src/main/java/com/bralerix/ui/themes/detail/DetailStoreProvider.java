/*
 * Gives the theme detail activity's own view-model store when invoked, reading it at call time
 * rather than when this object is built.
 */
package com.bralerix.ui.themes.detail;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/**
 * The detail page's view-model store.
 */
public final class DetailStoreProvider implements Function0<ViewModelStore> {
    private final ThemeDetailActivity activity;

    public DetailStoreProvider(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
