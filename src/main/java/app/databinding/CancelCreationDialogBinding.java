/*
 * Holds a dialog's title and its negative and positive buttons, passed in as views that are
 * already found. getRoot returns the LinearLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonView;

/**
 * Views of the dialog_cancel_created layout (confirm leaving pack creation).
 */
public final class CancelCreationDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ButtonView negativeButton;
    @NonNull
    public final ButtonView positiveButton;
    @NonNull
    public final TextView title;

    /**
     * Stores the four references as given. No lookup or null check happens here, so the caller
     * must find each view first.
     */
    public CancelCreationDialogBinding(@NonNull LinearLayout root, @NonNull ButtonView negativeButton, @NonNull ButtonView positiveButton, @NonNull TextView title) {
        this.root = root;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
