/*
 * A ViewPager2 adapter whose page count is the size of the shared tab list and which builds, for
 * each position, a new theme fragment carrying that tab's key and name as arguments. It reads the
 * list live, so changes to the list need a notifyDataSetChanged call before the pager shows them.
 */
package pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.home.KeyboardHomeFragment;
import app.home.PagerItems;
import app.home.ThemeHomeFragment;

/**
 * The home's pager: a theme tab per web API tab.
 */
public final class HomePagerAdapter extends FragmentStateAdapter {
    private final PagerItems pagerItems;

    public HomePagerAdapter(KeyboardHomeFragment fragment, PagerItems pagerItems) {
        super(fragment);
        this.pagerItems = pagerItems;
    }

    @Override
    public Fragment createFragment(int position) {
        Bundle arguments = new Bundle();
        // The position indexes the tab list directly, so it must stay below getItemCount; each
        // call builds a fresh fragment rather than reusing one.
        arguments.putString("request_api_key", pagerItems.tabs.get(position).key);
        arguments.putString("tab_name", pagerItems.tabs.get(position).name);
        ThemeHomeFragment fragment = new ThemeHomeFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return pagerItems.tabs.size();
    }
}
