/*
 * Holds a LinearLayout root and its TextView label, passed in by the caller, with the same shape
 * as LabelBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ralvovel.walltime.components.TextView;

import androidx.viewbinding.ViewBinding;

public final class LabelCardBinding implements ViewBinding {
    /**
     * The root of the layout
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView label;

    /**
     * Keeps the views exactly as given; nothing is looked up here.
     */
    public LabelCardBinding(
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
