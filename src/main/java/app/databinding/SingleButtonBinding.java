/*
 * Inflates the dialog_subscription layout and keeps its LinearLayout root and the ButtonView found
 * by R.id.button, with the lookup done inline in inflate.
 */
package app.databinding;

import android.view.View;
import com.ralvovel.walltime.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ralvovel.walltime.components.buttons.ButtonView;

import androidx.viewbinding.ViewBinding;

public final class SingleButtonBinding implements ViewBinding {
    /**
     * The root of the layout
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ButtonView button;

    public SingleButtonBinding(
            final @NonNull LinearLayout root,
            final @NonNull ButtonView button) {
        this.root = root;
        this.button = button;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates layout dialog_subscription (the subscription confirmation).
     */
    @NonNull
    public static SingleButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is added to the parent before the button lookup, so a failed lookup leaves the
        // inflated view attached; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A null result throws a NullPointerException naming R.id.button; otherwise the root must
        // be a LinearLayout for the cast to pass.
        ButtonView button = ViewBindings.findChildViewById(root, R.id.button);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.button)));
        }
        return new SingleButtonBinding((LinearLayout) root, button);
    }
}
