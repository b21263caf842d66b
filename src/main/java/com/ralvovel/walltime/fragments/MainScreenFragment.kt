/*
 * Runs the main screen, which has two swipeable pagers. The library pager is fed by
 * mainScreenViewModel and the personal pager by personalViewModel, and each has a page indicator
 * moved by its own PageChangeVibrator. onViewCreated does the startup work: it loads the saved
 * path, posts delayed tasks, requests consent info, handles the version check, stops a personal
 * selection that lacks permission, wires the observers and queues cleanup work. Download results,
 * dialog actions and deletions all end in fetchData calls, and the observers then rebuild the
 * pagers.
 */
package com.ralvovel.walltime.fragments

import enums.DialogAction
import app.viewmodels.AdsViewModel
import android.content.Context
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import com.ralvovel.walltime.R
import com.ralvovel.walltime.Workers.DeleteErrorPackWorker
import com.ralvovel.walltime.Workers.SaveBackupWallpaperWorker
import com.ralvovel.walltime.dialogs.ChangelogDialogFragment
import com.google.android.gms.internal.ads.uw1
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.rd.PageIndicatorView
import databinding.MainScreenBinding
import haptics.VibrationPatterns
import app.util.NavigationHelper
import app.screens.CollectionFragment
import app.screens.FunctionObserver
import app.screens.MainScreenFragmentArgs
import screens.ReviewFlowListener
import tasks.DelayedStarter
import tasks.PowerStateRunnable
import update.version.UpdateChecker
import app.ui.AlertMessages
import app.ui.DialogDeeplinks
import utils.PermissionChecks
import app.ui.PreferenceStore
import viewmodels.collections.MainScreenViewModel
import viewmodels.collections.PersonalCollectionViewModel

