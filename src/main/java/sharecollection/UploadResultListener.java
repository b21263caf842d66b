package sharecollection;

import android.view.View;

import com.google.android.gms.tasks.OnFailureListener;
import com.ralvovel.walltime.fragments.shareCollection.ShareCollectionFragment;

import app.ui.AlertMessages;

/**
 * The archive could not be sent for moderation: an error alert, and the send button is offered
 * again.
 */
public final class UploadResultListener implements OnFailureListener {
    private final ShareCollectionFragment fragment;

    public UploadResultListener(ShareCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        // pendingJob is cleared before the binding check, so it never stays set after a failure.
        // Without a view there is nothing to show.
        fragment.pendingJob = null;
        if (fragment.binding == null) {
            return;
        }
        AlertMessages.showErrorAlert(fragment.requireActivity());
        fragment.binding.progressBar.setVisibility(View.GONE);
        fragment.binding.uploadButton.setVisibility(View.VISIBLE);
    }
}
