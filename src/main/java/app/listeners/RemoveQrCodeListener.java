/*
 * Runs when a Play services task for removing a shared QR code completes. It drops the wallpaper
 * from the shared list, rewrites or clears the QRCodes preference and deletes the wallpaper's PNG
 * under the shared folder. It then closes the QR action dialog and asks the fragment to delete the
 * collection file.
 */
package app.listeners;

import com.ralvovel.walltime.dialogs.RemoveCollectionDialogFragment;

import app.model2.LocalWallpaper;
import app.ui.PreferenceStore;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import kotlin.jvm.internal.TypeIntrinsics;

import java.io.File;
import java.util.Collection;
import java.util.List;

public final class RemoveQrCodeListener implements OnCompleteListener {

    public final List listSharing;
    public final LocalWallpaper wallpaper;
    public final RemoveCollectionDialogFragment fragment;

    public RemoveQrCodeListener(List list, LocalWallpaper localWallpaper, RemoveCollectionDialogFragment removeCollectionDialogFragment) {
        this.listSharing = list;
        this.wallpaper = localWallpaper;
        this.fragment = removeCollectionDialogFragment;
    }

    @Override // a9.d_2
    public final void onComplete(Task result) {
        // The task result is never read, so this cleanup runs after a failed task as well as after
        // a successful one.
        List list = this.listSharing;
        RemoveCollectionDialogFragment fragment = this.fragment;
        Collection collection = TypeIntrinsics.asMutableCollection((Collection) list);
        LocalWallpaper wallpaper = this.wallpaper;
        // The list passed in is changed in place, so the caller's list loses the entry too. An
        // empty list stores null instead of "[]".
        collection.remove(wallpaper);
        (list.size() == 0 ? PreferenceStore.getPreferences().edit().putString("QRCodes", null)
                : PreferenceStore.getPreferences().edit().putString("QRCodes", new Gson().toJson(list))).apply();
        // A null wallpaper produces the name "null.png", through string concatenation.
        File file = new File(fragment.requireContext().getFilesDir(), "shared/" + (wallpaper != null ? wallpaper.subtitle : null) + ".png");
        if (file.canRead()) {
            file.delete();
        }
        fragment.actionQrDialog.dismiss();
        fragment.deleteCollectionFile();
    }
}
