package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonView;
import com.ralvovel.walltime.components.buttons.ProgressButtonView;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Same field set as ExpandedCardBinding, but the root is a LinearLayout and the CardView appears
 * only as card.
 */
public final class CollapsedCardBinding implements ViewBinding {
    /**
     * The root of the layout
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final ProgressButtonView progressButton;
    @NonNull
    public final LinearLayout actions;
    @NonNull
    public final ButtonView button;
    @NonNull
    public final CardView card;
    @NonNull
    public final LinearLayout details;
    @NonNull
    public final LinearLayout rowOne;
    @NonNull
    public final LinearLayout rowTwo;
    @NonNull
    public final LinearLayout rowThree;
    @NonNull
    public final LinearLayout rowFour;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView description;

    /**
     * Eighteen positional arguments. Several share a type (four row layouts, three TextViews,
     * three LinearLayout containers), so a reordering mistake is not caught by the compiler and
     * silently binds the wrong view.
     */
    public CollapsedCardBinding(
            final @NonNull LinearLayout root,
            final @NonNull FrameLayout frame,
            final @NonNull LinearLayout content,
            final @NonNull ProgressButtonView progressButton,
            final @NonNull LinearLayout actions,
            final @NonNull ButtonView button,
            final @NonNull CardView card,
            final @NonNull LinearLayout details,
            final @NonNull LinearLayout rowOne,
            final @NonNull LinearLayout rowTwo,
            final @NonNull LinearLayout rowThree,
            final @NonNull LinearLayout rowFour,
            final @NonNull ChipGroup chipGroup,
            final @NonNull ImageView icon,
            final @NonNull RelativeLayout header,
            final @NonNull TextView title,
            final @NonNull TextView subtitle,
            final @NonNull TextView description) {
        this.root = root;
        this.frame = frame;
        this.content = content;
        this.progressButton = progressButton;
        this.actions = actions;
        this.button = button;
        this.card = card;
        this.details = details;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.chipGroup = chipGroup;
        this.icon = icon;
        this.header = header;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
