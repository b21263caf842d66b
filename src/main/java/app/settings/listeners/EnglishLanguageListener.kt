/*
 * Handles the English switch against the current configuration locale. When that locale isn't
 * English, checking English unchecks Russian, stores "en" as Language and recreates the activity
 * so it reloads; when it already is English, the switch can't be turned off.
 */
package app.settings.listeners

import android.app.Activity
import android.os.Vibrator
import android.widget.CompoundButton
import app.ui.PreferenceStore
import com.ralvovel.walltime.fragments.settings.SettingLanguageFragment

internal class EnglishLanguageListener internal constructor(val fragment: SettingLanguageFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        compoundButton: CompoundButton?,
        switchState: Boolean
    ) {
        // Vibration feedback check
        if (PreferenceStore.vibrator) {
            val vibratorHandler = fragment.requireActivity().getSystemService(Activity.VIBRATOR_SERVICE) as Vibrator
            vibratorHandler.vibrate(10)
        }

        // Get app language from app
        val systemLanguage = fragment.requireContext().resources.configuration.locales[0].language

        //Save data
        if (!systemLanguage.equals("en")) {

            if (fragment.binding!!.en.switch.isChecked) {
                fragment.binding!!.ru.switch.isChecked = false
                PreferenceStore.preferences.edit().putString("Language", "en")
                    .apply()
                fragment.requireActivity().recreate()
            }
        } else {

            // Example: the locale is "en" and the user unchecks English. The switch is set back to
            // true, which runs this listener again with it checked, and the else branch then does
            // nothing.
            if (!fragment.binding!!.en.switch.isChecked) {
                fragment.binding!!.en.switch.isChecked = true
            }
        }
    }
}
