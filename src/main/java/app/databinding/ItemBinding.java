/*
 * Inflates or binds a card with a subtitle, a button and a nested second card. inflate creates the
 * view, and bind finds the three children and wraps them with the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonView;

/**
 * Binding of card_personal_add: the card shown after the personal packs while more packs may be made.
 */
public final class ItemBinding implements ViewBinding {
    @NonNull
    public final CardView root;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ButtonView button;
    @NonNull
    public final CardView secondCard;

    public ItemBinding(@NonNull CardView root, @NonNull TextView subtitle, @NonNull ButtonView button, @NonNull CardView secondCard) {
        this.root = root;
        this.subtitle = subtitle;
        this.button = button;
        this.secondCard = secondCard;
    }

    /**
     * Inflates detached so the parent supplies layout params, then adds the view afterwards on
     * request. attachToParent true needs a non-null parent.
     */
    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_personal_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in argument order (subtitle, button, second_card), and the first missing one
     * throws from BindingViews.require. Each result is cast to its constructor parameter type, so
     * a view of the wrong class throws ClassCastException. The root must be a CardView.
     */
    @NonNull
    public static ItemBinding bind(@NonNull View rootView) {
        return new ItemBinding(
                (CardView) rootView,
                BindingViews.require(rootView, R.id.subtitle),
                BindingViews.require(rootView, R.id.button),
                BindingViews.require(rootView, R.id.second_card));
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }
}
