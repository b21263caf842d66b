package app.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * ViewPager2 adapter that always reports exactly two pages, whatever the fragment manager holds.
 */
public final class TwoPageStateAdapter extends FragmentStateAdapter {
    public TwoPageStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final int getItemCount() {
        return 2;
    }
}
