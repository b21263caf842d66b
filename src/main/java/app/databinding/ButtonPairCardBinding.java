/*
 * Holds a LinearLayout root with first and second ButtonViews supplied by the caller, with the
 * same shape as ButtonPairBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ralvovel.walltime.components.buttons.ButtonView;

import androidx.viewbinding.ViewBinding;

public final class ButtonPairCardBinding implements ViewBinding {
    /**
     * The root of the layout
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ButtonView firstButton;
    @NonNull
    public final ButtonView secondButton;

    /**
     * Stores the three views unchanged; the binding does no lookup of its own.
     */
    public ButtonPairCardBinding(
            final @NonNull LinearLayout root,
            final @NonNull ButtonView firstButton,
            final @NonNull ButtonView secondButton) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
