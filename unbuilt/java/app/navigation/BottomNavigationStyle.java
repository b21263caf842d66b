package app.navigation;

import android.content.Context;

import com.ralvovel.walltime.R;

/**
 * Bottom navigation item view using the design bottom navigation item layout and margin.
 */
public final class BottomNavigationStyle extends w9.a_2 {

    public BottomNavigationStyle(final Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }

    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }
}
