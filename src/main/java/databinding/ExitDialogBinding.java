/*
 * Holds the views of the exit dialog: its LinearLayout root and the negative and positive buttons,
 * all as passed to the constructor. getRoot hands the root to the code that shows the dialog.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralvovel.walltime.components.buttons.ButtonView;

/**
 * Exit dialog (layout dialog_exit): the LinearLayout root and its buttons.
 */
public final class ExitDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ButtonView negativeButton;
    @NonNull
    public final ButtonView positiveButton;

    public ExitDialogBinding(@NonNull LinearLayout root, @NonNull ButtonView negativeButton, @NonNull ButtonView positiveButton) {
        this.root = root;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
