package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvovel.walltime.components.AnimationView;
import com.ralvovel.walltime.components.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * ConstraintLayout root holding an animation view and a text view. getRoot returns the constraint
 * layout.
 */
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

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
