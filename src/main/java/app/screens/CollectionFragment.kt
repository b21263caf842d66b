/*
 * Turns a tap on a collection card into navigation, a dialog, background work or a download,
 * chosen by the action's ordinal. Ordinal 0 opens or loads the collection, 1 starts the wallpaper
 * dialog, 2 clears the stored wallpaper settings and queues backup work, 3 asks to remove the
 * collection and 4 downloads it. Download status is passed on as local broadcasts keyed by the
 * card text. The delete, dialog and download-finished hooks are empty here, so subclasses of this
 * open class decide how to react.
 */
package app.screens

import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.window.layout.WindowMetricsCalculator
import app.directions.LoadCollectionDirections
import app.directions.OpenCollectionDirections
import app.model2.LoadingCollectionModel
import app.ui.AlertMessages
import app.ui.PreferenceStore
import app.util.NavigationHelper
import app.viewmodels.DownloadCollectionViewModel
import com.ralvovel.walltime.R
import com.ralvovel.walltime.Workers.SaveBackupWallpaperWorker
import com.ralvovel.walltime.dialogs.AttentionDialogFragment
import com.ralvovel.walltime.dialogs.RemoveCollectionDialogFragment
import com.ralvovel.walltime.dialogs.StartWallpaperDialogFragment
import com.ralvovel.walltime.entities.collections.CollectionEventEntity
import app.model2.LoadingState
import enums.DialogAction
import app.listeners.CardClickListener
import listeners.DeleteListener
import listeners.UpdateListener
import java.io.File
import java.util.Locale

open class CollectionFragment : Fragment(), CardClickListener, DeleteListener, UpdateListener {

    companion object {
        @JvmField
        val REQUEST_CODE: Int = 0
    }

    override fun onCardClick(model: CollectionEventEntity, action: CardClickListener.Action) {
        when (action.ordinal) {
            // canRead is false both when the file is absent and when it exists without read
            // access, and both cases go to LoadCollectionDirections.
            0 -> if (File(model.path).canRead()) {
                NavigationHelper.findNavController(this).navigate(OpenCollectionDirections(model, false))
            } else {
                NavigationHelper.findNavController(this).navigate(LoadCollectionDirections(model))
            }
            1 -> {
                // The dialog gets the current window's width in pixels, which in split-screen is
                // smaller than the screen width.
                val bounds: Rect = WindowMetricsCalculator.getOrCreate()
                    .computeCurrentWindowMetrics(requireActivity()).bounds
                val fragment = StartWallpaperDialogFragment(model, bounds.width(), this)
                // The attention dialog wraps the start dialog and is shown in its place until the
                // AttentionDialog flag is true, and a missing flag counts as false.
                if (PreferenceStore.preferences.getBoolean("AttentionDialog", false)) {
                    fragment.show(requireActivity().supportFragmentManager, "startWallpaperDialog")
                } else {
                    AttentionDialogFragment(fragment).show(requireActivity().supportFragmentManager, "attentionDialog")
                }
            }
            2 -> {
                // Every job tagged Wallpaper is cancelled before the saved Path, Timing, Width and
                // Type are reset to null or -1.
                androidx.work.WorkManager.getInstance(requireContext()).cancelAllWorkByTag("Wallpaper")
                val editor = PreferenceStore.preferences.edit()
                editor.putString("Path", null)
                editor.putInt("Timing", -1)
                editor.putInt("Width", -1)
                editor.putString("Type", null)
                editor.apply()
                val requestBuilder = androidx.work.OneTimeWorkRequest.Builder(SaveBackupWallpaperWorker::class.java)
                requestBuilder.addTag("SaveBackupWallpaper")
                val inputValues = HashMap<String, Any>()
                inputValues["function"] = "load"
                val inputData = androidx.work.Data(inputValues)
                androidx.work.Data.toByteArrayInternal(inputData)
                requestBuilder.setInputData(inputData)
                val workRequest = requestBuilder.build()
                val workManager: androidx.work.WorkManager = androidx.work.WorkManager.getInstance(requireContext())
                // REPLACE cancels any pending SaveBackupWallpaper run before queuing this one, so
                // repeated taps leave one job under that name.
                workManager.enqueueUniqueWork("SaveBackupWallpaper", androidx.work.ExistingWorkPolicy.REPLACE, workRequest)
                // onDeleted does nothing in this class, so only an overriding subclass reacts to
                // UPDATE_LIBRARY.
                onDeleted(DialogAction.UPDATE_LIBRARY)
            }
            3 -> if (model.isSelected) {
                AlertMessages.showDeletePackAlert(requireActivity())
            } else {
                RemoveCollectionDialogFragment(
                    model.path,
                    DialogAction.UPDATE_LIBRARY,
                    this
                ).show(requireActivity().supportFragmentManager, "removeCollectionDialog")
            }
            4 -> {
                val connectivityManager =
                    requireContext().getSystemService("connectivity") as ConnectivityManager
                val capabilities: NetworkCapabilities? =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                // capabilities is null when no network is active. Only Wi-Fi and cellular
                // transports count, so other transports such as Ethernet get the no-internet
                // alert.
                if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ))
                ) {
                    // The viewModels delegate is scoped to this fragment, so every card shares one
                    // view model and one status stream.
                    val viewModel by viewModels<DownloadCollectionViewModel>()
                    // The earlier card's observer goes first, so only this card hears this download.
                    viewModel.statusLiveData.removeObservers(viewLifecycleOwner)
                    viewModel.status.value = LoadingCollectionModel(5, 0, null, 6)
                    val broadcastManager = LocalBroadcastManager.getInstance(requireContext())
                    // Each status update is rebroadcast under the action "download:" plus the card
                    // text, so receivers only react to their own card.
                    viewModel.statusLiveData.observe(viewLifecycleOwner) { status: LoadingCollectionModel ->
                        val intent = Intent("download:" + model.text)
                        intent.putExtra("progress", status.progress)
                        intent.putExtra("state", LoadingState.name(status.state))
                        broadcastManager.sendBroadcast(intent)
                        // Ordinal 1 reports true and ordinal 2 reports false to
                        // onDownloadFinished, and every other state is only broadcast.
                        when (LoadingState.ordinal(status.state)) {
                            1 -> onDownloadFinished(true, model.text)
                            2 -> onDownloadFinished(false, model.text)
                        }
                    }
                    AlertMessages.showDownloadStartAlert(requireActivity())
                    // A card text " Night Sky " is trimmed to "Night Sky", lowercased with the
                    // root locale to "night sky" and stripped of spaces, giving "nightsky.zip" for
                    // the collection_url resource.
                    val fileName = model.text.trim().lowercase(Locale.ROOT).replace(" ", "") + ".zip"
                    val url = getString(R.string.collection_url, fileName)
                    viewModel.downloadCollection(requireContext(), url, model.text)
                } else {
                    AlertMessages.showNoInternetAlert(requireActivity())
                }
            }
        }
    }

    override fun onDialogAction(action: DialogAction) {
    }

    override fun onDeleted(action: DialogAction) {
    }

    /**
     * Receives true or false when a download ends, and the empty body leaves the response to
     * subclasses.
     */
    open fun onDownloadFinished(b: Boolean, str: String) {
    }
}
