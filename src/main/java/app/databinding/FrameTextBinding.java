/*
 * Inflates the params_collection_header layout and keeps its FrameLayout root and the TextView
 * found by R.id.text.
 */
package app.databinding;

import com.ralvovel.walltime.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ralvovel.walltime.components.TextView;

import androidx.viewbinding.ViewBinding;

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

    /**
     * Inflates unattached so the parent's layout params apply, then adds the view only when
     * attachToParent is true; a null parent is allowed only when it is false.
     */
    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.params_collection_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts the root to FrameLayout and resolves the single text child by id.
     */
    @NonNull
    public static FrameTextBinding bind(@NonNull View rootView) {
        return new FrameTextBinding(
                (FrameLayout) rootView,
                BindingViews.require(rootView, R.id.text));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
