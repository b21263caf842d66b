/*
 * Inflates the setting_header layout and keeps its FrameLayout root and the TextView found by
 * R.id.text, with the lookup done inline in inflate.
 */
package app.databinding;

import android.view.View;
import com.ralvovel.walltime.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ralvovel.walltime.components.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextFrameBinding implements ViewBinding {
    /**
     * The root of the layout
     */
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView text;

    public TextFrameBinding(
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

    /**
     * Inflates layout setting_header (a section header of the settings list).
     */
    @NonNull
    public static TextFrameBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Adding to the parent comes before the text lookup, so a missing text view throws after
        // the header is already attached; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.setting_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing text view throws a NullPointerException naming R.id.text; otherwise the root
        // is cast to FrameLayout, which fails for any other root type.
        TextView text = ViewBindings.findChildViewById(root, R.id.text);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.text)));
        }
        return new TextFrameBinding((FrameLayout) root, text);
    }
}
