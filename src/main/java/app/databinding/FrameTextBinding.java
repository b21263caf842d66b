package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ralvovel.walltime.components.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A TextView inside a FrameLayout root, with the same shape as TextFrameBinding.
 */
public final class FrameTextBinding implements ViewBinding {
    /**
     * The root of the layout
     */
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView text;

    public FrameTextBinding(
            final @NonNull FrameLayout root,
            final @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
