package com.chartboost.sdk.impl;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.home.KeyboardHomeFragment;
import app.home.PagerItems;

/**
 * Titles the home's tabs.
 */
public final class v3_2 implements TabLayoutMediator.TabConfigurationStrategy {
    private final KeyboardHomeFragment fragment;

    public v3_2(KeyboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(PagerItems.INSTANCE.tabs.get(position).name);
    }
}
