/*
 * Saves the update-check switch: an optional short buzz, then its checked state stored as the
 * "CheckUpdate" preference.
 */
package app.settings.listeners

import android.app.Activity
import android.os.Vibrator
import android.widget.CompoundButton
import app.ui.PreferenceStore
import com.ralvovel.walltime.fragments.settings.SettingAdditionalFunctionFragment

internal class CheckUpdateListener internal constructor(val fragment: SettingAdditionalFunctionFragment) : CompoundButton.OnCheckedChangeListener {
    /**
     * Reads the state from binding.update.switch, not from switchState. apply() writes the
     * preference asynchronously, so this returns before the disk write finishes.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton?, switchState: Boolean) {
        //Vibration feedback check
        if (PreferenceStore.vibrator) {
            val vibratorHandler = fragment.requireActivity().getSystemService(Activity.VIBRATOR_SERVICE) as Vibrator
            vibratorHandler.vibrate(10)
        }
        //Save data
        PreferenceStore.preferences.edit()
            .putBoolean("CheckUpdate", fragment.binding!!.update.switch.isChecked).apply()

    }
}
