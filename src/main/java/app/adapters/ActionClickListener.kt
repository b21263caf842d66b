/*
 * Handles a click in one of two ways chosen by the action code. Code 0 navigates the activity's
 * nav_host_fragment along action_settingMainFragment_to_subsFragment, and any other code sets a
 * ShareCollectionFragment's stepState to 0.
 */
package app.adapters

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.ralvovel.walltime.R
import com.ralvovel.walltime.fragments.shareCollection.ShareCollectionFragment

class ActionClickListener(action: Int, data: Any) : View.OnClickListener {

    val action: Int
    val context: Any

    init {
        this.action = action
        this.context = data
    }

    override fun onClick(v: View?) {
        when(action) {
            0 -> {
                // The data must match the action: a RelativeItemHolder for code 0, otherwise a
                // ShareCollectionFragment; a mismatch throws ClassCastException at click time.
                val holder = context as RecyclerView.ViewHolder
                val activity = (holder as RelativeItemHolder).binding.rootView.context as FragmentActivity
                Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_settingMainFragment_to_subsFragment, Bundle(), null)
            }
            else -> {
                val fragment = context as ShareCollectionFragment
                fragment.stepState.value = 0
            }
        }
    }

}
