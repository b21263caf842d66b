/*
 * Holds a LinearLayout root and the TextView label inside it, supplied by the caller.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ralvovel.walltime.components.TextView;

import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements ViewBinding {
    /**
     * The root of the layout
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView label;

    /**
     * Stores both views unchanged; getRoot returns the LinearLayout.
     */
    public LabelBinding(
            final @NonNull LinearLayout root,
            final @NonNull TextView label) {
        this.root = root;
        this.label = label;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
