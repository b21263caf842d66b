/*
 * Stores the push-visibility switch: after an optional 10 ms buzz governed by
 * PreferenceStore.vibrator, its checked state is written as the "PushVisible" preference.
 */
package app.settings.listeners

import android.app.Activity
import android.os.Vibrator
import android.widget.CompoundButton
import app.ui.PreferenceStore
import com.ralvovel.walltime.fragments.settings.SettingAdditionalFunctionFragment

internal class PushVisibleListener internal constructor(val fragment: SettingAdditionalFunctionFragment) :
    CompoundButton.OnCheckedChangeListener {
    /**
     * switchState is ignored; the saved value comes from binding.push.switch, so the binding must
     * be non-null while the listener is attached.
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
            "PushVisible",
            fragment.binding!!.push.switch.isChecked
        ).apply()
    }
}
