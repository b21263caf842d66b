/*
 * Pops the navigation back stack once each time the subscription dialog is dismissed, whether by a
 * button, the back key or a touch outside it.
 */
package app.listeners;

import android.content.DialogInterface;

import com.ralvovel.walltime.dialogs.SubscriptionDialogFragment;

import app.util.NavigationHelper;

public final class SubscriptionDismissListener implements DialogInterface.OnDismissListener {
    public final SubscriptionDialogFragment fragment;

    public SubscriptionDismissListener(SubscriptionDialogFragment subscriptionDialogFragment) {
        this.fragment = subscriptionDialogFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        SubscriptionDialogFragment fragment = this.fragment;
        // popBackStack returns false without navigating when there is nothing to pop; that result
        // is ignored here.
        NavigationHelper.findNavController(fragment).popBackStack();
    }
}
