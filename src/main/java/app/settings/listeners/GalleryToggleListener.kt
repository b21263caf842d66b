/*
 * Mirrors the file-manager listener: turning gallery on unchecks the files switch and stores
 * Gallery=true and FileManager=false in one edit, while turning gallery off does nothing.
 */
package app.settings.listeners

import android.content.Context
import android.os.Vibrator
import android.widget.CompoundButton
import app.ui.PreferenceStore
import com.ralvovel.walltime.fragments.settings.SettingImagesControlFragment

internal class GalleryToggleListener internal constructor(val fragment: SettingImagesControlFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, switchState: Boolean) {
        // Vibration feedback check
        if (PreferenceStore.vibrator) {
            checkNotNull(
                fragment.requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            ).vibrate(10)
        }

        // Save check
        if (fragment.binding!!.gallery.switch.isChecked) {
            // Unchecking the files switch here calls that switch's own change listener, if one is
            // attached. Because the switch is now off, that listener's save branch is skipped.
            fragment.binding!!.files.switch.isChecked = false
            PreferenceStore.preferences.edit().apply {
                //Set Gallery on
                putBoolean("Gallery", true)
                //Set FileManager off
                putBoolean("FileManager", false)
            }.apply()
        }
    }
}
