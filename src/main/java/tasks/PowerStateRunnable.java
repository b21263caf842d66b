package tasks;

import android.os.PowerManager;

import androidx.fragment.app.Fragment;

import com.ralvovel.walltime.dialogs.EnergyDialogFragment;

import app.ui.PreferenceStore;

/**
 * Battery-optimisation prompt of the home screen: while the system still optimises the app's
 * battery use (which can hold back the wallpaper workers), the energy dialog is shown, until the
 * user has been sent to the battery settings maxPrompts times (the "EnergyDialog" count).
 */
public final class PowerStateRunnable implements Runnable {
    public final PowerManager powerManager;
    public final int maxPrompts;
    public final Fragment fragment;

    public PowerStateRunnable(PowerManager powerManager, int maxPrompts, Fragment fragment) {
        this.powerManager = powerManager;
        this.maxPrompts = maxPrompts;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The view may be gone by the time the delayed task runs.
        if (!fragment.isAdded() || fragment.isStateSaved()) {
            return;
        }
        String packageName = fragment.requireContext().getPackageName();
        // Either condition ends the prompt for good: optimisation is already off, or the count
        // reached maxPrompts. A maxPrompts of 0 never shows the dialog.
        if (powerManager.isIgnoringBatteryOptimizations(packageName)
                || PreferenceStore.getPreferences().getInt("EnergyDialog", 0) >= maxPrompts) {
            return;
        }
        // The isStateSaved() check above keeps show() from committing after the state is saved,
        // which would throw.
        new EnergyDialogFragment().show(fragment.requireActivity().getSupportFragmentManager(), "energyDialog");
    }
}
