/*
 * Dispatches a click by integer kind. Kind 0 navigates the activity's nav host to
 * create_collection. Kind 1 dismisses a cancel-creation dialog. Kind 2 dismisses a social-network
 * dialog and opens the telegram_url string with an ACTION_VIEW intent. Any other kind opens the
 * same URL from a FAQ settings fragment without dismissing anything. The target is cast per
 * branch, so kind and target must be paired, or the click throws ClassCastException.
 */
package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.dialogs.CancelCreationDialogFragment;
import com.ralvovel.walltime.dialogs.SocialNetworkDialogFragment;
import com.ralvovel.walltime.fragments.settings.SettingFaqFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {

    /**
     * Selects the branch: 0, 1 and 2 have fixed meanings, and every other value is treated as the
     * FAQ fragment case.
     */
    public final int kind;

    /**
     * Cast in onClick to the activity, dialog or fragment type that the kind's branch expects.
     */
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                FragmentActivity activity = (FragmentActivity) target;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.create_collection, null, null);
                return;
            case 1:
                CancelCreationDialogFragment cancelCreationDialogFragment = (CancelCreationDialogFragment) target;
                int dialogMode = CancelCreationDialogFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(cancelCreationDialogFragment, "this$0");
                cancelCreationDialogFragment.dismiss();
                return;
            case 2:
                SocialNetworkDialogFragment socialNetworkDialogFragment = (SocialNetworkDialogFragment) target;
                int noResult = SocialNetworkDialogFragment.NO_RESULT;
                Intrinsics.checkNotNullParameter(socialNetworkDialogFragment, "this$0");
                // The dialog is dismissed first, and then the link is opened through the same
                // fragment.
                socialNetworkDialogFragment.dismiss();
                String string = socialNetworkDialogFragment.requireContext().getString(R.string.telegram_url);
                Intrinsics.checkNotNullExpressionValue(string, "requireContext().getString(R.string.telegram_url)");
                Uri parse = Uri.parse(string);
                Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                // If no installed app handles ACTION_VIEW for this Uri, startActivity throws
                // ActivityNotFoundException, which is not caught here.
                socialNetworkDialogFragment.startActivity(new Intent("android.intent.action.VIEW", parse));
                return;
            default:
                SettingFaqFragment settingFaqFragment = (SettingFaqFragment) target;
                int defaultValue = SettingFaqFragment.$stable;
                Intrinsics.checkNotNullParameter(settingFaqFragment, "this$0");
                // Reads the string through the fragment itself rather than through requireContext.
                String url = settingFaqFragment.getString(R.string.telegram_url);
                Intrinsics.checkNotNullExpressionValue(url, "getString(string.telegram_url)");
                Uri uri = Uri.parse(url);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                settingFaqFragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
        }
    }
}
