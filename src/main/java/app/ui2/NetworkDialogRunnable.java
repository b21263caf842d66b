/*
 * Shows or dismisses the activity's network bottom sheet according to a connectivity flag captured
 * at construction. run() first reads the "Subscription" preference, with false as the default when
 * it is absent. When that preference is true, run() does nothing. Otherwise it dismisses the sheet
 * when connected and shows it, tagged "NetworkDialog", when disconnected. run() needs
 * activity.networkDialog to be assigned and throws if it is not.
 */
package app.ui2;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ralvovel.walltime.activities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkDialogRunnable implements Runnable {

    public final MainActivity activity;

    /**
     * Snapshot of connectivity taken when the runnable is built; run() does not re-check the
     * network.
     */
    public final boolean connected;

    public NetworkDialogRunnable(boolean connected, MainActivity activity) {
        this.activity = activity;
        this.connected = connected;
    }

    // Subscribers never see the network dialog; otherwise it is dismissed once the
    // connection is back and shown while it is missing.
    @Override
    public final void run() {
        MainActivity activity = this.activity;
        if (!PreferenceStore.getPreferences().getBoolean("Subscription", false)) {
            if (connected) {
                Fragment fragment = activity.networkDialog;
                if (fragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("networkDialog");
                    throw null;
                }
                // isAdded guards the dismiss, so a sheet that is not currently attached is left
                // alone.
                if (fragment.isAdded()) {
                    BottomSheetDialogFragment dialog = activity.networkDialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("networkDialog");
                        throw null;
                    }
                    dialog.dismiss();
                }
            } else {
                Fragment fragment = activity.networkDialog;
                if (fragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("networkDialog");
                    throw null;
                }
                // The isAdded check keeps a second run while offline from adding the same fragment
                // again.
                if (!fragment.isAdded()) {
                    DialogFragment dialog = activity.networkDialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("networkDialog");
                        throw null;
                    }
                    // Uses the activity's support fragment manager with a fixed tag, so the sheet
                    // can be looked up by "NetworkDialog".
                    dialog.show(activity.getSupportFragmentManager(), "NetworkDialog");
                }
            }
        }
    }
}
