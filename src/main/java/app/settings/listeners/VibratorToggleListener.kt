/*
 * Handles the vibration switch itself: it updates the in-memory PreferenceStore.vibrator flag that
 * the other listeners read, then persists it as "Vibrator".
 */
package app.settings.listeners

import android.app.Activity
import android.os.Vibrator
import android.widget.CompoundButton
import app.ui.PreferenceStore
import com.ralvovel.walltime.fragments.settings.SettingAdditionalFunctionFragment

internal class VibratorToggleListener internal constructor(val fragment: SettingAdditionalFunctionFragment) :
    CompoundButton.OnCheckedChangeListener {
    /**
     * The flag is set before the check below, so turning vibration on gives a confirming buzz and
     * turning it off gives none.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, switchState: Boolean) {
        // Save data
        PreferenceStore.vibrator =
            fragment.binding!!.vibration.switch.isChecked

        // Vibration feedback check
        if (PreferenceStore.vibrator) {
            checkNotNull(
                fragment.requireActivity().getSystemService(
                    Activity.VIBRATOR_SERVICE
                ) as Vibrator
            ).vibrate(10)
        }

        // Save data
        PreferenceStore.preferences.edit()
            .putBoolean("Vibrator", PreferenceStore.vibrator).apply()
    }
}
