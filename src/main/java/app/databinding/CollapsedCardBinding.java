/*
 * Inflates the card_collection_library layout and keeps typed references to its LinearLayout root
 * and 28 child views, among them a progress button, four detail rows, a chip group, title texts
 * and selection icons. inflate builds the view tree, and bind resolves each child by id through
 * BindingViews.require in the order of the constructor's parameters before the constructor stores
 * them. The field set and ids match ExpandedCardBinding, so code can treat the children of both
 * cards alike, but here the root is a LinearLayout rather than a CardView.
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
import com.ralvovel.walltime.components.buttons.ProgressButtonView;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;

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
    /**
     * A CardView child found by R.id.card; it is not the root, which in this layout is a
     * LinearLayout.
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
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView titleShadow;
    @NonNull
    public final ImageView previewImage;
    /**
     * Typed as a plain View, so callers needing a more specific type must cast it.
     */
    @NonNull
    public final View bodyView;
    @NonNull
    public final ButtonView startButton;
    @NonNull
    public final ButtonView removeButton;
    @NonNull
    public final LinearLayout controls;
    @NonNull
    public final ImageView selectedIcon;
    @NonNull
    public final ImageView unselectedIcon;
    @NonNull
    public final LinearLayout previewView;
    @NonNull
    public final ImageView previewIndicator;

    /**
     * Stores all 29 views as given. Several parameters share a type, such as the four row
     * LinearLayouts and the many TextViews, so an argument out of place still compiles and swaps
     * two views silently.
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
            final @NonNull TextView description,
            final @NonNull TextView titleText,
            final @NonNull TextView titleShadow,
            final @NonNull ImageView previewImage,
            final @NonNull View bodyView,
            final @NonNull ButtonView startButton,
            final @NonNull ButtonView removeButton,
            final @NonNull LinearLayout controls,
            final @NonNull ImageView selectedIcon,
            final @NonNull ImageView unselectedIcon,
            final @NonNull LinearLayout previewView,
            final @NonNull ImageView previewIndicator) {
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
        this.titleText = titleText;
        this.titleShadow = titleShadow;
        this.previewImage = previewImage;
        this.bodyView = bodyView;
        this.startButton = startButton;
        this.removeButton = removeButton;
        this.controls = controls;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
        this.previewView = previewView;
        this.previewIndicator = previewIndicator;
    }

    /**
     * Inflates without attaching so the parent's layout params apply, then adds the view to the
     * end of the parent only when attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static CollapsedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_collection_library, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts the root to LinearLayout, which throws ClassCastException if the inflated layout's top
     * view is another type.
     */
    @NonNull
    public static CollapsedCardBinding bind(@NonNull View rootView) {
        // The ids follow the constructor order one for one, for example R.id.progress_button goes
        // to progressButton and R.id.row_four to rowFour; inserting a view means editing both
        // lists at the same position.
        return new CollapsedCardBinding(
                (LinearLayout) rootView,
                BindingViews.require(rootView, R.id.frame),
                BindingViews.require(rootView, R.id.content),
                BindingViews.require(rootView, R.id.progress_button),
                BindingViews.require(rootView, R.id.actions),
                BindingViews.require(rootView, R.id.button),
                BindingViews.require(rootView, R.id.card),
                BindingViews.require(rootView, R.id.details),
                BindingViews.require(rootView, R.id.row_one),
                BindingViews.require(rootView, R.id.row_two),
                BindingViews.require(rootView, R.id.row_three),
                BindingViews.require(rootView, R.id.row_four),
                BindingViews.require(rootView, R.id.chip_group),
                BindingViews.require(rootView, R.id.icon),
                BindingViews.require(rootView, R.id.header),
                BindingViews.require(rootView, R.id.title),
                BindingViews.require(rootView, R.id.subtitle),
                BindingViews.require(rootView, R.id.description),
                BindingViews.require(rootView, R.id.title_text),
                BindingViews.require(rootView, R.id.title_shadow),
                BindingViews.require(rootView, R.id.preview_image),
                BindingViews.require(rootView, R.id.body_view),
                BindingViews.require(rootView, R.id.start_button),
                BindingViews.require(rootView, R.id.remove_button),
                BindingViews.require(rootView, R.id.controls),
                BindingViews.require(rootView, R.id.selected_icon),
                BindingViews.require(rootView, R.id.unselected_icon),
                BindingViews.require(rootView, R.id.preview_view),
                BindingViews.require(rootView, R.id.preview_indicator));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
