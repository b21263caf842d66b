/*
 * Handles the confirm click in the clear-memory dialog and takes one of three paths. When QR codes
 * are stored, it opens the QR action dialog in mode 2. When the dialog type is "personal" or
 * "library", it flags the dialog for backup and opens the same dialog in mode 3. Otherwise it
 * deletes the readable cache, library and personal-collection folders, clears preferences, closes
 * the dialog and returns to settings. The three folders are fixed at construction and used only on
 * the delete path.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ralvovel.walltime.dialogs.ActionQRDialogFragment;
import com.ralvovel.walltime.dialogs.ClearMemoryDialogFragment;

import java.io.File;
import java.io.IOException;

import util.FileUtils;

public final class ClearFilesClickListener implements View.OnClickListener {

    public final ClearMemoryDialogFragment dialog;
    public final File cacheFolder;
    public final File library;
    public final File personalCollection;

    public ClearFilesClickListener(
            ClearMemoryDialogFragment dialog,
            File cacheFolder,
            File library,
            File personalCollection) {
        this.dialog = dialog;
        this.cacheFolder = cacheFolder;
        this.library = library;
        this.personalCollection = personalCollection;
    }

    @Override
    public final void onClick(View view) {
        ActionQRDialogFragment actionQRDialog;
        FragmentManager manager;
        int mode;
        // Stored QR codes take precedence, so the dialog type is not consulted at all when codes
        // exist.
        if (ClearMemoryDialogFragment.hasQRCodes()) {
            actionQRDialog = dialog.actionQRDialog;
            manager = dialog.requireActivity().getSupportFragmentManager();
            mode = 2;
        } else {
            // Any other type string, including an empty one, falls into the full wipe of all three
            // folders.
            if (!ClearMemoryDialogFragment.getType().contentEquals("personal")
                    && !ClearMemoryDialogFragment.getType().contentEquals("library")) {
                try {
                    // keeps the IOException handler valid although the delete helper declares no checked exception
                    if (false) {
                        throw (IOException) null;
                    }
                    // File.canRead is false for a missing folder, so folders that do not exist are
                    // never handed to the delete helper.
                    if (cacheFolder.canRead()) {
                        FileUtils.deleteFile(cacheFolder);
                    }
                    if (library.canRead()) {
                        FileUtils.deleteFile(library);
                    }
                    if (personalCollection.canRead()) {
                        FileUtils.deleteFile(personalCollection);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Preferences are cleared even after an IOException has been logged, because the
                // catch lets the flow continue.
                ClearMemoryDialogFragment.clearPreferences();
                dialog.dismiss();
                dialog.navigateToSettings();
                // The return is required because actionQRDialog, manager and mode are never
                // assigned on this path.
                return;
            }
            // The backup flag is set on the clear-memory dialog before the QR dialog is shown in
            // mode 3.
            dialog.shouldBackup = true;
            actionQRDialog = dialog.actionQRDialog;
            manager = dialog.requireActivity().getSupportFragmentManager();
            mode = 3;
        }
        // Both remaining branches use the tag "actionCollectionDialog" and differ only in mode: 2
        // when codes are stored, 3 for personal or library.
        actionQRDialog.showIn(manager, "actionCollectionDialog", mode);
    }
}
