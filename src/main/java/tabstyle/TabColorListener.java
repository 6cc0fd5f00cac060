package tabstyle;

import com.google.android.material.tabs.TabLayout;

import kotlin.Pair;

/**
 * Colours the home tabs: the selected one in the first colour, the others in the second.
 */
public final class TabColorListener implements TabLayout.OnTabSelectedListener {
    public TabColorListener(TabLayout tabLayout, Pair<Integer, Integer> colors) {
        tabLayout.setTabTextColors(colors.getSecond(), colors.getFirst());
        tabLayout.setSelectedTabIndicatorColor(colors.getFirst());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tab.view.setAlpha(1f);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.view.setAlpha(0.8f);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
