/*
 * Inflates the constraint_panel layout and keeps its ConstraintLayout root, an AnimationView and a
 * TextView. bind looks up the children in order and throws a NullPointerException naming the first
 * one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.AnimationView;
import com.ralvovel.walltime.components.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintPanelBinding implements ViewBinding {
    /**
     * The root of the layout
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AnimationView animation;
    @NonNull
    public final TextView text;

    public ConstraintPanelBinding(
            final @NonNull ConstraintLayout root,
            final @NonNull AnimationView animation,
            final @NonNull TextView text) {
        this.root = root;
        this.animation = animation;
        this.text = text;
    }

    /**
     * The parent has no nullness mark, yet attachToParent true calls addView on it, so it must
     * then be non-null.
     */
    @NonNull
    public static ConstraintPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.constraint_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up animation first and text only if that succeeds, so at most one missing view is
     * reported.
     */
    @NonNull
    public static ConstraintPanelBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so the exception message names the view that
        // failed; if animation is found but text is not, the message carries the resource name of
        // R.id.text.
        int id = R.id.animation;
        AnimationView animation = ViewBindings.findChildViewById(rootView, id);
        if (animation != null) {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                return new ConstraintPanelBinding((ConstraintLayout) rootView, animation, text);
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
