package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralvovel.walltime.dialogs.ActionDialogFragment;
import com.ralvovel.walltime.dialogs.ActionQRDialogFragment;
import com.ralvovel.walltime.dialogs.RemoveCollectionDialogFragment;
import com.ralvovel.walltime.fragments.qr.GenerateQRCodeFragment;
import com.ralvovel.walltime.fragments.settings.SettingClearMemoryFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import p8.zc_2;
import app.ui.DialogDeeplinks;
import app.ui.NavDefaults;

/**
 * Kind 0 reports action 0, kind 1 closes the remove dialog, kind 2 shows the cancel dialog, and
 * any other kind opens dialog 5 with type "0".
 */
public final class ActionDialogOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public ActionDialogOptionClickListener(int type, Fragment fragment) {
        this.kind = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                onActionSelected((ActionDialogFragment) fragment, view);
                break;
            case 1:
                dismissDialog((RemoveCollectionDialogFragment) fragment, view);
                break;
            case 2:
                showCancelDialog((GenerateQRCodeFragment) fragment, view);
                break;
            default:
                openClearDialog((SettingClearMemoryFragment) fragment, view);
                break;
        }
    }

    private static final void onActionSelected(ActionDialogFragment actionDialogFragment, View view) {
        int i = ActionDialogFragment.DEFAULT_STATE;
        pf.i_2.f(actionDialogFragment, "this$0");
        actionDialogFragment.l0();
        actionDialogFragment.clickAction.k(0);
    }

    /**
     * Takes any bottom sheet dialog but is only called with the remove-collection dialog.
     */
    private static final void dismissDialog(BottomSheetDialogFragment dialogFragment, View view) {
        int i = RemoveCollectionDialogFragment.NO_RESULT;
        pf.i_2.f(dialogFragment, "this$0");
        dialogFragment.l0();
    }

    /**
     * Shows the cancel dialog with mode 0; cancelQRDialog must be set beforehand, or the check at
     * the end throws.
     */
    private static final void showCancelDialog(GenerateQRCodeFragment generateQRCodeFragment, View view) {
        int i = GenerateQRCodeFragment.DEFAULT_VALUE;
        pf.i_2.f(generateQRCodeFragment, "this$0");
        ActionQRDialogFragment actionQRDialogFragment = generateQRCodeFragment.cancelQRDialog;
        if (actionQRDialogFragment != null) {
            FragmentManager fragmentManager = generateQRCodeFragment.requireActivity().getSupportFragmentManager();
            pf.i_2.e(fragmentManager, "requireActivity().supportFragmentManager");
            actionQRDialogFragment.showIn(fragmentManager, "actionQRDialog", 0);
            return;
        }
        pf.i_2.j("cancelQRDialog");
        throw null;
    }

    private static final void openClearDialog(SettingClearMemoryFragment settingClearMemoryFragment, View view) {
        int i = SettingClearMemoryFragment.DEFAULT_STATE;
        pf.i_2.f(settingClearMemoryFragment, "this$0");
        // Opens dialog 5 with type "0"; the sibling listeners pass "1", "2" and "3" to the same
        // dialog.
        zc_2.e(settingClearMemoryFragment).k(DialogDeeplinks.dialogUriWithParams(5, b4.j.e(new ff.f<>("type", "0"))), NavDefaults.defaultNavOptions());
    }
}
