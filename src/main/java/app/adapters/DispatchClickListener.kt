/*
 * A single click listener whose kind picks the action and fixes what target must be. Kind 0
 * navigates from a GenericBindingHolder3's activity, 1 starts the "all" wallpaper flow in a
 * StartWallpaperDialogFragment, and any other value navigates up from a SettingLanguageFragment. A
 * kind paired with the wrong target type fails its cast only at click time.
 */
package app.adapters

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.NavDefaults
import app.util.NavigationHelper
import com.ralvovel.walltime.dialogs.StartWallpaperDialogFragment
import com.ralvovel.walltime.fragments.settings.SettingLanguageFragment
import androidx.navigation.Navigation
import com.ralvovel.walltime.R
import directions.Directions

class DispatchClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> Navigation.findNavController((target as GenericBindingHolder3).binding.root.context as FragmentActivity, R.id.nav_host_fragment).navigate(
                Directions.create(1),
                NavDefaults.defaultNavOptions()
            )
            1 -> {
                val fragment = target as StartWallpaperDialogFragment
                // The button is swapped for a spinner and the other two buttons are disabled while
                // the load or apply for "all" runs.
                fragment.binding!!.allButton.visibility = View.GONE
                fragment.binding!!.allProgress.visibility = View.VISIBLE
                fragment.binding!!.systemButton.isEnabled = false
                fragment.binding!!.lockButton.isEnabled = false
                fragment.selectedType = "all"
                // Types 1 and 2 load first and 12 applies directly; any other type only changes
                // the buttons and selectedType, leaving the progress shown.
                when (fragment.model.type) {
                    1, 2 -> fragment.loadWallpaper()
                    12 -> fragment.applyWallpaper()
                }
            }
            else -> {
                val fragment = target as SettingLanguageFragment
                NavigationHelper.findNavController(fragment).navigateUp()
            }
        }
    }
}
