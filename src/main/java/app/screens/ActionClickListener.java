/*
 * Handles clicks for two screens, chosen by a type code. Type 0 closes SavePackCheckedFragment by
 * popping the navigation back stack. Any other type starts an image pick for
 * ScannerQRCodeFragment. It first checks a collection limit read from shared preferences, then
 * chooses the system photo picker or a gallery intent by platform level. On older levels it may
 * request storage permission and stop there instead of picking.
 */
package app.screens;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.ui.AlertMessages;
import app.ui.PreferenceStore;

import com.ralvovel.walltime.fragments.SavePackCheckedFragment;
import com.ralvovel.walltime.fragments.qr.ScannerQRCodeFragment;

import kotlin.jvm.internal.Intrinsics;

import app.util.NavigationHelper;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and also the fragment subtype that the stored fragment is cast
     * to, so a mismatched pair throws ClassCastException at click time.
     */
    public final int type;
    public final Fragment fragment;

    public ActionClickListener(int i, Fragment fragment) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        int i = this.type;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                SavePackCheckedFragment savePackCheckedFragment = (SavePackCheckedFragment) fragment;
                Intrinsics.checkNotNullParameter(savePackCheckedFragment, "this$0");
                NavigationHelper.findNavController(savePackCheckedFragment).popBackStack();
                break;
            default:
                ScannerQRCodeFragment scannerQRCodeFragment = (ScannerQRCodeFragment) fragment;
                Intrinsics.checkNotNullParameter(scannerQRCodeFragment, "this$0");
                // With the Subscription preference set the user may go on while collectionCount is
                // below 8, otherwise below 3. For example, a count of 3 passes with a subscription
                // but shows the limit alert without one.
                if (PreferenceStore.getPreferences().getBoolean("Subscription", false) ? scannerQRCodeFragment.collectionCount < 8 : scannerQRCodeFragment.collectionCount < 3) {
                    Object input;
                    ActivityResultLauncher launcher;
                    // On API 33 and later only the photo picker is used, so no storage permission is
                    // requested there.
                    if (Build.VERSION.SDK_INT >= 33) {
                        ActivityResultContracts.PickVisualMedia.ImageOnly mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                        PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().setMediaType(mediaType).build();
                        input = request;
                        launcher = scannerQRCodeFragment.photoPickerLauncher;
                    } else {
                        // Without read permission it asks for it under request code 102 and
                        // returns, so this click launches no picker.
                        if (ContextCompat.checkSelfPermission(scannerQRCodeFragment.requireContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                            ActivityCompat.requestPermissions(scannerQRCodeFragment.requireActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 102);
                            return;
                        }
                        Intent intent = new Intent();
                        // The Gallery preference, true when unset, selects the pick action; false
                        // selects the document-opening action.
                        intent.setAction(PreferenceStore.getPreferences().getBoolean("Gallery", true) ? "android.intent.action.PICK"
                                : "android.intent.action.OPEN_DOCUMENT");
                        intent.setType("image/*");
                        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
                        intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/jpeg", "image/png"});
                        intent.addFlags(64);
                        intent.addFlags(1);
                        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                        launcher = scannerQRCodeFragment.galleryLauncher;
                        input = intent;
                    }
                    // The launcher and its input are chosen together above, so each launcher
                    // receives the input type it was registered for: a picker request or an
                    // Intent.
                    launcher.launch(input);
                } else {
                    AlertMessages.showQrLimitCollectionAlert(scannerQRCodeFragment.requireActivity());
                }
                break;

        }
    }
}
