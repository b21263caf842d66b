/*
 * Persists the blackout-wallpaper switch: on each change it may give a short buzz, then writes the
 * switch's current state to shared preferences under "BlackoutWallpaper".
 */
package app.settings.listeners

import android.app.Activity
import android.os.Vibrator
import android.widget.CompoundButton
import app.ui.PreferenceStore
import com.ralvovel.walltime.fragments.settings.SettingAdditionalFunctionFragment

internal class BlackoutWallpaperListener internal constructor(val fragment: SettingAdditionalFunctionFragment) :
    CompoundButton.OnCheckedChangeListener {
    /**
     * The saved value is read from binding.alpha.switch rather than from switchState. The binding
     * must therefore be non-null while the listener runs, because the !! throws otherwise.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, switchState: Boolean) {
        // Vibration feedback check
        if (PreferenceStore.vibrator) {
            checkNotNull(
                fragment.requireActivity().getSystemService(
                    Activity.VIBRATOR_SERVICE
                ) as Vibrator
            ).vibrate(10)
        }

        // Save data
        PreferenceStore.preferences.edit().putBoolean(
            "BlackoutWallpaper",
            fragment.binding!!.alpha.switch.isChecked
        ).apply()
    }
}
