package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.ralvovel.walltime.components.buttons.ButtonView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a CardView, and secondCard is a separate CardView. The button is the only other view
 * kept.
 */
public final class DualCardBinding implements ViewBinding {
    /**
     * The root of the layout
     */
    @NonNull
    public final CardView root;
    @NonNull
    public final ButtonView button;
    @NonNull
    public final CardView secondCard;

    public DualCardBinding(
            final @NonNull CardView root,
            final @NonNull ButtonView button,
            final @NonNull CardView secondCard) {
        this.root = root;
        this.button = button;
        this.secondCard = secondCard;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
