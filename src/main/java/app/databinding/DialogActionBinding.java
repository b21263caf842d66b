/*
 * Inflates or binds a sheet of four buttons. inflate creates the view, adds it to the parent if
 * asked, and passes it to bind. bind finds share, edit, publish and delete in that order and
 * builds the binding only when all four exist. The constructor is private, so instances come only
 * from bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.buttons.ButtonView;

/**
 * View binding of dialog_action: the preview's action sheet (share by QR, edit, delete, publish).
 */
public final class DialogActionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ButtonView share;
    @NonNull
    public final ButtonView edit;
    @NonNull
    public final ButtonView publish;
    @NonNull
    public final ButtonView delete;

    private DialogActionBinding(@NonNull LinearLayout root, @NonNull ButtonView share,
            @NonNull ButtonView edit, @NonNull ButtonView publish, @NonNull ButtonView delete) {
        this.root = root;
        this.share = share;
        this.edit = edit;
        this.publish = publish;
        this.delete = delete;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without attaching so the parent gives layout params, then adds the view by hand.
     * attachToParent true with a null parent throws NullPointerException.
     */
    @NonNull
    public static DialogActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActionBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the throw below names the first missing button.
        // With share and edit found but publish missing, the message carries publish's resource
        // name, and delete is never looked up.
        int id = R.id.share;
        ButtonView share = ViewBindings.findChildViewById(rootView, id);
        if (share != null) {
            id = R.id.edit;
            ButtonView edit = ViewBindings.findChildViewById(rootView, id);
            if (edit != null) {
                id = R.id.publish;
                ButtonView publish = ViewBindings.findChildViewById(rootView, id);
                if (publish != null) {
                    id = R.id.delete;
                    ButtonView delete = ViewBindings.findChildViewById(rootView, id);
                    if (delete != null) {
                        // Casting the root to LinearLayout throws ClassCastException if the
                        // layout's root is another type.
                        return new DialogActionBinding((LinearLayout) rootView, share, edit, publish, delete);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
