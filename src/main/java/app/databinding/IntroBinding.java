/*
 * Holds the views of a pager screen: a ViewPager2 with a page indicator, a TextSwitcher, a timing
 * label, and complete and notActive buttons. The caller finds the views and passes them in, and
 * getRoot returns the outer LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonView;
import com.rd.PageIndicatorView;

/**
 * Views of the add_custom_wall layout (the screen that picks one image a slot).
 */
public final class IntroBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ButtonView complete;
    @NonNull
    public final ButtonView notActive;
    @NonNull
    public final PageIndicatorView pageIndicatorView;
    @NonNull
    public final TextSwitcher time;
    @NonNull
    public final TextView timing;
    /**
     * A LinearLayout separate from root. Both are stored, and getRoot returns root, not this one.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores the eight views in the given order without any checks.
     */
    public IntroBinding(@NonNull LinearLayout root, @NonNull ButtonView complete, @NonNull ButtonView notActive,
            @NonNull PageIndicatorView pageIndicatorView, @NonNull TextSwitcher time, @NonNull TextView timing,
            @NonNull LinearLayout rootLayout, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.complete = complete;
        this.notActive = notActive;
        this.pageIndicatorView = pageIndicatorView;
        this.time = time;
        this.timing = timing;
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