class MainScreenFragment : CollectionFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, and the binding getter throws outside
     * that window.
     */
    private var _binding: MainScreenBinding? = null
    val binding get() = _binding!!
    private val args by navArgs<MainScreenFragmentArgs>()
    val adsViewModel: AdsViewModel by activityViewModels()
    private val mainScreenViewModel: MainScreenViewModel by viewModels()
    private val personalViewModel: PersonalCollectionViewModel by viewModels()
    /**
     * Set by a successful download and read in onResume, which then rebuilds this destination.
     */
    private var packDownloaded = false
    /**
     * Kept in fields so onDestroyView can unregister the same instances it was given.
     */
    var libraryPageCallback: PageChangeVibrator? = null
    var personalPageCallback: PageChangeVibrator? = null

    /**
     * On each selection it vibrates if the vibrator preference is on, then moves the paired
     * indicator to the selected position so the dots follow the swipe.
     */
    inner class PageChangeVibrator(
        private val context: Context,
        private val indicator: PageIndicatorView
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (PreferenceStore.vibrator) {
                // API 26 and later use the pattern from VibrationPatterns, while older releases
                // fall back to the fixed 10 ms vibrate call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    vibrator.vibrate(VibrationPatterns.pageChange())
                } else {
                    @Suppress("DEPRECATION")
                    (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(10L)
                }
            }
            // Runs whatever the vibration preference is, so the indicator always tracks the page.
            indicator.setSelection(position)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MainScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Both callbacks are unregistered before _binding is cleared because the pagers are
        // reached through binding. The non-null assertions require onViewCreated to have assigned
        // both callbacks.
        binding.cardPager.unregisterOnPageChangeCallback(libraryPageCallback!!)
        binding.pager.unregisterOnPageChangeCallback(personalPageCallback!!)
        _binding = null
        libraryPageCallback = null
        personalPageCallback = null
        super.onDestroyView()
    }

    /**
     * On success it raises the stored download count and shows an interstitial on every second
     * download for users without the Subscription flag. For example, a stored count of 3 becomes
     * 4, 4 % 2 == 0, so a loaded ad is shown. On failure the pack name is saved and a cleanup
     * worker is queued.
     */
    override fun onDownloadFinished(success: Boolean, packName: String) {
        if (success) {
            AlertMessages.showDownloadFinishAlert(requireActivity())
            packDownloaded = true
            val count = PreferenceStore.preferences.getInt("DownloadPacksCount", 0)
            PreferenceStore.preferences.edit().putInt("DownloadPacksCount", count + 1).apply()
            if ((count + 1) % 2 == 0 && !PreferenceStore.preferences.getBoolean("Subscription", false)) {
                if (adsViewModel.interstitialAd != null) {
                    adsViewModel.interstitialAd?.show(requireActivity())
                    // Loading straight after showing prepares an ad for the next qualifying
                    // download.
                    adsViewModel.loadInterstitialAd(requireActivity().application)
                }
            }
            mainScreenViewModel.fetchData(requireActivity().application)
        } else {
            AlertMessages.showErrorAlert(requireActivity())
            // Saved under ErrorPack, which is also the tag and unique name of the cleanup work
            // queued next.
            PreferenceStore.preferences.edit().putString("ErrorPack", packName).apply()
            val workRequest = OneTimeWorkRequest.Builder(DeleteErrorPackWorker::class.java).addTag("ErrorPack").build()
            // With KEEP, a pending ErrorPack job stays and this request is dropped, so at most one
            // such job waits at a time.
            WorkManager.getInstance(requireContext())
                .enqueueUniqueWork("ErrorPack", ExistingWorkPolicy.KEEP, workRequest)
        }
    }

    override fun onResume() {
        // Popping and navigating to mainScreenFragment again gives a fresh instance, whose
        // packDownloaded starts false, so this does not loop.
        if (packDownloaded) {
            NavigationHelper.findNavController(this).popBackStack()
            NavigationHelper.findNavController(this).navigate(R.id.mainScreenFragment, null, null)
        }
        // Refreshes library collections on every resume, including the first one after
        // onViewCreated.
        mainScreenViewModel.fetchData(requireActivity().application)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing Path becomes an empty string. Once the value is known to be non-null, the ""
        // default of the second read is not used.
        PreferenceStore.path =
            if (PreferenceStore.preferences.getString("Path", null) != null) {
                PreferenceStore.preferences.getString("Path", "")
            } else {
                ""
            }
        // Both tasks run later on the main thread: DelayedStarter after 150 ms and
        // PowerStateRunnable after 100 ms.
        Handler(requireActivity().mainLooper).postDelayed(DelayedStarter(2, this), 150L)
        val powerManager = requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager
        Handler(requireActivity().mainLooper).postDelayed(
            PowerStateRunnable(powerManager, 3, this),
            100L
        )
        // Request a consent information update
        if (PreferenceStore.preferences.getInt("OpenAppCount", 0) > 0) {
            // Consent is only requested once OpenAppCount is above zero. ReviewFlowListener is
            // passed as the success listener and uw1 as the failure listener.
            val builder = ConsentRequestParameters.Builder()
            val params = builder.build()
            val consentInformation = UserMessagingPlatform.getConsentInformation(requireContext())
            consentInformation.requestConsentInfoUpdate(
                requireActivity(),
                params,
                ReviewFlowListener(consentInformation, this),
                uw1()
            )
        }
        // Check app update
        if (UpdateChecker.getInstance().enabled) {
            // A missing Version defaults to "1.7" and counts as equal. When the stored value
            // differs, the changelog shows if versions are available and Version is left as it
            // was; otherwise "1.7" is written.
            if (PreferenceStore.preferences.getString("Version", "1.7") != "1.7") {
                // Open "App changelog" dialog
                val versions = UpdateChecker.getInstance().versions
                if (versions != null) {
                    ChangelogDialogFragment(versions).show(
                        requireActivity().supportFragmentManager,
                        "changelogDialog"
                    )
                }
            } else {
                PreferenceStore.preferences.edit().putString("Version", "1.7").apply()
            }
        } else {
            // When the checker is disabled, runCode runs instead, and a SendIntentException is
            // only printed.
            try {
                UpdateChecker.getInstance().runCode(requireActivity())
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
        // Check personal collection permission
        try {
            val type = PreferenceStore.preferences.getString("Type", null)
            // A personal selection without permission is stopped. Wallpaper work is cancelled,
            // Path and Type are cleared, Timing and Width are set to -1, the personal list is
            // refreshed, backup work is queued and an alert is shown. Any exception here is
            // caught, so the rest of setup still runs.
            if (type == "personal" && !PermissionChecks.hasPermission(requireContext())) {
                WorkManagerImpl.getInstance(requireContext()).cancelAllWorkByTag("Wallpaper")
                PreferenceStore.preferences.edit()
                    .putString("Path", null)
                    .putInt("Timing", -1)
                    .putInt("Width", -1)
                    .putString("Type", null)
                    .apply()
                // Path was just cleared, so onDeleted sets PreferenceStore.path to "".
                onDeleted(DialogAction.UPDATE_PERSONAL)
                // Save backup wallpaper
                val workRequest = OneTimeWorkRequest.Builder(SaveBackupWallpaperWorker::class.java)
                    .addTag("SaveBackupWallpaper")
                // REPLACE cancels any pending SaveBackupWallpaper job in favour of this one with
                // function=load.
                workRequest.setInputData(workDataOf("function" to "load"))
                WorkManager.getInstance(requireContext())
                    .enqueueUniqueWork("SaveBackupWallpaper", ExistingWorkPolicy.REPLACE, workRequest.build())
                AlertMessages.showStopCollectionsWithoutSubscriptionAlert(requireActivity())
            }
        } catch (e: Exception) {
        }
        // The callbacks must be created before the observers below, and before onDestroyView
        // unregisters them.
        libraryPageCallback = PageChangeVibrator(requireContext(), binding.cardIndicator)
        personalPageCallback = PageChangeVibrator(requireContext(), binding.indicator)
        // Setup Library pager
        mainScreenViewModel.collections.observe(
            viewLifecycleOwner,
            FunctionObserver(CardPagerSetup(this))
        )
        // Only personal data is fetched here; library data arrives through the fetch in onResume.
        personalViewModel.fetchData(requireActivity().application)
        // Setup Personal pager
        personalViewModel.collections.observe(
            viewLifecycleOwner,
            FunctionObserver(IndicatorPagerSetup(this))
        )

        // Queued on every view creation under the same unique name and KEEP policy as in
        // onDownloadFinished.
        val deleteErrorPackWorkRequest = OneTimeWorkRequest.Builder(DeleteErrorPackWorker::class.java)
            .addTag("ErrorPack").build()
        WorkManager.getInstance(requireContext())
            .enqueueUniqueWork("ErrorPack", ExistingWorkPolicy.KEEP, deleteErrorPackWorkRequest)
        // The ads navigation argument asks for an interstitial on arrival, shown only if one is
        // already loaded.
        if (args.ads && adsViewModel.interstitialAd != null) {
            adsViewModel.interstitialAd?.show(requireActivity())
            adsViewModel.loadInterstitialAd(requireActivity().application)
        }
        // Handle back press
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    NavigationHelper.findNavController(this@MainScreenFragment)
                        .navigate(DialogDeeplinks.dialogUri(3), null)
                }
            }
        )
    }

    override fun onDialogAction(action: DialogAction) {
        // Start and Stop change the saved path, so it is re-read before the refreshed collections
        // compare with it, as in onDeleted.
        PreferenceStore.path = PreferenceStore.preferences.getString("Path", null) ?: ""
        // UPDATE_PERSONAL refreshes only personal data, UPDATE_COLLECTION only library data, and
        // any other action refreshes both.
        when (action) {
            DialogAction.UPDATE_PERSONAL -> {
                personalViewModel.fetchData(requireActivity().application)
            }
            DialogAction.UPDATE_COLLECTION -> {
                mainScreenViewModel.fetchData(requireActivity().application)
            }
            else -> {
                mainScreenViewModel.fetchData(requireActivity().application)
                personalViewModel.fetchData(requireActivity().application)
            }
        }
    }

    /**
     * Uses the same dispatch as onDialogAction, and its explicit null check gives the same path
     * value as the elvis form there.
     */
    override fun onDeleted(action: DialogAction) {
        PreferenceStore.path =
            if (PreferenceStore.preferences.getString("Path", null) != null) {
                PreferenceStore.preferences.getString("Path", "")
            } else {
                ""
            }
        when (action) {
            DialogAction.UPDATE_PERSONAL -> {
                personalViewModel.fetchData(requireActivity().application)
            }
            DialogAction.UPDATE_COLLECTION -> {
                mainScreenViewModel.fetchData(requireActivity().application)
            }
            else -> {
                mainScreenViewModel.fetchData(requireActivity().application)
                personalViewModel.fetchData(requireActivity().application)
            }
        }
    }

    companion object {
        private const val ZERO = 0
    }
}
