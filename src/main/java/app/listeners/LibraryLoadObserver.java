/*
 * Watches the WorkInfo list of the unique SetWallpaper work and finishes the start-wallpaper
 * dialog for a library collection. On success it stores the chosen path, timing, width, flag and
 * the type "library" in preferences. It then makes the dialog cancelable again, refreshes the
 * buttons, notifies the update listener and shows a confirmation. On failure it makes the dialog
 * cancelable, refreshes the buttons and shows an error. Both paths dismiss the dialog.
 */
package app.listeners;

import android.content.SharedPreferences;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.ralvovel.walltime.dialogs.StartWallpaperDialogFragment;

import java.util.List;

import enums.DialogAction;
import listeners.UpdateListener;
import app.ui.AlertMessages;
import app.ui.PreferenceStore;

public final class LibraryLoadObserver implements Observer {
    /**
     * LibraryLoadSubscriber creates this array fresh for each observer. It is set once a terminal
     * state has been handled, so later emissions of the same list do nothing.
     */
    public final boolean[] isFinish;
    public final StartWallpaperDialogFragment fragment;
    public final String path;
    public final int timing;

    public LibraryLoadObserver(boolean[] zArr, StartWallpaperDialogFragment startWallpaperDialogFragment, String str, int i) {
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
        int ordinal = ((WorkInfo) list.get(0)).getState().ordinal();
        if (ordinal != 2) {
            if (ordinal == 3 && !isFinish[0]) {
                fragment.requireDialog().setCancelable(true);
                StartWallpaperDialogFragment.updateButtonStates(fragment);
                AlertMessages.showCollectionErrorAlert(fragment.requireActivity());
                fragment.dismiss();
                isFinish[0] = true;
            }
        } else if (!isFinish[0]) {
            SharedPreferences.Editor editor = PreferenceStore.getPreferences().edit();
            editor.putString("Path", path);
            editor.putInt("Timing", timing);
            editor.putInt("Width", fragment.width);
            editor.putString("Flag", fragment.selectedType);
            editor.putString("Type", "library");
            editor.apply();
            fragment.requireDialog().setCancelable(true);
            StartWallpaperDialogFragment.updateButtonStates(fragment);
            DialogAction action = DialogAction.UPDATE_LIBRARY;
            UpdateListener viewModel = fragment.updateListener;
            String currentType = fragment.wallpaperTypePref;
            // Example: a stored type of "personal" sends UPDATE_ALL, while null or "library" sends
            // UPDATE_LIBRARY.
            viewModel.onDialogAction(currentType != null && !kotlin.jvm.internal.Intrinsics.areEqual(currentType, "library") ? DialogAction.UPDATE_ALL : action);
            AlertMessages.showStartPackAlert(fragment.requireActivity());
            fragment.dismiss();
            isFinish[0] = true;
        }
    }
}
