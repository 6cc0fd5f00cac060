/*
 * Called as the home app bar scrolls. An offset of exactly 0 means fully expanded: the tabs get
 * the expanded background drawable and the toolbar the expanded colour. Any other offset, which is
 * negative as the bar collapses, paints both with the neon colour.
 */
package app.home;

import com.google.android.material.appbar.AppBarLayout;

import databinding.KeyboardHomeBinding;

/**
 * Gives the home's tabs their expanded look while the app bar is fully open, the neon one otherwise.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private final KeyboardHomeFragment fragment;

    public AppBarOffsetListener(KeyboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        KeyboardHomeBinding binding = (KeyboardHomeBinding) fragment.binding;
        if (verticalOffset == 0) {
            binding.tabLayout.setBackground(fragment.expandedTabBackground);
            binding.toolBar.setBackgroundColor(fragment.expandedColor);
        } else {
            binding.tabLayout.setBackgroundColor(fragment.neonColor);
            binding.toolBar.setBackgroundColor(fragment.neonColor);
        }
    }
}
