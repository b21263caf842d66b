/*
 * Inflates the download_collection layout and keeps its RelativeLayout root and eight child views,
 * found by ids whose names differ from the field names. bind looks the children up one at a time
 * and stops at the first one that is missing, then throws a NullPointerException that names that
 * id. The public constructor only stores views, so code that already holds them can build a
 * binding directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ProgressButtonView;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
     * Stores the nine views as given; icon and image are both ImageViews and title and subtitle
     * both TextViews, so their argument order matters.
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

    /**
     * Inflates the download screen (layout download_collection): icon is the back button, image
     * the preview, title the name, subtitle the source line, chipGroup the header chips.
     */
    @NonNull
    public static ScrollableFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent's layout params apply, then adds the view only on
        // request; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.download_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Field and id differ: progressButton is R.id.download and scrollView is
     * R.id.nestedScrollView, as well as the pairs named in the javadoc above.
     */
    @NonNull
    public static ScrollableFormBinding bind(@NonNull View root) {
        // id is reassigned before each lookup, so after a failure it holds the missing view's id.
        // For example, if back, download and headerContent are found but name is not, the message
        // names R.id.name and the later lookups are skipped.
        int id = R.id.back;
        ImageView icon = ViewBindings.findChildViewById(root, id);
        if (icon != null) {
            id = R.id.download;
            ProgressButtonView progressButton = ViewBindings.findChildViewById(root, id);
            if (progressButton != null) {
                id = R.id.headerContent;
                ChipGroup chipGroup = ViewBindings.findChildViewById(root, id);
                if (chipGroup != null) {
                    id = R.id.name;
                    TextView title = ViewBindings.findChildViewById(root, id);
                    if (title != null) {
                        id = R.id.nestedScrollView;
                        NestedScrollView scrollView = ViewBindings.findChildViewById(root, id);
                        if (scrollView != null) {
                            id = R.id.preview;
                            ImageView image = ViewBindings.findChildViewById(root, id);
                            if (image != null) {
                                id = R.id.source;
                                TextView subtitle = ViewBindings.findChildViewById(root, id);
                                if (subtitle != null) {
                                    id = R.id.actions;
                                    LinearLayout actions = ViewBindings.findChildViewById(root, id);
                                    if (actions != null) {
                                        // Reached only when all eight lookups succeeded; the root
                                        // cast throws ClassCastException if the layout's top view
                                        // is not a RelativeLayout.
                                        return new ScrollableFormBinding((RelativeLayout) root, icon, progressButton, chipGroup,
                                                title, scrollView, image, subtitle, actions);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; getResourceName turns the id held in id into a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
