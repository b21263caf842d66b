/*
 * Inflates the card_header_info layout into a view meant for a ChipGroup and keeps its
 * LinearLayout root, an icon and a text. The two-argument inflate never attaches, while the
 * three-argument one can add the result to the group afterwards. bind checks each required child
 * and throws a NullPointerException naming the first missing id. The content field holds the same
 * LinearLayout as root, because bind passes that view for both.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderInfoCardBinding implements ViewBinding {
    /**
     * The root of the layout
     */
    @NonNull
    public final LinearLayout root;
    /**
     * [ImageView] R.id.icon
     */
    @NonNull
    public final ImageView icon;
    /**
     * The root of the layout
     */
    @NonNull
    public final LinearLayout content;
    /**
     * [TextView] R.id.text
     */
    @NonNull
    public final TextView text;

    /**
     * Uses the ChipGroup only as the source of layout params; the view is not added to it, so the
     * caller decides where it goes.
     */
    public static HeaderInfoCardBinding inflate(
            final @NonNull LayoutInflater inflater,
            final @NonNull ChipGroup parent) {
        View viewRoot = inflater.inflate(R.layout.card_header_info, parent, false);
        return bind(viewRoot);
    }

    /**
     * With attachToParent true the chip is also added to the end of the parent.
     */
    public static HeaderInfoCardBinding inflate(
            final @NonNull LayoutInflater inflater,
            final @NonNull ChipGroup parent,
            final boolean attachToParent) {
        // Builds the binding first and attaches only afterwards, so a missing child throws before
        // the parent is changed.
        HeaderInfoCardBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.root);
        }
        return binding;
    }

    /**
     * Looks up icon before casting the root, so a missing icon is reported even if the root is not
     * a LinearLayout; a root of another type then fails the cast with ClassCastException.
     */
    private static HeaderInfoCardBinding bind(final @NonNull View view) {
        @NonNull
        final ImageView icon;
        final int icon0 = R.id.icon;
        icon = (ImageView) ViewBindings.findChildViewById(view, icon0);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(icon0));
        }
        // The root is used both as the binding's root and as its content, so both fields point at
        // one view.
        final LinearLayout v = (LinearLayout) view;
        @NonNull
        final TextView text;
        final int text0 = R.id.text;
        text = (TextView) ViewBindings.findChildViewById(view, text0);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(text0));
        }
        // root and content receive the same view v, so changes made through content apply to the
        // root itself.
        return new HeaderInfoCardBinding(
                v,
                icon,
                v,
                text);
    }

    public HeaderInfoCardBinding(
            final @NonNull LinearLayout root,
            final @NonNull ImageView icon,
            final @NonNull LinearLayout content,
            final @NonNull TextView text) {
        this.root = root;
        this.icon = icon;
        this.content = content;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
