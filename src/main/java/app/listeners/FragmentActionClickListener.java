/*
 * Serves as one click listener for four screens, with the kind code chosen at construction. Kind 0
 * confirms the clear-memory dialog for the personal collection. Kind 1 dismisses a subscription
 * dialog. Kind 2 opens the action dialog for a previewed collection. Any other kind pops the back
 * stack from privacy settings. Each fragment is cast to the type its kind expects, so a mismatched
 * pair throws ClassCastException.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralvovel.walltime.dialogs.ActionDialogFragment;
import com.ralvovel.walltime.dialogs.ActionQRDialogFragment;
import com.ralvovel.walltime.dialogs.ClearMemoryDialogFragment;
import com.ralvovel.walltime.dialogs.SubscriptionDialogFragment;
import com.ralvovel.walltime.fragments.PreviewCollectionFragment;
import com.ralvovel.walltime.fragments.settings.SettingPrivacyFragment;

import app.util.NavigationHelper;

public final class FragmentActionClickListener implements View.OnClickListener {

    public final int $kind;
    public final Fragment fragment;

    public FragmentActionClickListener(int kind, Fragment fragment) {
        this.$kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        int i = this.$kind;
        Object value = this.fragment;
        switch (i) {
            case 0: {
                ClearMemoryDialogFragment dialog = (ClearMemoryDialogFragment) value;
                // Mode starts at 2 and changes to 3 only in the "personal" branch below.
                int mode = 2;
                ActionQRDialogFragment actionQRDialog;
                FragmentManager manager;
                String tag;
                // With QR codes stored, the dialog opens in mode 2 under the tag
                // "actionCollectionDialog", whatever the type is.
                if (ClearMemoryDialogFragment.hasQRCodes()) {
                    actionQRDialog = dialog.actionQRDialog;
                    manager = dialog.requireActivity().getSupportFragmentManager();
                    tag = "actionCollectionDialog";
                } else {
                    // Any type other than "personal" deletes the personal collection at once, with
                    // no dialog; "library" or an empty string both take this path.
                    if (!ClearMemoryDialogFragment.getType().contentEquals("personal")) {
                        dialog.deletePersonalCollection();
                        dialog.dismiss();
                        dialog.navigateToSettings();
                        return;
                    }
                    dialog.shouldBackup = true;
                    actionQRDialog = dialog.actionQRDialog;
                    manager = dialog.requireActivity().getSupportFragmentManager();
                    // Unlike the codes branch, the personal case uses the tag "actionDialog"
                    // together with mode 3.
                    tag = "actionDialog";
                    mode = 3;
                }
                actionQRDialog.showIn(manager, tag, mode);
                return;
            }
            case 1:
                ((SubscriptionDialogFragment) value).dismiss();
                return;
            case 2: {
                PreviewCollectionFragment preview = (PreviewCollectionFragment) value;
                boolean editable = true;
                // collections of type 1 and 2 get the restricted action dialog
                if (preview.getModel().model.getType() == 1 || preview.getModel().model.getType() == 2) {
                    editable = false;
                }
                // The same flag is passed for both constructor arguments: type 0 gives (true,
                // true), while type 1 or 2 gives (false, false).
                new ActionDialogFragment(preview, editable, editable)
                        .show(preview.requireActivity().getSupportFragmentManager(), "actionDialog");
                return;
            }
            default:
                // This branch covers every kind other than 0, 1 and 2.
                NavigationHelper.findNavController((SettingPrivacyFragment) value).popBackStack();
                return;
        }
    }
}
