/*
 * Dispatches a click by kind on an untyped target. Kind 0 tells the QR action dialog's
 * clickListener that the action was dismissed. Any other kind navigates from the clear-memory
 * settings screen to dialog 5 with type "3". Because the target is an Object, a target that does
 * not match its kind fails only when clicked, at the cast in onClick.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.ralvovel.walltime.dialogs.ActionQRDialogFragment;
import com.ralvovel.walltime.fragments.settings.SettingClearMemoryFragment;

import app.util.NavigationHelper;
import app.ui.DialogDeeplinks;
import app.ui.NavDefaults;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Kind 0 calls f on the dialog's click listener; kind 1 opens dialog 5 with type "3".
 */
public final class PasswordVisibilityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PasswordVisibilityClickListener(int type, Object target) {
        this.kind = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                notifyListener((ActionQRDialogFragment) target, view);
                break;
            default:
                openClearDialog((SettingClearMemoryFragment) target, view);
                break;
        }
    }

    private static final void notifyListener(ActionQRDialogFragment actionQRDialogFragment, View view) {
        int i = ActionQRDialogFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(actionQRDialogFragment, "this$0");
        // This is the dismissal counterpart of ActionQRCancelClickListener, which calls
        // onActionConfirmed on the same listener.
        actionQRDialogFragment.clickListener.onActionDismissed();
    }

    private static final void openClearDialog(SettingClearMemoryFragment settingClearMemoryFragment, View view) {
        int i = SettingClearMemoryFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(settingClearMemoryFragment, "this$0");
        // Type "3" is the last of the four variants the listeners pass to dialog 5.
        NavigationHelper.findNavController(settingClearMemoryFragment).navigate(DialogDeeplinks.dialogUriWithParams(5, MapsKt.mapOf(new Pair<>("type", "3"))), NavDefaults.defaultNavOptions());
    }
}
