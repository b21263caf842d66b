/*
 * Shows the detail screen for one downloadable wallpaper pack, built from navigation arguments,
 * and handles the end of its download. onViewCreated checks connectivity, loads a preview whose
 * URL comes from the pack title, fills the text and header chips, and wires up the listeners.
 * onDownloadFinished receives the result: success raises a stored pack count and moves to the
 * library, and failure resets the button and schedules cleanup work. The paused and
 * downloadSucceeded flags are shared with onPause and onResume, so a success that arrives while
 * paused is replayed on the next resume.
 */
package com.ralvovel.walltime.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import headers.CardHeaders
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.ui.AlertMessages
import app.ui.PreferenceStore
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import com.ralvovel.walltime.R
import com.ralvovel.walltime.Workers.DeleteErrorPackWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import headers.CardHeaderView
import app.databinding.ScrollableFormBinding
import app.listeners.ActionClickListener
import app.listeners.DeleteClickListener
import app.util.NavigationHelper
import app.screens.DownloadCollectionFragmentArgs
import app.screens.DownloadCollectionScrollListener

class DownloadCollectionFragment : Fragment() {

    /**
     * Set true in onPause and false in onResume; onDownloadFinished reads it to decide whether to
     * navigate now or defer to onResume.
     */
    var paused = false
    /**
     * Set only by onDownloadFinished when a success arrives while paused, then consumed and
     * cleared in onResume.
     */
    var downloadSucceeded = false
    /**
     * Navigation arguments; only the model's text, weight, sourceLink, timing and isNewCollection
     * are read.
     */
    val viewModel: DownloadCollectionFragmentArgs by navArgs()

    companion object {
        // Used as the chip-group insertion index, so the not-loaded header goes before every chip
        // added earlier.
        const val INITIAL_VALUE = 0
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! access, including the
     * failure branch of onDownloadFinished, needs the view to exist.
     */
    var binding: ScrollableFormBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScrollableFormBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        paused = true
        super.onPause()
    }

    override fun onResume() {
        paused = false
        // A download that finished while paused only sets downloadSucceeded, so the alert, the
        // count increment and the navigation all happen here on return. The flag is reset here,
        // so a later resume does not repeat them.
        if (downloadSucceeded) {
            downloadSucceeded = false
            AlertMessages.showDownloadFinishAlert(requireActivity())
            val downloadPacksCount = PreferenceStore.preferences.getInt("DownloadPacksCount", 0)
            PreferenceStore.preferences.edit().putInt("DownloadPacksCount", downloadPacksCount + 1).apply()
            NavigationHelper.findNavController(this).popBackStack(R.id.storeFragment, true)
            NavigationHelper.findNavController(this).popBackStack(R.id.mainScreenFragment, true)
            // Ads are shown after every second downloaded pack
            NavigationHelper.findNavController(this).navigate(R.id.action_global_libraryFragment, Bundle().apply {
                // The flag is true on every even running total, e.g. a stored count of 3 becomes 4
                // and sets it, but only when the "Subscription" preference is false or absent.
                putBoolean("ads", (downloadPacksCount + 1) % 2 == 0 && PreferenceStore.preferences.getBoolean("Subscription", false).not())
            })
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only Wi-Fi or cellular transport counts as connected; with no active network the
        // capabilities are null, which gives false.
        val connected = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        } ?: false
        // The alert does not stop setup, so the rest of the screen is still built.
        if (connected.not())
            AlertMessages.showNoInternetAlert(requireActivity())

        // The file name is the title trimmed, lowercased and stripped of spaces, e.g. " Night Sky
        // " gives nightsky.jpg, which fills the preview URL resource; DATA caching keeps the
        // fetched source bytes on disk.
        Glide.with(requireContext())
                .load(getString(R.string.preview_fullscreen_url, "${viewModel.model.text.trim().lowercase().replace(" ","")}.jpg"))
                .apply(RequestOptions()
                        .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                        .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                        .lock())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding!!.image)
        binding!!.title.text = viewModel.model.text
        // The label carries the pack size, e.g. a weight of 1500000 bytes shows as a short string
        // of about 1.5 MB.
        binding!!.progressButton.text = getString(R.string.download_object, Formatter.formatShortFileSize(requireContext(), viewModel.model.weight))
        binding!!.subtitle.text = getString(R.string.wallpack_source, viewModel.model.sourceLink)

