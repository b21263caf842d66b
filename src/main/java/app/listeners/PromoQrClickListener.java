/*
 * Handles three clicks: kind 0 empties the promo code field and closes the promo dialog, kind 1
 * checks whether a QR collection may be downloaded, and any other kind sets the share screen's
 * step to 0. The download check reads two saved preferences, the active wallpaper path and a JSON
 * list of QR collections, and then the app's personal_collection folder. It ends in one of four
 * outcomes: one of two danger alerts, the download itself, or a confirm dialog. Kind and fragment
 * type must agree, because onClick casts the fragment.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.dialogs.ActionQRDialogFragment;
import com.ralvovel.walltime.dialogs.PromoDialogFragment;
import com.ralvovel.walltime.fragments.qr.DownloadQRCodeFragment;
import com.ralvovel.walltime.fragments.shareCollection.ShareCollectionFragment;

import alert.AlertHost;
import binding.AlertBinder;
import app.databinding.AlertBinding;
import app.databinding.PromoDialogBinding;
import app.model2.LocalWallpaper;
import app.model2.WallpaperListType;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import app.ui.PreferenceStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PromoQrClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public PromoQrClickListener(int i, Fragment fragment2) {
        this.kind = i;
        this.fragment = fragment2;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment2 = this.fragment;
        switch (this.kind) {
            case 0:
                PromoQrClickListener.clearPromoInput((PromoDialogFragment) fragment2, view);
                return;
            case 1:
                PromoQrClickListener.onDownloadClicked((DownloadQRCodeFragment) fragment2, view);
                return;
            default:
                PromoQrClickListener.selectStep((ShareCollectionFragment) fragment2, view);
                return;
        }
    }

    private static final void clearPromoInput(PromoDialogFragment promoDialogFragment, View view) {
        int i = PromoDialogFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(promoDialogFragment, "this$0");
        PromoDialogBinding promoDialogBinding = promoDialogFragment.binding;
        // checkNotNull throws if binding is null, so this click works only while the dialog holds
        // its view binding.
        Intrinsics.checkNotNull(promoDialogBinding);
        ((EditText) promoDialogBinding.promoInput).setText("");
        promoDialogFragment.dismiss();
    }

    private static final void selectStep(ShareCollectionFragment shareCollectionFragment, View view) {
        int i = ShareCollectionFragment.INITIAL_STEP;
        Intrinsics.checkNotNullParameter(shareCollectionFragment, "this$0");
        // Step 0 is this button's step; QrErrorClickListener sets 1 and RatingClickListener sets 3
        // on the same state.
        shareCollectionFragment.stepState.setValue(0);
    }

    private static final void onDownloadClicked(DownloadQRCodeFragment downloadQRCodeFragment, View view) {
        int i = DownloadQRCodeFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(downloadQRCodeFragment, "this$0");
        // The saved "Path" is that of the collection in use; a missing key gives null.
        String string = PreferenceStore.getPreferences().getString("Path", (String) null);
        // Only collections other than the one currently in use can be downloaded
        boolean z = true;
        // With no saved path, z stays true and the check passes. Otherwise only the last path
        // segment is compared: a saved path ending in /personal_collection/Autumn and a requested
        // name Autumn make z false, which skips to the name alert at the end.
        if (string != null) {
            z = !Intrinsics.areEqual(new File(string).getName(), downloadQRCodeFragment.getDownloadArgs().name);
        }
        if (z) {
            List qrCodes = new ArrayList();
            // QRCodes holds a Gson-encoded list of LocalWallpaper; when the key is absent the list
            // stays empty, so no match is found.
            String string2 = PreferenceStore.getPreferences().getString("QRCodes", (String) null);
            if (string2 != null) {
                Object fromJson = new Gson().fromJson(string2, new WallpaperListType().getType());
                Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(list, type)");
                qrCodes = (List) fromJson;
            }
            // Starts true and becomes false once the name is found, first in the QR list and later
            // on disk.
            boolean isMissing = true;
            Iterator iterator = qrCodes.iterator();
            while (iterator.hasNext()) {
                if (Intrinsics.areEqual(((LocalWallpaper) iterator.next()).name, downloadQRCodeFragment.getDownloadArgs().name)) {
                    isMissing = false;
                    break;
                }
            }
            // A name already in the QR list shows the not-loading alert and stops, without
            // checking the disk.
            if (!isMissing) {
                FragmentActivity activity = downloadQRCodeFragment.requireActivity();
                AlertHost alert = AlertHost.Companion.create(activity);
                AlertBinding binding = AlertBinder.bind(alert);
                ColorStateList colors = ContextCompat.getColorStateList(activity, R.color.red);
                binding.container.setBackgroundTintList(colors);
                binding.icon.setImageResource(R.drawable.ic_icon_alert_danger);
                binding.titleView.setText(activity.getString(R.string.qr_alert_not_loading_collection_title));
                binding.subtitleView.setText(activity.getString(R.string.qr_alert_not_loading_collection_subtitle));
                binding.subtitleView.setTextColor(activity.getColor(R.color.text_red));
                // The same four calls, in the same order, show the name alert at the end of the
                // method.
                alert.prepare();
                alert.show();
                alert.enter();
                alert.scheduleDismiss();
                return;
            }
            // listFiles returns null when the folder does not exist or cannot be listed; then no
            // disk match is possible and the download starts.
            File[] listFiles = new File(downloadQRCodeFragment.requireActivity().getFilesDir(), "personal_collection").listFiles();
            if (listFiles != null) {
                int i3 = 0;
                while (true) {
                    if (i3 >= listFiles.length) {
                        break;
                    } else if (Intrinsics.areEqual(listFiles[i3].getName(), downloadQRCodeFragment.getDownloadArgs().name)) {
                        isMissing = false;
                        break;
                    } else {
                        i3++;
                    }
                }
            }
            // Only a name found neither in the QR list nor among the folder's files is downloaded.
            if (isMissing) {
                downloadQRCodeFragment.startDownload();
                return;
            }
            // A name already on disk asks for confirmation through the QR action dialog in mode 1
            // rather than downloading at once; a null dialog throws.
            ActionQRDialogFragment actionQRDialogFragment = downloadQRCodeFragment.actionQRDialog;
            if (actionQRDialogFragment != null) {
                FragmentManager fragmentManager = downloadQRCodeFragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().supportFragmentManager");
                actionQRDialogFragment.showIn(fragmentManager, "actionQRDialog", 1);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("actionQRDialog");
            throw null;
        }
        // Reached when the requested name matches the collection in use; shows the name-conflict
        // alert.
        FragmentActivity activity2 = downloadQRCodeFragment.requireActivity();
        AlertHost alert2 = AlertHost.Companion.create(activity2);
        AlertBinding binding2 = AlertBinder.bind(alert2);
        ColorStateList colors2 = ContextCompat.getColorStateList(activity2, R.color.red);
        binding2.container.setBackgroundTintList(colors2);
        binding2.icon.setImageResource(R.drawable.ic_icon_alert_danger);
        binding2.titleView.setText(activity2.getString(R.string.qr_alert_name_collection_title));
        binding2.subtitleView.setText(activity2.getString(R.string.qr_alert_name_collection_subtitle));
        binding2.subtitleView.setTextColor(activity2.getColor(R.color.text_red));
        alert2.prepare();
        alert2.show();
        alert2.enter();
        alert2.scheduleDismiss();
    }
}
