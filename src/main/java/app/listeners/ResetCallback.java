/*
 * Serves as a task-completion callback that writes one preference: kind 0 resets "QRCodes", and
 * any other kind sets "Topic" to "release".
 */
package app.listeners;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.ui.PreferenceStore;

public final class ResetCallback implements OnCompleteListener {
    public final int $kind;

    public ResetCallback(int kind) {
        this.$kind = kind;
    }

    @Override
    public final void onComplete(Task it) {
        switch (this.$kind) {
            case 0: {
                SharedPreferences.Editor editor = PreferenceStore.getPreferences().edit();
                // In SharedPreferences, putting a null string is the same as removing the key, so
                // "QRCodes" is deleted rather than set to a value.
                editor.putString("QRCodes", null);
                editor.apply();
                return;
            }
            default:
                // This runs regardless of whether the task succeeded.
                PreferenceStore.getPreferences().edit().putString("Topic", "release").apply();
                return;
        }
    }
}
