package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.ralvovel.walltime.components.buttons.ButtonView;

import androidx.viewbinding.ViewBinding;

/**
 * A single button wrapped in a CardView root. Both references are required.
 */
public final class ButtonCardBinding implements ViewBinding {
    /**
     * The root of the layout
     */
    @NonNull
    public final CardView root;
    @NonNull
    public final ButtonView button;

    public ButtonCardBinding(
            final @NonNull CardView root,
            final @NonNull ButtonView button) {
        this.root = root;
        this.button = button;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
