package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralvovel.walltime.dialogs.ActionDialogFragment;
import com.ralvovel.walltime.fragments.settings.SettingClearMemoryFragment;
import com.ralvovel.walltime.fragments.store.StoreCurrentTimeFragment;

import p8.zc_2;
import app.ui.DialogDeeplinks;
import app.ui.NavDefaults;

/**
 * Kind 0 reports action 3, kind 1 opens dialog 5 with type "2", and any other kind navigates back
 * from the store screen.
 */
public final class ActionClearMemoryClickListener implements View.OnClickListener {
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
        pf.i_2.f(actionDialogFragment, "this$0");
        actionDialogFragment.l0();
        actionDialogFragment.clickAction.k(3);
    }

    private static final void openClearDialog(SettingClearMemoryFragment settingClearMemoryFragment, View view) {
        int i = SettingClearMemoryFragment.DEFAULT_STATE;
        pf.i_2.f(settingClearMemoryFragment, "this$0");
        zc_2.e(settingClearMemoryFragment).k(DialogDeeplinks.dialogUriWithParams(5, b4.j.e(new ff.f<>("type", "2"))), NavDefaults.defaultNavOptions());
    }

    private static final void navigateBack(StoreCurrentTimeFragment storeCurrentTimeFragment, View view) {
        int i = StoreCurrentTimeFragment.DEFAULT_INDEX;
        pf.i_2.f(storeCurrentTimeFragment, "this$0");
        zc_2.e(storeCurrentTimeFragment).n();
    }

}
