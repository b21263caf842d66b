package app.listeners;

import android.content.Intent;
import android.net.Uri;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.dialogs.RatingDialogFragment;

/**
 * Runs shortly after a rating is picked: closes the rating dialog and opens the app's store page,
 * where the rating is left.
 */
public final class RatingStoreTask implements Runnable {
    public final RatingDialogFragment fragment;

    public RatingStoreTask(RatingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The dialog may be gone already (closed by its button or a second rating change).
        if (!fragment.isAdded()) {
            return;
        }
        // The store address is the google_play_url string with this app's package name filled in,
        // so it points at the installed app's own page.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.google_play_url, fragment.requireContext().getPackageName())));
        // With this flag the store page opens in its own task rather than on top of this app's
        // back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.startActivity(intent);
        // The dialog is dismissed only after the store page was asked for. The isAdded check above
        // keeps dismiss from running on a detached dialog.
        fragment.dismiss();
    }
}
