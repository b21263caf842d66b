/*
 * Runs the launch screen. On view creation it loads the vibrator flag and path from preferences
 * into PreferenceStore and increments a stored open count. It then sets the version text, starts
 * listening to the logo animation and prunes the stored QRCodes list. When the animation starts it
 * enqueues a unique DeleteErrorPackWorker job. When the animation ends it waits briefly, then
 * navigates to the main screen or the intro depending on the stored "Sliders" flag.
 */
package com.ralvovel.walltime.fragments

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.ralvovel.walltime.R
import com.ralvovel.walltime.Workers.DeleteErrorPackWorker
import com.google.gson.Gson
import app.databinding.ConstraintPanelBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model2.WallpaperListType
import app.screens.ActionStartAppToMainScreen
import app.screens.CollectionExpiryCheck
import app.model2.LocalWallpaper
import app.screens.FunctionPredicate
import app.ui.PreferenceStore.path
import app.ui.PreferenceStore.preferences
import app.ui.PreferenceStore.vibrator
import java.util.Calendar
import java.util.TimeZone

class StartAppFragment : Fragment(), Animator.AnimatorListener {
    /**
     * Non-null only between onCreateView and onDestroyView; every later use unwraps it with !!.
     */
    var binding: ConstraintPanelBinding? = null

    companion object {
        /**
         * Fallback for a missing OpenAppCount, so the first launch stores 1.
         */
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        vibrator = preferences.getBoolean("Vibrator", false)
        path = preferences.getString("Path", "")
        // Example: a stored count of 4 becomes 5; with no stored value it is 0 + 1 = 1.
        val count =
            preferences.getInt("OpenAppCount", DEFAULT_VALUE) + 1
        preferences.edit().putInt("OpenAppCount", count).apply()
        val bindings = ConstraintPanelBinding.inflate(inflater, container, false)
        binding = bindings
        return bindings.root
    }

    override fun onDestroyView() {
        // Dropping the binding here keeps the fragment from holding views after they are
        // destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        // The version shown is the literal "1.7" formatted into the version_app string.
        binding.text.text = getString(R.string.version_app, "1.7")
        binding.animation.setAnimation(R.raw.logo)
        // Registers this fragment so onAnimationStart and onAnimationEnd below run for the logo.
        binding.animation.addAnimatorListener(this)
        if (preferences.getString("QRCodes", null) != null) {
            if (preferences.getString("QRCodes", null) != null) {
                val json = preferences.getString("QRCodes", null)
                val type = WallpaperListType().type
                val wallpaperListType: MutableList<LocalWallpaper> =
                    if (json != null) Gson().fromJson(json, type) else mutableListOf()
                // Drops the entries matched by the UTC time check; the key is cleared once none remain
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                wallpaperListType.removeIf(FunctionPredicate(CollectionExpiryCheck(calendar)))
                // Example: three entries that are all removed leave size 0 and store null, while
                // one survivor is stored as a one-element JSON array.
                val list = if (wallpaperListType.size == 0) null else Gson().toJson(wallpaperListType)
                preferences.edit().putString("QRCodes", list).apply()
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        // The ErrorPack tag marks the request so it can be looked up or cancelled by that name.
        val deletePack = OneTimeWorkRequestBuilder<DeleteErrorPackWorker>().addTag("ErrorPack").build()
        // With KEEP, a pending or running job named ErrorPack stays and this request is dropped,
        // so repeated starts queue at most one.
        WorkManager.getInstance(requireContext()).enqueueUniqueWork(
            "ErrorPack", ExistingWorkPolicy.KEEP, deletePack
        )
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the fragment
        // is destroyed during the delay.
        lifecycleScope.launch {
            delay(100)
            val binding = binding!!
            // Clears every listener on the animation, so no further animator callbacks reach this
            // fragment.
            binding.animation.removeAllAnimatorListeners()
            // A missing "Sliders" key or a false value goes to the intro; only true goes to the
            // main screen, with path reloaded first.
            val direction = if (preferences.contains("Sliders")) {
                path = preferences.getString("Path", "")
                val introSlides = preferences.getBoolean("Sliders", false)
                if (introSlides) ActionStartAppToMainScreen(false)
                else ActionOnlyNavDirections(R.id.action_startAppFragment_to_introFragment)
            } else ActionOnlyNavDirections(R.id.action_startAppFragment_to_introFragment)
            // findNavController needs this fragment to sit inside a NavHost, or it throws.
            findNavController().navigate(direction)
        }
    }

    override fun onAnimationRepeat(animation: Animator) = Unit
}
