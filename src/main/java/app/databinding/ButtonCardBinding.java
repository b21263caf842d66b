/*
 * Inflates the card_personal_subs layout, whose root is a CardView holding one ButtonView, and
 * keeps references to both.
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

    /**
     * Inflates without attaching so the parent still supplies layout params, then adds the view to
     * the end of the parent only if asked; attachToParent true therefore requires a non-null
     * parent.
     */
    @NonNull
    public static ButtonCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_personal_subs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts the top view to CardView, which throws ClassCastException for any other root, and
     * resolves the button child through BindingViews.require by R.id.button.
     */
    @NonNull
    public static ButtonCardBinding bind(@NonNull View rootView) {
        return new ButtonCardBinding(
                (CardView) rootView,
                BindingViews.require(rootView, R.id.button));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
