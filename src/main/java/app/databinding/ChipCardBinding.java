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
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Card layout whose root is a CardView. It has three detail rows and a chip group, and unlike the
 * other card holders it has a footer.
 */
public final class ChipCardBinding implements ViewBinding {
    /**
     * The root of the layout
     */
    @NonNull
    public final CardView root;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final LinearLayout actions;
    @NonNull
    public final LinearLayout footer;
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
    public final ChipGroup chipGroup;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    /**
     * Sixteen positional arguments. The LinearLayout containers (content, actions, footer, details
     * and the three rows) share one type, so only their order tells them apart.
     */
    public ChipCardBinding(
            final @NonNull CardView root,
            final @NonNull FrameLayout frame,
            final @NonNull LinearLayout content,
            final @NonNull LinearLayout actions,
            final @NonNull LinearLayout footer,
            final @NonNull ButtonView button,
            final @NonNull CardView card,
            final @NonNull LinearLayout details,
            final @NonNull LinearLayout rowOne,
            final @NonNull LinearLayout rowTwo,
            final @NonNull LinearLayout rowThree,
            final @NonNull ChipGroup chipGroup,
            final @NonNull ImageView icon,
            final @NonNull RelativeLayout header,
            final @NonNull TextView title,
            final @NonNull TextView subtitle) {
        this.root = root;
        this.frame = frame;
        this.content = content;
        this.actions = actions;
        this.footer = footer;
        this.button = button;
        this.card = card;
        this.details = details;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.chipGroup = chipGroup;
        this.icon = icon;
        this.header = header;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
