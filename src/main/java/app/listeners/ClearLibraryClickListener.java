/*
 * Handles the confirm button of the clear-memory dialog. When the dialog's type is "library", it
 * only marks that a backup is wanted and opens the QR action dialog. Otherwise it deletes the
 * given file and clears stored preferences if any listed file matches the preference path. It then
 * closes the dialog and goes to settings.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ralvovel.walltime.dialogs.ActionQRDialogFragment;
import com.ralvovel.walltime.dialogs.ClearMemoryDialogFragment;

import java.io.File;
import java.io.IOException;

import app.ui.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import util.FileUtils;

public final class ClearLibraryClickListener implements View.OnClickListener {
    public final File library;
    public final ClearMemoryDialogFragment fragment;
    public final File[] files;

    public ClearLibraryClickListener(ClearMemoryDialogFragment clearMemoryDialogFragment, File file, File[] fileArr) {
        this.fragment = clearMemoryDialogFragment;
        this.library = file;
        this.files = fileArr;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClearMemoryDialogFragment fragment = this.fragment;
        File library = this.library;
        // The library branch neither deletes anything nor dismisses this dialog itself; it hands
        // off to the QR action dialog.
        if (ClearMemoryDialogFragment.getType().contentEquals("library")) {
            fragment.shouldBackup = true;
            ActionQRDialogFragment actionQRDialog = fragment.actionQRDialog;
            FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
            actionQRDialog.showIn(fragmentManager, "actionCollectionDialog", 3);
        } else {
            // An unreadable file is skipped without any error, but the dialog is still dismissed
            // below.
            if (library.canRead()) {
                try {
                    // lets the IOException catch compile when the callee declares no checked exception
                    if (false) {
                        throw (IOException) null;
                    }
                    FileUtils.deleteFile(library);
                    File[] files = this.files;
                    // A null array skips the scan. The loop stops at the first path equal to
                    // PreferenceStore.path, so preferences are cleared at most once.
                    if (files != null) {
                        for (File file : files) {
                            if (Intrinsics.areEqual(file.getPath(), PreferenceStore.path)) {
                                ClearMemoryDialogFragment.clearPreferences();
                                break;
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // These steps run whether or not the deletion succeeded, because an IOException is
            // only printed.
            fragment.dismiss();
            fragment.navigateToSettings();
        }
    }
}
