/*
 * Holds the RelativeLayout root of a panel together with its AnimationView and divider, all
 * supplied by the caller.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.ralvovel.walltime.components.AnimationView;

import androidx.viewbinding.ViewBinding;

public final class AnimatedPanelBinding implements ViewBinding {
    /**
     * The root of the layout
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final AnimationView animation;
    @NonNull
    public final View divider;

    /**
     * Stores the three views as given and performs no lookup or check of its own.
     */
    public AnimatedPanelBinding(
            final @NonNull RelativeLayout root,
            final @NonNull AnimationView animation,
            final @NonNull View divider) {
        this.root = root;
        this.animation = animation;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
