/*
 * Dispatches four clicks by kind. Kind 0 dismisses an action dialog and reports item action 2,
 * kind 1 removes a collection or first asks for QR confirmation, and kind 2 shares the generated
 * QR image through a system chooser. Any other kind opens dialog 5 with type "1" from the
 * clear-memory settings. Removal reads the collection path and the saved QRCodes list, and sharing
 * reads the QR id and wallpaper name held by the fragment. Kind and fragment type must match,
 * because onClick casts.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.dialogs.ActionDialogFragment;
import com.ralvovel.walltime.dialogs.ActionQRDialogFragment;
import com.ralvovel.walltime.dialogs.RemoveCollectionDialogFragment;
import com.ralvovel.walltime.fragments.qr.GenerateQRCodeFragment;
import com.ralvovel.walltime.fragments.settings.SettingClearMemoryFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.model2.LocalWallpaper;
import app.model2.WallpaperListType;
import app.util.NavigationHelper;
import com.google.gson.Gson;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import app.ui.AlertMessages;
import app.ui.DialogDeeplinks;
import app.ui.NavDefaults;
import app.ui.PreferenceStore;

public final class ShareQrClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public ShareQrClickListener(int type, Fragment fragment) {
        this.kind = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                onActionSelected((ActionDialogFragment) fragment, view);
                break;
            case 1:
                removeCollection((RemoveCollectionDialogFragment) fragment, view);
                break;
            case 2:
                shareQrCode((GenerateQRCodeFragment) fragment, view);
                break;
            default:
                openClearDialog((SettingClearMemoryFragment) fragment, view);
                break;
        }
    }

    private static final void onActionSelected(ActionDialogFragment actionDialogFragment, View view) {
        int i = ActionDialogFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(actionDialogFragment, "this$0");
        actionDialogFragment.dismiss();
        // Code 2 is this button's item action; the sibling listeners report 0, 1 and 3.
        actionDialogFragment.clickAction.onItemAction(2);
    }

    private static final void removeCollection(RemoveCollectionDialogFragment removeCollectionDialogFragment, View view) {
        int i = RemoveCollectionDialogFragment.NO_RESULT;
        Intrinsics.checkNotNullParameter(removeCollectionDialogFragment, "this$0");
        // Loads the saved QRCodes JSON list with Gson; a missing key leaves an empty list, so the
        // collection counts as never shared.
        SharedPreferences preferences = PreferenceStore.getPreferences();
        Object found = null;
        String string = preferences.getString("QRCodes", (String) null);
        List arrayList = new ArrayList();
        if (string != null) {
            Object fromJson = new Gson().fromJson(string, new WallpaperListType().getType());
            Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(list, type)");
            arrayList = (List) fromJson;
        }
        // Matches localPath against the dialog's collectionPath and keeps the first hit; a path
        // found in the list leads to the QR confirmation dialog instead of deletion.
        for (Object next : arrayList) {
            if (Intrinsics.areEqual(((LocalWallpaper) next).localPath, removeCollectionDialogFragment.collectionPath)) {
                found = next;
                break;
            }
        }
        // A collection that was never shared as a QR code is deleted right away
        if (((LocalWallpaper) found) == null) {
            removeCollectionDialogFragment.deleteCollectionFile();
            return;
        }
        FragmentManager fragmentManager = removeCollectionDialogFragment.requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().supportFragmentManager");
        ActionQRDialogFragment actionQRDialogFragment = removeCollectionDialogFragment.actionQrDialog;
        // Mode 2 is the value passed on this removal path, while the download path uses 1 and the
        // QR cancel path 0; actionQrDialog must already be set here.
        actionQRDialogFragment.showIn(fragmentManager, "actionQRDialog", 2);
    }

    private static final void shareQrCode(GenerateQRCodeFragment generateQRCodeFragment, View view) {
        int i = GenerateQRCodeFragment.$stable;
        Intrinsics.checkNotNullParameter(generateQRCodeFragment, "this$0");
        // The image is expected at shared/<qrCodeId>.png under the app's files directory; for
        // example, id abc gives shared/abc.png.
        File file = new File(new File(generateQRCodeFragment.requireActivity().getFilesDir(), "shared"), generateQRCodeFragment.qrCodeId + ".png");
        // canRead is false for a missing or unreadable file, which falls through to the error
        // alert instead of sharing.
        if (file.canRead()) {
            // Uses the FileProvider under the authority "com.ralvovel.walltime", so the file path
            // must fall under a path that provider exposes.
            Uri uri = FileProvider.getUriForFile(generateQRCodeFragment.requireActivity(), "com.ralvovel.walltime", file);
            Intent intent = new Intent("android.intent.action.SEND");
            // Sends the file's content URI as the stream with a generic image type, and uses the
            // share_collection text with the wallpaper name as both subject and title.
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.SUBJECT", generateQRCodeFragment.getString(R.string.share_collection, generateQRCodeFragment.wallpaperName));
            intent.putExtra("android.intent.extra.TITLE", generateQRCodeFragment.getString(R.string.share_collection, generateQRCodeFragment.wallpaperName));
            intent.setFlags(0);
            // Wraps the send intent in a chooser, so the user picks the receiving app each time.
            generateQRCodeFragment.startActivity(Intent.createChooser(intent, "ShareWall"));
            return;
        }
        AlertMessages.showErrorAlert(generateQRCodeFragment.requireActivity());
    }

    private static final void openClearDialog(SettingClearMemoryFragment settingClearMemoryFragment, View view) {
        int i = SettingClearMemoryFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(settingClearMemoryFragment, "this$0");
        // Type "1" is this button's variant of dialog 5; the other listeners pass "0", "2" and
        // "3".
        NavigationHelper.findNavController(settingClearMemoryFragment).navigate(DialogDeeplinks.dialogUriWithParams(5, MapsKt.mapOf(new Pair<>("type", "1"))), NavDefaults.defaultNavOptions());
    }
}
