/*
 * Inflates or binds an error sheet with a title, a subtitle and a button. inflate creates the
 * view, adds it to the parent on request and delegates to bind. bind looks up the three views in
 * order and either builds the binding or throws, naming the first missing id.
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
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonView;

/**
 * View binding of dialog_qr_error: the QR error sheet's title, subtitle and button.
 */
public final class DialogQrErrorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ButtonView button;

    private DialogQrErrorBinding(@NonNull LinearLayout root, @NonNull TextView title,
            @NonNull TextView subtitle, @NonNull ButtonView button) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.button = button;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates detached so layout params come from the parent. Attaching requires a non-null
     * parent, or addView is called on null.
     */
    @NonNull
    public static DialogQrErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_qr_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQrErrorBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup. So when title and subtitle are found and button is
        // not, the message names button's resource.
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                id = R.id.button;
                ButtonView button = ViewBindings.findChildViewById(rootView, id);
                if (button != null) {
                    // The root must be a LinearLayout, or the cast fails with ClassCastException.
                    return new DialogQrErrorBinding((LinearLayout) rootView, title, subtitle, button);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
