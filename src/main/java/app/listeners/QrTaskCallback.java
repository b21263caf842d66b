package app.listeners;

import com.ralvovel.walltime.dialogs.RemoveCollectionDialogFragment;
import com.ralvovel.walltime.fragments.qr.GenerateQRCodeFragment;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import app.model2.LocalWallpaper;
import app.qr.GenerateQrSaveAction;

/**
 * Kind 0 uses payload as a list, item as a wallpaper, and target as the remove dialog; any other
 * kind uses payload as the generate fragment, item as the data string, and target as the file.
 */
public final class QrTaskCallback implements a9.d_2 {
    public final int kind;
    public final oc.l_2 previewReference;
    public final Object payload;
    public final Object item;
    public final Object target;

    public QrTaskCallback(oc.l_2 previewReference2, Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.previewReference = previewReference2;
        this.payload = obj;
        this.item = obj2;
        this.target = obj3;
    }

    @Override
    public void a(a9.i_2 result) {
        int kind = this.kind;
        oc.l_2 previewReference = this.previewReference;
        Object target = this.target;
        Object item = this.item;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                List list = (List) payload;
                LocalWallpaper wallpaper = (LocalWallpaper) item;
                RemoveCollectionDialogFragment fragment = (RemoveCollectionDialogFragment) target;
                int i = RemoveCollectionDialogFragment.NO_RESULT;
                pf.i_2.f(previewReference, "$previewReference");
                pf.i_2.f(list, "$listSharing");
                pf.i_2.f(fragment, "this$0");
                pf.i_2.f(result, "it");
                // Runs f on the stored reference, then adds the remove listener and a failure
                // handler to the task it returns.
                a9.a0_2 task = previewReference.f();
                task.s(new RemoveQrCodeListener(list, wallpaper, fragment));
                task.d(new GenerateQrFailureHandler(0, fragment));
                break;
            }
            default:
                QrTaskCallback.updateQrMetadata(previewReference, (GenerateQRCodeFragment) payload, (String) item, (File) target, result);
                break;
        }
    }

    private static final void updateQrMetadata(oc.l_2 previewReference, GenerateQRCodeFragment generateQRCodeFragment, String str, File file, a9.i_2 it) {
        int i = GenerateQRCodeFragment.DEFAULT_VALUE;
        pf.i_2.f(previewReference, "$storageReference");
        pf.i_2.f(generateQRCodeFragment, "this$0");
        pf.i_2.f(str, "$data");
        pf.i_2.f(file, "$result");
        pf.i_2.f(it, "it");
        oc.k_2 metadata = new oc.k_2();
        String text = generateQRCodeFragment.getViewModel().collection.getText();
        // Starts a fresh map when none has been set, so the entries can be written.
        if (!metadata.g.a) {
            metadata.g = oc.k_2.b_2.b(new HashMap<>());
        }
        metadata.g.b.put("name", text);
        String timing = String.valueOf(generateQRCodeFragment.getViewModel().collection.getTiming());
        if (!metadata.g.a) {
            metadata.g = oc.k_2.b_2.b(new HashMap<>());
        }
        metadata.g.b.put("timing", timing);
        // Builds a request from the name and timing metadata, runs it on the oc.v_2 pool, and adds
        // the save action to the task's result.
        oc.k_2 request = new oc.k_2(metadata, false);
        a9.j task = new a9.j<>();
        ThreadPoolExecutor executor = oc.v_2.a;
        oc.v_2.a.execute(new oc.z_2(previewReference, task, request));
        task.a.s(new GenerateQrSaveAction(generateQRCodeFragment, str, file));
    }
}
