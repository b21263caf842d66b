/*
 * Holds a NestedScrollView root and the EditText inside it, taken from the views the caller passes
 * in.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollEditBinding implements ViewBinding {
    /**
     * The root of the layout
     */
    @NonNull
    public final NestedScrollView root;
    @NonNull
    public final EditText editText;

    /**
     * Keeps root and editText from the arguments, and getRoot returns the scroll view.
     */
    public ScrollEditBinding(
            final @NonNull NestedScrollView root,
            final @NonNull ImageView image,
            final @NonNull RelativeLayout layout,
            final @NonNull EditText editText) {
        this.root = root;
        this.editText = editText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
