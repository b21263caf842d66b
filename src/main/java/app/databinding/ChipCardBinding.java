/*
 * Inflates the card_personal_pack layout and keeps typed references to its CardView root and 29
 * child views. inflate creates the view tree and bind resolves each child by id through
 * BindingViews.require, in the order of the constructor's parameters. The constructor only stores
 * what it receives, and getRoot returns the CardView so callers can add the card to a list or
 * parent.
 */
package app.databinding;

import com.ralvovel.walltime.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
    /**
     * A CardView distinct from root, found under it by R.id.card; the root itself is the top view
     * of the inflated layout.
     */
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
    @NonNull
    public final ImageView imageMain;
    @NonNull
    public final TextView name;
    /**
     * Typed as a plain View, so card-specific methods need a cast by the caller.
     */
    @NonNull
    public final View cardView;
    @NonNull
    public final ButtonView buttonStart;
    @NonNull
    public final ButtonView buttonStop;
    @NonNull
    public final ButtonView buttonDelete;
    @NonNull
    public final ButtonView buttonEdit;
    @NonNull
    public final ImageView unselectedMark;
    @NonNull
    public final ImageView checkMark;
    @NonNull
    public final View overlay;
    @NonNull
    public final LinearLayout selectedOverlay;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View placeholder;

    /**
     * Stores all 30 views unchanged. Many parameters share a type (several LinearLayouts,
     * ImageViews, TextViews and ButtonViews), so a swapped pair in a call still compiles and binds
     * the wrong view; argument order must match this list exactly.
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
            final @NonNull TextView subtitle,
            final @NonNull ImageView imageMain,
            final @NonNull TextView name,
            final @NonNull View cardView,
            final @NonNull ButtonView buttonStart,
            final @NonNull ButtonView buttonStop,
            final @NonNull ButtonView buttonDelete,
            final @NonNull ButtonView buttonEdit,
            final @NonNull ImageView unselectedMark,
            final @NonNull ImageView checkMark,
            final @NonNull View overlay,
            final @NonNull LinearLayout selectedOverlay,
            final @NonNull TextView titleView,
            final @NonNull ImageView imageView,
            final @NonNull View placeholder) {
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
        this.imageMain = imageMain;
        this.name = name;
        this.cardView = cardView;
        this.buttonStart = buttonStart;
        this.buttonStop = buttonStop;
        this.buttonDelete = buttonDelete;
        this.buttonEdit = buttonEdit;
        this.unselectedMark = unselectedMark;
        this.checkMark = checkMark;
        this.overlay = overlay;
        this.selectedOverlay = selectedOverlay;
        this.titleView = titleView;
        this.imageView = imageView;
        this.placeholder = placeholder;
    }

    /**
     * Inflates with attachToRoot false so the parent still provides layout params, and attaches
     * afterwards only on request; attachToParent true requires a non-null parent.
     */
    @NonNull
    public static ChipCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_personal_pack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts the root to CardView, which throws ClassCastException if the layout's top view
     * differs, then resolves 29 children by id.
     */
    @NonNull
    public static ChipCardBinding bind(@NonNull View rootView) {
        // Each require call fills the constructor parameter in the same position, for example
        // R.id.row_one goes to rowOne and R.id.check_mark to checkMark, so a new view needs its id
        // inserted at the matching place in both lists.
        return new ChipCardBinding(
                (CardView) rootView,
                BindingViews.require(rootView, R.id.frame),
                BindingViews.require(rootView, R.id.content),
                BindingViews.require(rootView, R.id.actions),
                BindingViews.require(rootView, R.id.footer),
                BindingViews.require(rootView, R.id.button),
                BindingViews.require(rootView, R.id.card),
                BindingViews.require(rootView, R.id.details),
                BindingViews.require(rootView, R.id.row_one),
                BindingViews.require(rootView, R.id.row_two),
                BindingViews.require(rootView, R.id.row_three),
                BindingViews.require(rootView, R.id.chip_group),
                BindingViews.require(rootView, R.id.icon),
                BindingViews.require(rootView, R.id.header),
                BindingViews.require(rootView, R.id.title),
                BindingViews.require(rootView, R.id.subtitle),
                BindingViews.require(rootView, R.id.image_main),
                BindingViews.require(rootView, R.id.name),
                BindingViews.require(rootView, R.id.cardView),
                BindingViews.require(rootView, R.id.button_start),
                BindingViews.require(rootView, R.id.button_stop),
                BindingViews.require(rootView, R.id.button_delete),
                BindingViews.require(rootView, R.id.button_edit),
                BindingViews.require(rootView, R.id.unselected_mark),
                BindingViews.require(rootView, R.id.check_mark),
                BindingViews.require(rootView, R.id.overlay),
                BindingViews.require(rootView, R.id.selected_overlay),
                BindingViews.require(rootView, R.id.title_view),
                BindingViews.require(rootView, R.id.image_view),
                BindingViews.require(rootView, R.id.placeholder));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
