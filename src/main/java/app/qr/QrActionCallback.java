/*
 * Completion listener that dispatches on kind. With kind 0 and a GenerateQRCodeFragment as target,
 * it undoes a saved QR code. It removes savedQrCode from qrCodes and stores the rest under
 * "QRCodes", or null when the list is empty. It then dismisses cancelQRDialog, deletes the shared
 * PNG named after the code's subtitle, and reopens the collection from the main screen. Any other
 * kind returns without doing anything.
 */
package app.qr;

import android.content.Intent;

import androidx.navigation.NavController;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.entities.collections.CollectionEventEntity;
import com.ralvovel.walltime.fragments.qr.GenerateQRCodeFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.util.Collection;
import java.util.List;

import app.directions.OpenCollectionDirections;
import app.model2.LocalWallpaper;
import app.ui.PreferenceStore;
import app.util.NavigationHelper;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class QrActionCallback implements OnCompleteListener {
    /**
     * Selects the branch in onComplete. target must be the type that branch casts to, or a
     * ClassCastException follows.
     */
    public final int kind;
    public final Object target;

    public QrActionCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onComplete(Task task) {
        int i = this.kind;
        int i2 = 0;
        Object obj = this.target;
        switch (i) {
            case 0: {
                // This branch runs on any task outcome, because onComplete fires for both success
                // and failure.
                GenerateQRCodeFragment generateQRCodeFragment = (GenerateQRCodeFragment) obj;
                int i3 = GenerateQRCodeFragment.$stable;
                Intrinsics.checkNotNullParameter(generateQRCodeFragment, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");
                List<LocalWallpaper> list = generateQRCodeFragment.qrCodes;
                if (list != null) {
                    LocalWallpaper removed = generateQRCodeFragment.savedQrCode;
                    // remove uses LocalWallpaper.equals and drops only the first match.
                    TypeIntrinsics.asMutableCollection((Collection) list).remove(removed);
                }
                List<LocalWallpaper> list2 = generateQRCodeFragment.qrCodes;
                // Example: removing the only saved code leaves size 0, so the key is written as
                // null, which SharedPreferences treats as removal. With two codes, one is left and
                // is re-serialised. A null list keeps the flag at 0 and is written as the JSON
                // text "null".
                if (list2 != null && list2.size() == 0) {
                    i2 = 1;
                }
                (i2 != 0 ? PreferenceStore.getPreferences().edit().putString("QRCodes", null)
                        : PreferenceStore.getPreferences().edit().putString("QRCodes", new Gson().toJson((List) generateQRCodeFragment.qrCodes))).apply();
                // If the dialog field is unassigned, this throws after preferences were already
                // changed, and the file and navigation steps are skipped.
                BottomSheetDialogFragment dialog = generateQRCodeFragment.cancelQRDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cancelQRDialog");
                    throw null;
                }
                dialog.dismiss();
                File filesDir = generateQRCodeFragment.requireActivity().getFilesDir();
                LocalWallpaper selectedQrCode = generateQRCodeFragment.savedQrCode;
                // checkNotNull throws if savedQrCode is null, again after the list and preferences
                // were already updated.
                Intrinsics.checkNotNull(selectedQrCode);
                // For example, subtitle "abc" gives filesDir/shared/abc.png, the same folder
                // QrImageSaveTask writes into.
                File file = new File(filesDir, "shared/" + selectedQrCode.subtitle + ".png");
                if (file.canRead()) {
                    file.delete();
                }
                NavigationHelper.findNavController(generateQRCodeFragment).popBackStack(R.id.mainScreenFragment, false);
                NavController navController = NavigationHelper.findNavController(generateQRCodeFragment);
                CollectionEventEntity model = generateQRCodeFragment.getArgs().model;
                Intrinsics.checkNotNullParameter(model, "model");
                // false here, whereas GenerateQrBackCallback passes true for the same destination.
                navController.navigate(new OpenCollectionDirections(model, false));
                return;
            }
            default:
                // Kind 1 was the messaging library's merged callback (completing a wakeful
                // intent); the app never creates it.
                return;
        }
    }
}
