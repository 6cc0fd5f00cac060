/*
 * Gives the theme detail activity's default view-model factory each time it is invoked, reading it
 * from the activity at call time rather than at construction.
 */
package com.bralerix.ui.themes.detail;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * The detail page's view-model factory.
 */
public final class DetailViewModelFactory implements Function0<ViewModelProvider.Factory> {
    private final ThemeDetailActivity activity;

    public DetailViewModelFactory(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
