/*
 * Closes the clear-memory dialog on click. Unlike the other listeners for that dialog, it deletes
 * no files, changes no preferences and does not navigate.
 */
package app.listeners;

import android.view.View;

import com.ralvovel.walltime.dialogs.ClearMemoryDialogFragment;

public final class DismissClickListener implements View.OnClickListener {

    public final ClearMemoryDialogFragment fragment;

    public DismissClickListener(ClearMemoryDialogFragment clearMemoryDialogFragment) {
        this.fragment = clearMemoryDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}
