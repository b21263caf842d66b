/*
 * Forwards a click to the wrapped QR action dialog's clickListener as a confirmation, doing no
 * dismissal or other work of its own; PasswordVisibilityClickListener kind 0 sends the matching
 * dismissal.
 */
package app.listeners;

import android.view.View;

import com.ralvovel.walltime.dialogs.ActionQRDialogFragment;

public final class ActionQRCancelClickListener implements View.OnClickListener {
    public final ActionQRDialogFragment fragment;

    public ActionQRCancelClickListener(ActionQRDialogFragment actionQRDialogFragment) {
        this.fragment = actionQRDialogFragment;
    }

    @Override
    public void onClick(View view) {
        ActionQRCancelClickListener.notifyListener(this.fragment, view);
    }

    private static final void notifyListener(ActionQRDialogFragment actionQRDialogFragment, View view) {
        int i = ActionQRDialogFragment.DEFAULT_MODE;
        // Throws if the dialog is null, rather than failing later on the field access.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionQRDialogFragment, "this$0");
        actionQRDialogFragment.clickListener.onActionConfirmed();
    }

}