        // Timing chips go in first, the sunset icon header is appended after them, and the
        // not-loaded header is inserted at index 0.
        CardHeaders.timing(binding!!.chipGroup, viewModel.model.timing)
        binding!!.chipGroup.run {
            addView(CardHeaderView(context).apply {
                setBackground(R.drawable.card_header_white)
                setIcon(R.drawable.ic_icon_sunset)
                textView.visibility = View.GONE
            })
            addView(CardHeaderView(context).apply {
                setBackground(R.drawable.card_header_download)
                setText(context.getString(R.string.card_header_not_loaded))
                setTextColor(context.getColor(R.color.text_main))
                textView.setPadding(0, 0, 0, 0)
                imageView.visibility = View.GONE
            }, INITIAL_VALUE)
        }
        if (viewModel.model.isNewCollection)
            CardHeaders.newCollection(binding!!.chipGroup)

        binding!!.scrollView.setOnScrollChangeListener(DownloadCollectionScrollListener(this))

        binding!!.icon.setOnClickListener(ActionClickListener(1, this))
        binding!!.progressButton.setOnClickListener(DeleteClickListener(1, this))

        // Tied to viewLifecycleOwner, so the callback is removed with the view; back navigates up.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                NavigationHelper.findNavController(this@DownloadCollectionFragment).navigateUp()
            }
        })
    }

    /**
     * On a success while paused it records the flag and returns, leaving onResume to finish;
     * otherwise it runs the same steps at once.
     */
    fun onDownloadFinished(success: Boolean, packName: String) {
        if (success) {
            // Assigning paused rather than true also clears a stale flag when the result arrives
            // in the foreground.
            downloadSucceeded = paused
            if (paused) return
            AlertMessages.showDownloadFinishAlert(requireActivity())
            val downloadPacksCount = PreferenceStore.preferences.getInt("DownloadPacksCount", 0)
            // The count read before the increment drives the ads flag, e.g. a stored 1 becomes 2
            // and sets it when not subscribed.
            PreferenceStore.preferences.edit().putInt("DownloadPacksCount", downloadPacksCount + 1).apply()
            if (paused.not()) {
                // Both pops are inclusive, removing the store and main screens before the library
                // opens.
                NavigationHelper.findNavController(this).popBackStack(R.id.storeFragment, true)
                NavigationHelper.findNavController(this).popBackStack(R.id.mainScreenFragment, true)
                NavigationHelper.findNavController(this).navigate(R.id.action_global_libraryFragment, Bundle().apply {
                    putBoolean("ads", (downloadPacksCount + 1) % 2 == 0 && PreferenceStore.preferences.getBoolean("Subscription", false).not())
                })
            }
        } else {
            AlertMessages.showErrorAlert(requireActivity())
            // Progress 100 and the download label put the button back to its look before the
            // attempt.
            binding!!.progressButton.setProgress(100)
            binding!!.progressButton.text = getString(R.string.download_object, Formatter.formatShortFileSize(requireContext(), viewModel.model.weight))
            // Remember the failed pack and schedule its removal
            PreferenceStore.preferences.edit().putString("ErrorPack", packName).apply()
            // With KEEP, a new request is dropped while work named ErrorPack is still pending or
            // running, but the stored pack name is always replaced by the newest.
            val work = OneTimeWorkRequest.Builder(DeleteErrorPackWorker::class.java).addTag("ErrorPack").build()
            WorkManager.getInstance(requireContext()).run {
                enqueueUniqueWork("ErrorPack", ExistingWorkPolicy.KEEP, work)
            }
        }
    }

}
