package sharecollection;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.ralvovel.walltime.fragments.shareCollection.ShareCollectionFragment;

import java.io.File;

/**
 * The archive sent for moderation arrived: the local archive is removed and the publish screen
 * moves to its last step.
 */
public final class ArchiveUploadListener implements OnSuccessListener<Object> {
    private final ShareCollectionFragment fragment;
    private final File archive;

    public ArchiveUploadListener(ShareCollectionFragment fragment, File archive) {
        this.fragment = fragment;
        this.archive = archive;
    }

    @Override
    public void onSuccess(Object snapshot) {
        // canRead() skips an archive that is already gone or unreadable. The delete result is not
        // checked.
        if (archive.canRead()) {
            archive.delete();
        }
        // The step still advances when the view was destroyed meanwhile; only the progress bar
        // needs the binding.
        fragment.pendingJob = null;
        if (fragment.binding != null) {
            fragment.binding.progressBar.setVisibility(View.GONE);
        }
        fragment.stepState.setValue(ShareCollectionFragment.STEP_SENT);
    }
}
