/*
 * Holds the views of a tabbed pager: a RelativeLayout root, a TabLayout and a ViewPager2. The
 * caller passes all three in, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The tabLayout parameter is stored in the field named tabs.
     */
    public TabPagerBinding(@NonNull RelativeLayout root, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.tabs = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
