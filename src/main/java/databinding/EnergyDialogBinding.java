/*
 * Holds the views of the battery-optimisation dialog: its LinearLayout root and the positive
 * button, both as passed to the constructor. getRoot returns that root to whatever shows the
 * dialog.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralvovel.walltime.components.buttons.ButtonView;

/**
 * Battery-optimisation dialog (layout dialog_energy): the LinearLayout root and its buttons.
 */
public final class EnergyDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ButtonView positiveButton;

    public EnergyDialogBinding(@NonNull LinearLayout root, @NonNull ButtonView positiveButton) {
        this.root = root;
        this.positiveButton = positiveButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
