/*
 * Gives the app menu activity's own view-model store when invoked, reading it at call time, so it
 * serves whichever store the activity holds then.
 */
package com.bralerix.ui.settings;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/**
 * The app menu's view-model store.
 */
public final class StoreProducer implements Function0<ViewModelStore> {
    private final AppSettingsActivity activity;

    public StoreProducer(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
