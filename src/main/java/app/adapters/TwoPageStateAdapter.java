/*
 * Supplies the two pages of a ViewPager2 and builds a new fragment each time the pager asks for
 * one.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.store2.CategoryListFragment;
import app.store2.PackListFragment;

public final class TwoPageStateAdapter extends FragmentStateAdapter {
    public TwoPageStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final int getItemCount() {
        // Fixed at two pages. createFragment treats every position other than 0 as the second
        // page.
        return 2;
    }

    /**
     * Page 0 is the "Categories" tab, page 1 the "All" tab.
     */
    @Override
    public final Fragment createFragment(int position) {
        return position == 0 ? new CategoryListFragment() : new PackListFragment();
    }
}
