/*
 * Inflates the card_personal_empty layout, whose CardView root holds a ButtonView and a second
 * CardView, and keeps references to all three.
 */
package app.databinding;

import com.ralvovel.walltime.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.ralvovel.walltime.components.buttons.ButtonView;

import androidx.viewbinding.ViewBinding;

public final class DualCardBinding implements ViewBinding {
    /**
     * The root of the layout
     */
    @NonNull
    public final CardView root;
    @NonNull
    public final ButtonView button;
    /**
     * A nested CardView found by R.id.second_card, separate from the root CardView.
     */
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

    /**
     * Inflates without attaching so layout params come from the parent, then adds the view only on
     * request; attachToParent true requires a non-null parent.
     */
    @NonNull
    public static DualCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_personal_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts the root to CardView and resolves the button and second_card children by id, in
     * constructor order.
     */
    @NonNull
    public static DualCardBinding bind(@NonNull View rootView) {
        return new DualCardBinding(
                (CardView) rootView,
                BindingViews.require(rootView, R.id.button),
                BindingViews.require(rootView, R.id.second_card));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
