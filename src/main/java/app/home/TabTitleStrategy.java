/*
 * Sets each home tab's text to the name of the tab at the same position in the shared PagerItems
 * list, so that list must hold at least as many tabs as the pager has pages.
 */
package app.home;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Titles the home's tabs.
 */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    private final KeyboardHomeFragment fragment;

    public TabTitleStrategy(KeyboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(PagerItems.INSTANCE.tabs.get(position).name);
    }
}
