/*
 * Holds the views of the feedback dialog: its LinearLayout root and the email and Telegram
 * buttons, all as passed to the constructor. getRoot gives that root to the code that displays the
 * dialog.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralvovel.walltime.components.buttons.ButtonView;

/**
 * Feedback dialog (layout dialog_feedback): the LinearLayout root and its buttons.
 */
public final class FeedbackDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ButtonView emailButton;
    @NonNull
    public final ButtonView telegramButton;

    public FeedbackDialogBinding(@NonNull LinearLayout root, @NonNull ButtonView emailButton, @NonNull ButtonView telegramButton) {
        this.root = root;
        this.emailButton = emailButton;
        this.telegramButton = telegramButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
