/*
 * Counterpart of the English listener for the Russian switch. Unless the current configuration
 * locale is already Russian, checking Russian clears the English switch, saves "ru" as Language
 * and recreates the activity; unchecking does nothing.
 */
package app.settings.listeners

import android.content.Context
import android.os.Vibrator
import android.widget.CompoundButton
import app.ui.PreferenceStore
import com.ralvovel.walltime.fragments.settings.SettingLanguageFragment

internal class RussianLanguageListener internal constructor(val fragment: SettingLanguageFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, switchState: Boolean) {
        // Vibration feedback check
        if (PreferenceStore.vibrator) {
            checkNotNull(fragment.requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(
                10
            )
        }

        // Get app language from app
        val systemLanguage = fragment.requireContext().resources.configuration.locales[0].language

        //Save data
        if (!systemLanguage.equals("ru")) {

            if (fragment.binding!!.ru.switch.isChecked) {
                fragment.binding!!.en.switch.isChecked = false
                PreferenceStore.preferences.edit().putString("Language", "ru")
                    .apply()
                fragment.requireActivity().recreate()
            }
        } else {

            // With a Russian locale the switch is forced back on, so it can't be cleared. Setting
            // it re-enters this method with the switch checked, and this branch then ends.
            if (!fragment.binding!!.ru.switch.isChecked) {
                fragment.binding!!.ru.switch.isChecked = true
            }
        }
    }
}
