/*
 * Holds a LinearLayout root with a ButtonView and a RatingBar, all supplied by the caller, with no
 * lookup or check.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;

import com.ralvovel.walltime.components.buttons.ButtonView;

import androidx.viewbinding.ViewBinding;

public final class RatingBinding implements ViewBinding {
    /**
     * The root of the layout
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ButtonView button;
    @NonNull
    public final RatingBar ratingBar;

    /**
     * Stores the three views unchanged; getRoot returns the LinearLayout.
     */
    public RatingBinding(
            final @NonNull LinearLayout root,
            final @NonNull ButtonView button,
            final @NonNull RatingBar ratingBar) {
        this.root = root;
        this.button = button;
        this.ratingBar = ratingBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
