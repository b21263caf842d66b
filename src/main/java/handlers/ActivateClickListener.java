package handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.dialogs.PromoDialogFragment;

import app.databinding.PromoDialogBinding;
import app.ui.AlertMessages;

import kotlin.jvm.internal.Intrinsics;

/**
 * "Activate" of the promo-code dialog. A subscription promo code is redeemed by the store that
 * sells the subscription (Google Play), which checks it; the subscription it grants then reaches
 * the app through billing like a purchase. Without the store app the code is refused with an error
 * alert and nothing is granted.
 */
public final class ActivateClickListener implements View.OnClickListener {
    public final int kind;
    public final PromoDialogFragment fragment;

    public ActivateClickListener(int kind, PromoDialogFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PromoDialogBinding binding = this.fragment.binding;
        // Throws if the dialog's binding has already been cleared.
        Intrinsics.checkNotNull(binding);
        String code = binding.promoInput.getText().toString().trim();
        // Uri.encode escapes the code, so spaces or & in it cannot break the redeem address.
        Intent redeem = new Intent(Intent.ACTION_VIEW,
                Uri.parse(this.fragment.getString(R.string.promo_redeem_url, Uri.encode(code))));
        // Bound to the store package, startActivity throws ActivityNotFoundException when that app
        // is absent, instead of handing the link to another app.
        redeem.setPackage("com.android.vending");
        try {
            this.fragment.startActivity(redeem);
        } catch (ActivityNotFoundException e) {
            AlertMessages.showErrorAlert(this.fragment.requireActivity());
            return;
        }
        // Reached only after the store opened. On failure the dialog stays open with the code
        // still typed.
        this.fragment.dismiss();
    }
}
