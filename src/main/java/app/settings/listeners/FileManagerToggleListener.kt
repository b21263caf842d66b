/*
 * Makes the file-manager and gallery switches act like a radio pair: turning file manager on turns
 * gallery off, both in the UI and in preferences. Turning it off leaves the other switch and the
 * stored values as they are.
 */
package app.settings.listeners

import android.app.Activity
import android.os.Vibrator
import android.widget.CompoundButton
import app.ui.PreferenceStore
import com.ralvovel.walltime.fragments.settings.SettingImagesControlFragment

internal class FileManagerToggleListener internal constructor(val fragment: SettingImagesControlFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, switchState: Boolean) {
        // Vibration feedback check
        if (PreferenceStore.vibrator) {
            val vibratorHandler = fragment.requireActivity().getSystemService(
                Activity.VIBRATOR_SERVICE
            ) as Vibrator
            vibratorHandler.vibrate(10)
        }

        // Save check
        if (fragment.binding!!.files.switch.isChecked) {
            fragment.binding!!.gallery.switch.isChecked = false
            // The first apply is Kotlin's scope function, which groups both puts on one editor;
            // the trailing apply() saves them together.
            PreferenceStore.preferences.edit().apply {
                //Set Gallery off
                putBoolean("Gallery", false)
                //Set FileManager on
                putBoolean("FileManager", true)
            }.apply()
        }
    }
}
