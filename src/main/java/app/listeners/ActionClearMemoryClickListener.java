/*
 * Routes a click to one of three fragment actions, chosen by the kind given at construction. Kind
 * 0 dismisses an action dialog and reports item action 3 to its callback. Kind 1 navigates from
 * the clear-memory settings screen to dialog 5 with type "2". Any other kind pops the store
 * screen's back stack. The fragment must be the type its kind expects, since onClick casts it
 * before calling the matching static helper.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import com.ralvovel.walltime.dialogs.ActionDialogFragment;
import com.ralvovel.walltime.fragments.settings.SettingClearMemoryFragment;
import com.ralvovel.walltime.fragments.store.StoreCurrentTimeFragment;

import app.util.NavigationHelper;
import app.ui.DialogDeeplinks;
import app.ui.NavDefaults;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ActionClearMemoryClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 takes the default branch.
     */
    public final int kind;
    public final Fragment fragment;

    public ActionClearMemoryClickListener(int type, Fragment fragment) {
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
                openClearDialog((SettingClearMemoryFragment) fragment, view);
                break;
            default:
                navigateBack((StoreCurrentTimeFragment) fragment, view);
                break;
        }
    }

    private static final void onActionSelected(ActionDialogFragment actionDialogFragment, View view) {
        int i = ActionDialogFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(actionDialogFragment, "this$0");
        actionDialogFragment.dismiss();
        actionDialogFragment.clickAction.onItemAction(3);
    }

    private static final void openClearDialog(SettingClearMemoryFragment settingClearMemoryFragment, View view) {
        int i = SettingClearMemoryFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(settingClearMemoryFragment, "this$0");
        // Builds the dialog deep link with id 5 and a single parameter type=2; the sibling
        // listeners use the same id with types 0, 1 and 3.
        NavigationHelper.findNavController(settingClearMemoryFragment).navigate(DialogDeeplinks.dialogUriWithParams(5, MapsKt.mapOf(new Pair<>("type", "2"))), NavDefaults.defaultNavOptions());
    }

    private static final void navigateBack(StoreCurrentTimeFragment storeCurrentTimeFragment, View view) {
        int i = StoreCurrentTimeFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(storeCurrentTimeFragment, "this$0");
        NavigationHelper.findNavController(storeCurrentTimeFragment).popBackStack();
    }

}
