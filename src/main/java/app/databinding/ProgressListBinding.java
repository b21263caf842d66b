package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for a list row with a progress bar. The root is a RelativeLayout.
 */
public final class ProgressListBinding implements ViewBinding {
    /**
     * The root of the layout
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ButtonView firstButton;
    @NonNull
    public final ButtonView secondButton;
    @NonNull
    public final LinearLayout actions;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView status;
    @NonNull
    public final LinearProgressIndicator progressIndicator;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView value;
    @NonNull
    public final TextView hint;

    /**
     * Fourteen positional arguments. The two buttons and the five TextViews (title, subtitle,
     * status, label, value, hint) share types, so the argument order must match the field order or
     * text lands in the wrong view without any compile error.
     */
    public ProgressListBinding(
            final @NonNull RelativeLayout root,
            final @NonNull ButtonView firstButton,
            final @NonNull ButtonView secondButton,
            final @NonNull LinearLayout actions,
            final @NonNull ChipGroup chipGroup,
            final @NonNull ImageView icon,
            final @NonNull TextView title,
            final @NonNull TextView subtitle,
            final @NonNull TextView status,
            final @NonNull LinearProgressIndicator progressIndicator,
            final @NonNull LinearLayout container,
            final @NonNull TextView label,
            final @NonNull TextView value,
            final @NonNull TextView hint) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.actions = actions;
        this.chipGroup = chipGroup;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.status = status;
        this.progressIndicator = progressIndicator;
        this.container = container;
        this.label = label;
        this.value = value;
        this.hint = hint;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
