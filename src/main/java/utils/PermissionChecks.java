package utils;

import android.content.Context;

import java.io.File;

import app.ui.PreferenceStore;

/**
 * Whether personal packs may run: with the "Subscription" flag always, without it only while no
 * more than the free number of personal packs is kept (more can be left from a subscription that
 * has ended).
 */
public final class PermissionChecks {
    /** Personal packs a user without a subscription may keep (a subscriber may keep 8). */
    public static final int FREE_PERSONAL_PACKS = 3;

    private PermissionChecks() {
    }

    public static boolean hasPermission(Context context) {
        if (PreferenceStore.getPreferences().getBoolean("Subscription", false)) {
            return true;
        }
        File[] packs = new File(context.getFilesDir(), "personal_collection").listFiles();
        // Every entry in the folder counts as a pack, so 3 pass and 4 fail. A missing folder lists
        // as null and passes.
        return packs == null || packs.length <= FREE_PERSONAL_PACKS;
    }
}
