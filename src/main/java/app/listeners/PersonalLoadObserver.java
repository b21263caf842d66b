package app.listeners;

import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.ralvovel.walltime.dialogs.StartWallpaperDialogFragment;

import java.util.List;

import enums.DialogAction;
import app.ui.AlertMessages;
import app.ui.PreferenceStore;
import viewmodel.UpdateViewModel;

/**
 * Same as LibraryLoadObserver, but stores type "personal" and requests a personal update.
 */
public final class PersonalLoadObserver implements Observer {
    /**
     * One-element array shared with the creator so only one terminal state is acted on.
     */
    public final boolean[] isFinish;
    public final StartWallpaperDialogFragment fragment;
    public final String path;
    public final int timing;

    public PersonalLoadObserver(boolean[] zArr, StartWallpaperDialogFragment startWallpaperDialogFragment, String str, int i) {
        this.isFinish = zArr;
        this.fragment = startWallpaperDialogFragment;
        this.path = str;
        this.timing = i;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        List list = (List) obj;
        boolean[] isFinish = this.isFinish;
        StartWallpaperDialogFragment fragment = this.fragment;
        String path = this.path;
        // only the first of the two handled states is acted on, guarded by isFinish
        int ordinal = ((d3.q) list.get(0)).b.ordinal();
        if (ordinal != 2) {
            // Ordinal 3 is handled as failure and reported with the collection error alert.
            if (ordinal == 3 && !isFinish[0]) {
                fragment.o0().setCancelable(true);
                StartWallpaperDialogFragment.updateButtonStates(fragment);
                AlertMessages.showCollectionErrorAlert(fragment.requireActivity());
                fragment.l0();
                isFinish[0] = true;
            }
        } else if (!isFinish[0]) {
            // Ordinal 2 is handled as success; settings are stored with type "personal".
            SharedPreferences.Editor editor = PreferenceStore.getPreferences().edit();
            editor.putString("Path", path);
            editor.putInt("Timing", timing);
            editor.putInt("Width", fragment.width);
            editor.putString("Flag", fragment.flag);
            editor.putString("Type", "personal");
            editor.apply();
            fragment.o0().setCancelable(true);
            StartWallpaperDialogFragment.updateButtonStates(fragment);
            DialogAction action = DialogAction.UPDATE_PERSONAL;
            UpdateViewModel viewModel = fragment.viewModel;
            String currentType = fragment.currentType;
            // A different non-null previous type triggers a full update instead of a personal one.
            viewModel.notifyUpdate(currentType != null && !pf.i_2.a(currentType, "personal") ? DialogAction.UPDATE_ALL : action);
            AlertMessages.showSuccessAlert(fragment.requireActivity());
            fragment.l0();
            isFinish[0] = true;
        }
    }
}
