package update.version;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Keeps the store's update info when a newer version can be installed at once; enabled turns false
 * so that the main screen starts the update flow (runCode) instead of the changelog check.
 */
public final class UpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
    public final UpdateChecker checker;

    public UpdateInfoListener(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // Only an update installable as IMMEDIATE is kept. A flexible-only or absent update leaves
        // checker unchanged, so the changelog check still runs.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            checker.adRequest = info;
            checker.enabled = false;
        }
    }
}
