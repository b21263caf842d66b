package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ralvovel.walltime.components.buttons.ButtonView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one button in a LinearLayout root. Both must be non-null.
 */
public final class SingleButtonBinding implements ViewBinding {
    /**
     * The root of the layout
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ButtonView button;

    public SingleButtonBinding(
            final @NonNull LinearLayout root,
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
