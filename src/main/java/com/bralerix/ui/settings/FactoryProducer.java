/*
 * Gives the app menu activity's default view-model factory each time it is invoked, reading it
 * from the activity at call time rather than at construction.
 */
package com.bralerix.ui.settings;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * The app menu's view-model factory.
 */
public final class FactoryProducer implements Function0<ViewModelProvider.Factory> {
    private final AppSettingsActivity activity;

    public FactoryProducer(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
