/*
 * Gives typed access to the views of the main_screen layout. inflate creates the layout, and bind
 * looks up each required child by id, failing at once if one is absent, so the fields can be used
 * without null checks. The root must be a NestedScrollView. The two pagers each come with a page
 * indicator and a progress placeholder.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.ralvovel.walltime.R;
import com.rd.PageIndicatorView;

/**
 * Binding of main_screen: the library carousel (card*) and the personal-pack carousel, each with
 * its loading placeholder and page indicator.
 */
public final class MainScreenBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView root;
    @NonNull
    public final ViewPager2 cardPager;
    @NonNull
    public final PageIndicatorView cardIndicator;
    @NonNull
    public final ProgressBar cardPlaceholder;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final PageIndicatorView indicator;
    @NonNull
    public final ProgressBar placeholder;

    public MainScreenBinding(@NonNull NestedScrollView root, @NonNull ViewPager2 cardPager, @NonNull PageIndicatorView cardIndicator, @NonNull ProgressBar cardPlaceholder, @NonNull ViewPager2 pager, @NonNull PageIndicatorView indicator, @NonNull ProgressBar placeholder) {
        this.root = root;
        this.cardPager = cardPager;
        this.cardIndicator = cardIndicator;
        this.cardPlaceholder = cardPlaceholder;
        this.pager = pager;
        this.indicator = indicator;
        this.placeholder = placeholder;
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still uses parent to build the layout params. Adding
        // the view by hand afterwards gives the same result as attaching, but parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.main_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View rootView) {
        // If the layout root is of another type, this cast throws ClassCastException.
        return new MainScreenBinding(
                (NestedScrollView) rootView,
                require(rootView, R.id.card_pager),
                require(rootView, R.id.card_indicator),
                require(rootView, R.id.card_placeholder),
                require(rootView, R.id.pager),
                require(rootView, R.id.indicator),
                require(rootView, R.id.placeholder));
    }

    /**
     * T is inferred from the constructor parameter each result is passed to. A view of the wrong
     * class therefore fails with ClassCastException at that call rather than inside this method.
     */
    private static <T extends View> T require(View root, int id) {
        T view = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The message names the missing id by its resource name instead of its number.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }
}
