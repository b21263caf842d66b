/*
 * Wraps an already inflated alert layout whose root is a LinearLayout, and holds its icon, title
 * and subtitle views. inflate looks up each child by id in a fixed order and builds the binding.
 * getRoot returns the root, which is also stored as container.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    public AlertBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
            @NonNull TextView subtitleView, @NonNull TextView titleView,
            @NonNull LinearLayout container) {
        this.root = root;
        this.icon = icon;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.container = container;
    }

    @NonNull
    public static AlertBinding inflate(@NonNull View root) {
        // i always holds the id of the lookup in progress, so the exception below names the first
        // view that was not found; lookups after it are never tried.
        int i = R.id.alert_icon;
        ImageView icon = ((ImageView) ViewBindings.findChildViewById(root, i));
        if (icon != null) {
            i = R.id.alert_subtitle;
            TextView subtitleView = ((TextView) ViewBindings.findChildViewById(root, i));
            if (subtitleView != null) {
                i = R.id.alert_title;
                TextView titleView = ((TextView) ViewBindings.findChildViewById(root, i));
                if (titleView != null) {
                    // The root serves as both root and container; a root that is not a
                    // LinearLayout fails this cast with ClassCastException.
                    LinearLayout container = ((LinearLayout) root);
                    return new AlertBinding(container, icon, subtitleView, titleView,
                        container);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
