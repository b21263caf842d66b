/*
 * Dispatches a click by integer kind. Kind 0 navigates the activity's nav host to
 * create_collection. Kind 1 dismisses a cancel-creation dialog and pops the back stack to a
 * destination chosen from the dialog's navigation arguments. Kind 2 dismisses a social-network
 * dialog and opens vk_url with an ACTION_VIEW intent. Any other kind pops the top entry from a
 * settings images-control fragment's back stack. The target is cast per branch, so kind and target
 * must be paired.
 */
package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.dialogs.CancelCreationDialogFragment;
import com.ralvovel.walltime.dialogs.SocialNetworkDialogFragment;
import com.ralvovel.walltime.fragments.settings.SettingImagesControlFragment;

import app.listeners.CancelCreationDialogFragmentArgs;

import app.util.NavigationHelper;

import kotlin.jvm.internal.Intrinsics;

public final class NavClickListener implements View.OnClickListener {

    /**
     * Selects the branch: 0, 1 and 2 have fixed meanings, and every other value is the
     * settings-fragment case.
     */
    public final int kind;

    /**
     * Cast in onClick to the type that the kind's branch expects.
     */
    public final Object target;

    public NavClickListener(int kind, Object target) {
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
                // The dialog is dismissed before navigation starts.
                cancelCreationDialogFragment.dismiss();
                // The navigation arguments are read on first getValue and reused for every later
                // check.
                NavArgsLazy cancelCreationDialogFragmentArgs = cancelCreationDialogFragment.navArgs;
                // The comparison is case-sensitive and null-safe, so a null state counts as not
                // "create".
                boolean isCreate = kotlin.text.StringsKt.equals(((CancelCreationDialogFragmentArgs) cancelCreationDialogFragmentArgs.getValue()).state, "create", false);

                int id;

                NavController navController;
                // State "create" returns to chooseTimeFragment; any other state with isCard true
                // returns to mainScreenFragment; everything else returns to
                // previewCollectionFragment.
                if (isCreate) {
                    navController = NavigationHelper.findNavController(cancelCreationDialogFragment);
                    id = R.id.chooseTimeFragment;
                } else if (!kotlin.text.StringsKt.equals(((CancelCreationDialogFragmentArgs) cancelCreationDialogFragmentArgs.getValue()).state, "create", false) && ((CancelCreationDialogFragmentArgs) cancelCreationDialogFragmentArgs.getValue()).isCard) {
                    navController = NavigationHelper.findNavController(cancelCreationDialogFragment);
                    id = R.id.mainScreenFragment;
                } else {
                    navController = NavigationHelper.findNavController(cancelCreationDialogFragment);
                    id = R.id.previewCollectionFragment;
                }
                // With inclusive set to false, the chosen destination stays on the stack and
                // everything above it is removed; if that destination is not on the stack,
                // popBackStack returns false and nothing is popped.
                navController.popBackStack(id, false);
                return;
            case 2:
                SocialNetworkDialogFragment socialNetworkDialogFragment = (SocialNetworkDialogFragment) target;
                int noResult = SocialNetworkDialogFragment.NO_RESULT;
                Intrinsics.checkNotNullParameter(socialNetworkDialogFragment, "this$0");
                socialNetworkDialogFragment.dismiss();
                // Same flow as the link case elsewhere, but here with the vk_url string.
                String string = socialNetworkDialogFragment.requireContext().getString(R.string.vk_url);
                Intrinsics.checkNotNullExpressionValue(string, "requireContext().getString(R.string.vk_url)");
                Uri parse = Uri.parse(string);
                Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                socialNetworkDialogFragment.startActivity(new Intent("android.intent.action.VIEW", parse));
                return;
            default:
                SettingImagesControlFragment settingImagesControlFragment = (SettingImagesControlFragment) target;
                int defaultValue = SettingImagesControlFragment.$stable;
                Intrinsics.checkNotNullParameter(settingImagesControlFragment, "this$0");
                // Pops only the top back-stack entry, with no target destination.
                NavigationHelper.findNavController(settingImagesControlFragment).popBackStack();
                return;
        }
    }
}
