/*
 * Completion callback for Firebase Storage tasks, with two uses chosen by kind. For kind 0, once
 * the prior task finishes it deletes the preview file at previewReference and chains
 * RemoveQrCodeListener for completion and GenerateQrFailureHandler for failure. For any other kind
 * it writes name and timing metadata from the QR generation screen's model onto the reference and
 * chains GenerateQrSaveAction. The three Object fields are read as different types per kind.
 */
package app.listeners;

import com.ralvovel.walltime.dialogs.RemoveCollectionDialogFragment;
import com.ralvovel.walltime.fragments.qr.GenerateQRCodeFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.util.List;

import app.model2.LocalWallpaper;
import app.qr.GenerateQrSaveAction;
import kotlin.jvm.internal.Intrinsics;

public final class QrTaskCallback implements OnCompleteListener {
    public final int kind;
    public final StorageReference previewReference;
    public final Object payload;
    public final Object item;
    public final Object target;

    /**
     * Argument meaning depends on kind. For 0, obj is the sharing list, obj2 the LocalWallpaper
     * and obj3 the remove-collection dialog. Otherwise obj is the QR generation fragment, obj2 the
     * data string and obj3 the result File. Wrong types fail with ClassCastException in
     * onComplete.
     */
    public QrTaskCallback(StorageReference previewReference2, Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.previewReference = previewReference2;
        this.payload = obj;
        this.item = obj2;
        this.target = obj3;
    }

    @Override
    public void onComplete(Task result) {
        int kind = this.kind;
        StorageReference previewReference = this.previewReference;
        Object target = this.target;
        Object item = this.item;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                List list = (List) payload;
                LocalWallpaper wallpaper = (LocalWallpaper) item;
                RemoveCollectionDialogFragment fragment = (RemoveCollectionDialogFragment) target;
                int i = RemoveCollectionDialogFragment.NO_RESULT;
                Intrinsics.checkNotNullParameter(previewReference, "$previewReference");
                Intrinsics.checkNotNullParameter(list, "$listSharing");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(result, "it");
                // The outcome of the finished task is not inspected; the delete is issued either
                // way.
                Task<Void> task = previewReference.delete();
                task.addOnCompleteListener(new RemoveQrCodeListener(list, wallpaper, fragment));
                task.addOnFailureListener(new GenerateQrFailureHandler(0, fragment));
                break;
            }
            default:
                QrTaskCallback.updateQrMetadata(previewReference, (GenerateQRCodeFragment) payload, (String) item, (File) target, result);
                break;
        }
    }

    private static final void updateQrMetadata(StorageReference previewReference, GenerateQRCodeFragment generateQRCodeFragment, String str, File file, Task it) {
        int i = GenerateQRCodeFragment.$stable;
        Intrinsics.checkNotNullParameter(previewReference, "$storageReference");
        Intrinsics.checkNotNullParameter(generateQRCodeFragment, "this$0");
        Intrinsics.checkNotNullParameter(str, "$data");
        Intrinsics.checkNotNullParameter(file, "$result");
        Intrinsics.checkNotNullParameter(it, "it");
        StorageMetadata.Builder metadata = new StorageMetadata.Builder();
        String text = generateQRCodeFragment.getArgs().model.getText();
        metadata.setCustomMetadata("name", text);
        // setCustomMetadata takes strings, so timing is passed through String.valueOf.
        String timing = String.valueOf(generateQRCodeFragment.getArgs().model.getTiming());
        metadata.setCustomMetadata("timing", timing);
        // Sets the name and timing metadata on the uploaded file, and adds the save action to the
        // task's result.
        Task<StorageMetadata> task = previewReference.updateMetadata(metadata.build());
        task.addOnCompleteListener(new GenerateQrSaveAction(generateQRCodeFragment, str, file));
    }
}
