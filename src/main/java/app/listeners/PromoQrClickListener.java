package app.listeners;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.dialogs.ActionQRDialogFragment;
import com.ralvovel.walltime.dialogs.PromoDialogFragment;
import com.ralvovel.walltime.fragments.qr.DownloadQRCodeFragment;
import com.ralvovel.walltime.fragments.shareCollection.ShareCollectionFragment;

import alerts.AlertBindings;
import app.databinding.AlertBinding;
import app.databinding.PromoDialogBinding;
import app.model2.LocalWallpaper;
import model.QrCodeListType;
import app.ui.PreferenceStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Routes one click to a handler picked by kind; the fragment must be of the type that kind expects
 * or the cast in onClick throws.
 */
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
        // Kind 0 clears the promo input, kind 1 starts the download check, and any other value
        // selects step 0 of the share flow.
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

    /**
     * Clears the promo text and then calls l0 on the dialog fragment; the binding must still be
     * set, since the check before the write fails on null.
     */
    private static final void clearPromoInput(PromoDialogFragment promoDialogFragment, View view) {
        int i = PromoDialogFragment.DEFAULT_STATE;
        pf.i_2.f(promoDialogFragment, "this$0");
        PromoDialogBinding promoDialogBinding = promoDialogFragment.binding;
        pf.i_2.c(promoDialogBinding);
        ((EditText) promoDialogBinding.input).setText("");
        promoDialogFragment.l0();
    }

    private static final void selectStep(ShareCollectionFragment shareCollectionFragment, View view) {
        int i = ShareCollectionFragment.INITIAL_STEP;
        pf.i_2.f(shareCollectionFragment, "this$0");
        shareCollectionFragment.stepState.i(0);
    }

    /**
     * Shows an alert when the requested collection is the one in use, an alert when it was already
     * shared by QR, the action dialog when it is already on disk, and otherwise starts the
     * download.
     */
    private static final void onDownloadClicked(DownloadQRCodeFragment downloadQRCodeFragment, View view) {
        int i = DownloadQRCodeFragment.DEFAULT_STATE;
        pf.i_2.f(downloadQRCodeFragment, "this$0");
        String string = PreferenceStore.getPreferences().getString("Path", (String) null);
        // Only collections other than the one currently in use can be downloaded
        boolean z = true;
        // With no stored path every collection counts as not in use, so z stays true.
        if (string != null) {
            z = !pf.i_2.a(new File(string).getName(), downloadQRCodeFragment.getDownloadArgs().data);
        }
        if (z) {
            // No stored QR list means an empty list, so the scan below finds no match.
            List qrCodes = new ArrayList();
            String string2 = PreferenceStore.getPreferences().getString("QRCodes", (String) null);
            if (string2 != null) {
                zc.a_2 listType = new QrCodeListType();
                Object fromJson = new sc.h_2().c(string2, new zc.a_2<>(listType.b));
                pf.i_2.e(fromJson, "Gson().fromJson(list, type)");
                qrCodes = (List) fromJson;
            }
            // Stays true until the name matches a shared QR entry or a file in
            // personal_collection.
            boolean isMissing = true;
            Iterator iterator = qrCodes.iterator();
            while (iterator.hasNext()) {
                if (pf.i_2.a(((LocalWallpaper) iterator.next()).name, downloadQRCodeFragment.getDownloadArgs().data)) {
                    isMissing = false;
                    break;
                }
            }
            // A collection already shared by QR code is refused with the not-loading alert.
            if (!isMissing) {
                FragmentActivity activity = downloadQRCodeFragment.requireActivity();
                me.i_2 alert = me.i_2.a_2.a(activity);
                AlertBinding binding = AlertBindings.bind(alert);
                ColorStateList colors = c1.a_2.b(activity, R.color.red);
                binding.container.setBackgroundTintList(colors);
                binding.icon.setImageResource(R.drawable.ic_icon_alert_danger);
                binding.titleView.setText(activity.getString(R.string.qr_alert_not_loading_collection_title));
                binding.subtitleView.setText(activity.getString(R.string.qr_alert_not_loading_collection_subtitle));
                binding.subtitleView.setTextColor(activity.getColor(R.color.text_red));
                alert.c();
                alert.a();
                alert.d();
                alert.e();
                return;
            }
            File[] listFiles = new File(downloadQRCodeFragment.requireActivity().getFilesDir(), "personal_collection").listFiles();
            // listFiles returns null when the folder is missing or unreadable; that counts as no
            // local copy.
            if (listFiles != null) {
                int i3 = 0;
                while (true) {
                    if (i3 >= listFiles.length) {
                        break;
                    } else if (pf.i_2.a(listFiles[i3].getName(), downloadQRCodeFragment.getDownloadArgs().data)) {
                        isMissing = false;
                        break;
                    } else {
                        i3++;
                    }
                }
            }
            // Only a collection found neither in the QR list nor on disk is downloaded.
            if (isMissing) {
                downloadQRCodeFragment.startDownload();
                return;
            }
            ActionQRDialogFragment actionQRDialogFragment = downloadQRCodeFragment.actionQRDialog;
            if (actionQRDialogFragment != null) {
                FragmentManager fragmentManager = downloadQRCodeFragment.requireActivity().getSupportFragmentManager();
                pf.i_2.e(fragmentManager, "requireActivity().supportFragmentManager");
                actionQRDialogFragment.showIn(fragmentManager, "actionQRDialog", 1);
                return;
            }
            // Reached only when actionQRDialog was never set; this call throws before the null
            // throw runs.
            pf.i_2.j("actionQRDialog");
            throw null;
        }
        // The requested collection matches the file name of the stored Path, which is the
        // collection in use.
        FragmentActivity activity2 = downloadQRCodeFragment.requireActivity();
        me.i_2 alert2 = me.i_2.a_2.a(activity2);
        AlertBinding binding2 = AlertBindings.bind(alert2);
        ColorStateList colors2 = c1.a_2.b(activity2, R.color.red);
        binding2.container.setBackgroundTintList(colors2);
        binding2.icon.setImageResource(R.drawable.ic_icon_alert_danger);
        binding2.titleView.setText(activity2.getString(R.string.qr_alert_name_collection_title));
        binding2.subtitleView.setText(activity2.getString(R.string.qr_alert_name_collection_subtitle));
        binding2.subtitleView.setTextColor(activity2.getColor(R.color.text_red));
        alert2.c();
        alert2.a();
        alert2.d();
        alert2.e();
    }
}
