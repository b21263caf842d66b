package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.dialogs.CancelCreationDialogFragment;
import com.ralvovel.walltime.dialogs.SocialNetworkDialogFragment;
import com.ralvovel.walltime.fragments.settings.SettingImagesControlFragment;

import app.listeners.CancelCreationDialogFragmentArgs;

import p8.zc_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dispatches one click by kind to navigation actions; each kind needs a target of its matching
 * type.
 */
public final class NavClickListener implements View.OnClickListener {

    public final int kind;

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
                g2.f0_2.a(activity).j(R.id.create_collection, null, null);
                return;
            case 1:
                CancelCreationDialogFragment cancelCreationDialogFragment = (CancelCreationDialogFragment) target;
                int dialogMode = CancelCreationDialogFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(cancelCreationDialogFragment, "this$0");
                cancelCreationDialogFragment.l0();
                g2.g_2 cancelCreationDialogFragmentArgs = cancelCreationDialogFragment.navArgs;
                // The state argument decides where the dialog returns: "create" goes back to time
                // selection.
                boolean isCreate = wf.g_2.k(((CancelCreationDialogFragmentArgs) cancelCreationDialogFragmentArgs.getValue()).state, "create");

                int id;

                g2.m_2 navController;
                if (isCreate) {
                    navController = zc_2.e(cancelCreationDialogFragment);
                    id = R.id.chooseTimeFragment;
                } else if (!wf.g_2.k(((CancelCreationDialogFragmentArgs) cancelCreationDialogFragmentArgs.getValue()).state, "create") && ((CancelCreationDialogFragmentArgs) cancelCreationDialogFragmentArgs.getValue()).card) {
                    navController = zc_2.e(cancelCreationDialogFragment);
                    id = R.id.mainScreenFragment;
                } else {
                    navController = zc_2.e(cancelCreationDialogFragment);
                    id = R.id.previewCollectionFragment;
                }
                // Pops back to the chosen destination without popping it, so that screen stays on
                // the stack.
                navController.o(id, false);
                return;
            case 2:
                SocialNetworkDialogFragment socialNetworkDialogFragment = (SocialNetworkDialogFragment) target;
                int noResult = SocialNetworkDialogFragment.NO_RESULT;
                Intrinsics.checkNotNullParameter(socialNetworkDialogFragment, "this$0");
                // Dismisses the dialog before opening the link so it is not left behind the
                // external view.
                socialNetworkDialogFragment.l0();
                String string = socialNetworkDialogFragment.requireContext().getString(R.string.vk_url);
                Intrinsics.checkNotNullExpressionValue(string, "requireContext().getString(R.string.vk_url)");
                Uri parse = Uri.parse(string);
                Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                socialNetworkDialogFragment.startActivity(new Intent("android.intent.action.VIEW", parse));
                return;
            default:
                SettingImagesControlFragment settingImagesControlFragment = (SettingImagesControlFragment) target;
                int defaultValue = SettingImagesControlFragment.defaultValue;
                Intrinsics.checkNotNullParameter(settingImagesControlFragment, "this$0");
                // Pops one screen off the back stack.
                zc_2.e(settingImagesControlFragment).n();
                return;
        }
    }
}
