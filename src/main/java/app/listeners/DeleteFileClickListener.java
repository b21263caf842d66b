/*
 * Deletes one file on click if it is readable, then dismisses the clear-memory dialog and
 * navigates to settings. Unlike ClearLibraryClickListener, it never checks the dialog type or
 * touches preferences.
 */
package app.listeners;

import android.view.View;

import com.ralvovel.walltime.dialogs.ClearMemoryDialogFragment;

import java.io.File;
import java.io.IOException;

import util.FileUtils;

public final class DeleteFileClickListener implements View.OnClickListener {
    public final File file;
    public final ClearMemoryDialogFragment fragment;

    public DeleteFileClickListener(File file, ClearMemoryDialogFragment clearMemoryDialogFragment) {
        this.file = file;
        this.fragment = clearMemoryDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClearMemoryDialogFragment fragment = this.fragment;
        File file = this.file;
        if (file.canRead()) {
            try {
                // lets the IOException catch compile when the callee declares no checked exception
                if (false) {
                    throw (IOException) null;
                }
                FileUtils.deleteFile(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Closing and navigating happen even when the file was unreadable or the deletion threw,
        // since the IOException is only printed.
        fragment.dismiss();
        fragment.navigateToSettings();
    }
}
