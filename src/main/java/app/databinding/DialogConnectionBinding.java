/*
 * Inflates or binds a dialog with a single button. inflate creates the view, and bind finds the
 * button and wraps both.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.buttons.ButtonView;

/**
 * Views of the dialog_connection layout (the no-network dialog): the root and its one button.
 */
public final class DialogConnectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ButtonView button;

    public DialogConnectionBinding(@NonNull LinearLayout root, @NonNull ButtonView button) {
        this.root = root;
        this.button = button;
    }

    @NonNull
    public static DialogConnectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_connection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConnectionBinding bind(@NonNull View rootView) {
        int id = R.id.button;
        ButtonView button = ViewBindings.findChildViewById(rootView, id);
        // A missing button throws NullPointerException naming its resource, rather than returning
        // a binding with a null field.
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a LinearLayout; any other type throws ClassCastException.
        return new DialogConnectionBinding((LinearLayout) rootView, button);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
