/*
 * Holds the views of a dialog with a title, a subtitle, two buttons and a progress bar. Callers
 * find the views themselves and pass them to the constructor, and getRoot returns the LinearLayout
 * to show.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonView;

/**
 * View binding of dialog_qr_action: title, subtitle, the two buttons and the progress bar shown in
 * place of the positive button while its action runs.
 */
public final class ActionQRDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ButtonView negativeButton;
    @NonNull
    public final ButtonView positiveButton;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    public ActionQRDialogBinding(@NonNull LinearLayout root, @NonNull ButtonView negativeButton,
            @NonNull ButtonView positiveButton, @NonNull ProgressBar progress,
            @NonNull TextView subtitle, @NonNull TextView title) {
        this.root = root;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.progress = progress;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Declared to return View, so a caller that needs the LinearLayout type reads the root field
     * instead.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
