/*
 * Maps four click kinds to actions on the fragment passed in. Kind 0 dismisses an action dialog
 * and sends item action 0, kind 1 dismisses the remove-collection sheet, and kind 2 shows the QR
 * cancel dialog held by the QR generation screen. Any other kind opens dialog 5 with type "0" from
 * the clear-memory settings. Each branch casts the stored fragment, so the kind and the fragment
 * type must agree.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralvovel.walltime.dialogs.ActionDialogFragment;
import com.ralvovel.walltime.dialogs.ActionQRDialogFragment;
import com.ralvovel.walltime.dialogs.RemoveCollectionDialogFragment;
import com.ralvovel.walltime.fragments.qr.GenerateQRCodeFragment;
import com.ralvovel.walltime.fragments.settings.SettingClearMemoryFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.util.NavigationHelper;
import app.ui.DialogDeeplinks;
import app.ui.NavDefaults;

import kotlin.Pair;
import kotlin.collections.MapsKt;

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
        Intrinsics.checkNotNullParameter(actionDialogFragment, "this$0");
        actionDialogFragment.dismiss();
        actionDialogFragment.clickAction.onItemAction(0);
    }

    /**
     * Takes the base bottom-sheet type, so any such dialog can be closed; onClick passes the
     * remove-collection dialog here.
     */
    private static final void dismissDialog(BottomSheetDialogFragment dialogFragment, View view) {
        int i = RemoveCollectionDialogFragment.NO_RESULT;
        Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
        dialogFragment.dismiss();
    }

    private static final void showCancelDialog(GenerateQRCodeFragment generateQRCodeFragment, View view) {
        int i = GenerateQRCodeFragment.$stable;
        Intrinsics.checkNotNullParameter(generateQRCodeFragment, "this$0");
        // cancelQRDialog must be set before this click; when it is null, the method throws
        // UninitializedPropertyAccessException naming that property instead of showing anything.
        ActionQRDialogFragment actionQRDialogFragment = generateQRCodeFragment.cancelQRDialog;
        if (actionQRDialogFragment != null) {
            FragmentManager fragmentManager = generateQRCodeFragment.requireActivity().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().supportFragmentManager");
            // Mode 0 is the value passed for this cancel request; the download listener uses mode
            // 1 and the remove-collection listener mode 2, with the same tag.
            actionQRDialogFragment.showIn(fragmentManager, "actionQRDialog", 0);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cancelQRDialog");
        // Not reached, because the call above throws; it lets the method end without a return.
        throw null;
    }

    private static final void openClearDialog(SettingClearMemoryFragment settingClearMemoryFragment, View view) {
        int i = SettingClearMemoryFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(settingClearMemoryFragment, "this$0");
        // Type "0" selects the variant of dialog 5 that this button opens.
        NavigationHelper.findNavController(settingClearMemoryFragment).navigate(DialogDeeplinks.dialogUriWithParams(5, MapsKt.mapOf(new Pair<>("type", "0"))), NavDefaults.defaultNavOptions());
    }
}
