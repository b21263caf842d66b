/*
 * Handles two kinds of click for the fragment it wraps. Kind 0 dismisses an action dialog and
 * passes item action 1 to the dialog's clickAction. Every other kind pops the clear-memory
 * settings screen's navigation back stack. onClick casts the stored fragment to the type the kind
 * expects, so a mismatched pair fails with ClassCastException.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import com.ralvovel.walltime.dialogs.ActionDialogFragment;
import com.ralvovel.walltime.fragments.settings.SettingClearMemoryFragment;

import app.util.NavigationHelper;

public final class ActionDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public ActionDialogClickListener(int type, Fragment fragment) {
        this.kind = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                onActionSelected((ActionDialogFragment) fragment, view);
                break;
            default:
                navigateBack((SettingClearMemoryFragment) fragment, view);
                break;
        }
    }

    private static final void onActionSelected(ActionDialogFragment actionDialogFragment, View view) {
        int i = ActionDialogFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(actionDialogFragment, "this$0");
        actionDialogFragment.dismiss();
        // Code 1 is this listener's action; the sibling listeners report 0, 2 and 3 for their
        // buttons.
        actionDialogFragment.clickAction.onItemAction(1);
    }

    private static final void navigateBack(SettingClearMemoryFragment settingClearMemoryFragment, View view) {
        int i = SettingClearMemoryFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(settingClearMemoryFragment, "this$0");
        NavigationHelper.findNavController(settingClearMemoryFragment).popBackStack();
    }

}
