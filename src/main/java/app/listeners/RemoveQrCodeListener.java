package app.listeners;

import com.ralvovel.walltime.dialogs.RemoveCollectionDialogFragment;

import app.model2.LocalWallpaper;
import app.ui.PreferenceStore;

import java.io.File;
import java.util.Collection;
import java.util.List;

/**
 * Success callback for removing a wallpaper from the shared QR list, the stored "QRCodes" value
 * and its PNG.
 */
public final class RemoveQrCodeListener implements a9.d_2 {

    public final List listSharing;
    public final LocalWallpaper wallpaper;
    public final RemoveCollectionDialogFragment fragment;

    public RemoveQrCodeListener(List list, LocalWallpaper localWallpaper, RemoveCollectionDialogFragment removeCollectionDialogFragment) {
        this.listSharing = list;
        this.wallpaper = localWallpaper;
        this.fragment = removeCollectionDialogFragment;
    }

    @Override // a9.d_2
    public final void a(a9.i_2 result) {
        List list = this.listSharing;
        RemoveCollectionDialogFragment fragment = this.fragment;
        Collection collection = pf.s_2.a((Collection) list);
        LocalWallpaper wallpaper = this.wallpaper;
        // Removes the wallpaper from the same list that is saved next, so the saved value reflects
        // the removal.
        collection.remove(wallpaper);
        (list.size() == 0 ? PreferenceStore.getPreferences().edit().putString("QRCodes", null)
                : PreferenceStore.getPreferences().edit().putString("QRCodes", new sc.h_2().g(list))).apply();
        // The file name is built from the wallpaper name under "shared/" in the app files
        // directory.
        File file = new File(fragment.requireContext().getFilesDir(), c1.d_2.a("shared/", wallpaper != null ? wallpaper.name : null, ".png"));
        if (file.canRead()) {
            file.delete();
        }
        // The loading dialog is closed before the removal is finished on the fragment.
        fragment.loadingDialog.l0();
        fragment.finishRemoval();
    }
}
