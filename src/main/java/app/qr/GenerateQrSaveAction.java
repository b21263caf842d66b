/*
 * Completion listener that records a newly generated QR code locally. It loads the JSON list
 * stored under "QRCodes" in preferences and shows the code for the given id. It then builds a
 * LocalWallpaper from the current time, the model's text and path and that id, appends it to the
 * list, and writes the list back. Last, it deletes the result file if it can be read. It sets the
 * fragment's qrCodes, qrCodeId and savedQrCode, which QrActionCallback reads later to undo the
 * save.
 */
package app.qr;

import com.ralvovel.walltime.fragments.qr.GenerateQRCodeFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.model2.LocalWallpaper;
import app.model2.WallpaperListType;
import app.ui.PreferenceStore;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

public final class GenerateQrSaveAction implements OnCompleteListener {
    public final GenerateQRCodeFragment fragment;
    public final String data;
    public final File result;

    public GenerateQrSaveAction(GenerateQRCodeFragment generateQRCodeFragment, String str, File file) {
        this.fragment = generateQRCodeFragment;
        this.data = str;
        this.result = file;
    }

    @Override
    public final void onComplete(Task task) {
        int i = GenerateQRCodeFragment.$stable;
        GenerateQRCodeFragment generateQRCodeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(generateQRCodeFragment, "this$0");
        String str = this.data;
        Intrinsics.checkNotNullParameter(str, "$data");
        File file = this.result;
        Intrinsics.checkNotNullParameter(file, "$result");
        Intrinsics.checkNotNullParameter(task, "it");
        // With no stored value, the list starts empty. A malformed string makes fromJson throw.
        // The JSON text "null" makes fromJson return null, which checkNotNullExpressionValue then
        // rejects.
        String string = PreferenceStore.getPreferences().getString("QRCodes", null);
        List arrayList = new ArrayList();
        if (string != null) {
            WallpaperListType listType = new WallpaperListType();
            Gson gson = new Gson();
            Type type = listType.getType();
            Object obj = gson.fromJson(string, type);
            Intrinsics.checkNotNullExpressionValue(obj, "Gson().fromJson(list, type)");
            arrayList = (List) obj;
        }
        // The fragment's list is replaced here, before the new entry is added, so any earlier
        // in-memory list is discarded.
        generateQRCodeFragment.qrCodes = arrayList;
        generateQRCodeFragment.showQRCode(str);
        generateQRCodeFragment.qrCodeId = str;
        String text = generateQRCodeFragment.getArgs().model.getText();
        String path = generateQRCodeFragment.getArgs().model.getPath();
        // The argument order is timestamp, text, id, path. The timestamp is the current time in
        // epoch milliseconds.
        generateQRCodeFragment.savedQrCode = new LocalWallpaper(Calendar.getInstance().getTimeInMillis(), text, str, path);
        if (generateQRCodeFragment.qrCodes == null) {
            generateQRCodeFragment.qrCodes = new ArrayList<>();
        }
        List<LocalWallpaper> list = generateQRCodeFragment.qrCodes;
        if (list != null) {
            LocalWallpaper localWallpaper = generateQRCodeFragment.savedQrCode;
            Intrinsics.checkNotNull(localWallpaper);
            list.add(localWallpaper);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        PreferenceStore.getPreferences().edit().putString("QRCodes", new Gson().toJson((List) generateQRCodeFragment.qrCodes)).apply();
        if (file.canRead()) {
            file.delete();
        }
    }
}
