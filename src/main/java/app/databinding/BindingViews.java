package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Looks up the views of the hand-written bindings in this package, the way generated bindings do.
 */
final class BindingViews {
    private BindingViews() {
    }

    /** The view with this id under root; a missing view throws, naming the id. */
    static <T extends View> T require(View root, int id) {
        // findChildViewById searches root's children, not root itself. It returns null when root
        // is not a ViewGroup.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
