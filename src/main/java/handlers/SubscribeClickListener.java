package handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.fragments.settings.SettingSubsFragment;

/**
 * Action of the active-subscription row: a store subscription is managed (and cancelled) in the
 * store, so this opens its subscription page for the app's product.
 */
public final class SubscribeClickListener implements View.OnClickListener {
    public final SettingSubsFragment fragment;

    public SubscribeClickListener(SettingSubsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The product id from app_subs fills the first placeholder of subs_manage_url and the
        // package name the second, in that order.
        String url = this.fragment.getString(R.string.subs_manage_url, this.fragment.getString(R.string.app_subs),
                this.fragment.requireContext().getPackageName());
        this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
