package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ProgressButtonView;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Form layout with a scroll view, header texts, a progress button and chips.
 */
public final class ScrollableFormBinding implements ViewBinding {
    /**
     * The root of the layout
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ProgressButtonView progressButton;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final TextView title;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final LinearLayout actions;

    /**
     * Nine positional arguments. icon and image are both ImageViews, and title and subtitle are
     * both TextViews, so swapping either pair is not caught at compile time.
     */
    public ScrollableFormBinding(
            final @NonNull RelativeLayout root,
            final @NonNull ImageView icon,
            final @NonNull ProgressButtonView progressButton,
            final @NonNull ChipGroup chipGroup,
            final @NonNull TextView title,
            final @NonNull NestedScrollView scrollView,
            final @NonNull ImageView image,
            final @NonNull TextView subtitle,
            final @NonNull LinearLayout actions) {
        this.root = root;
        this.icon = icon;
        this.progressButton = progressButton;
        this.chipGroup = chipGroup;
        this.title = title;
        this.scrollView = scrollView;
        this.image = image;
        this.subtitle = subtitle;
        this.actions = actions;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
