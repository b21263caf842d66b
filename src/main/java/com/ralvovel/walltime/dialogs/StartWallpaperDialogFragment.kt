package com.ralvovel.walltime.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.k0_2
import app.adapters.ButtonClickListener
import app.adapters.DialogClickListener2
import adapters.DialogCloseClickListener
import databinding.StartWallpaperBinding
import app.listeners.BaseDialogFragment
import app.listeners.LibraryLoadSubscriber
import app.listeners.PersonalLoadSubscriber
import app.listeners.WallpaperSaveAction
import app.model2.WallpaperItem
import observed.ObservedItem
import app.ui.PreferenceStore
import updates.UpdateListener
import com.ralvovel.walltime.entities.collections.CollectionEntity
import com.ralvovel.walltime.entities.collections.CollectionEventEntity
import xe.b_2

/**
 * Wraps a collection entry for applying as wallpaper; position and updateListener are kept for
 * callers that receive this fragment as their owner.
 */
class StartWallpaperDialogFragment(
    private val model: CollectionEntity,
    private val position: Int,
    private val updateListener: UpdateListener
) : BaseDialogFragment() {

    companion object {
        const val DEFAULT_STATE = 0

        // Shows the buttons again, hides their progress bars and re-enables them
        fun StartWallpaperDialogFragment.updateButtonStates() {
            binding!!.allButton.visibility = View.VISIBLE
            binding!!.allProgress.visibility = View.GONE

            binding!!.lockButton.visibility = View.VISIBLE
            binding!!.lockProgress.visibility = View.GONE

            binding!!.systemButton.visibility = View.VISIBLE
            binding!!.systemProgress.visibility = View.GONE

            binding!!.systemButton.isEnabled = true
            binding!!.lockButton.isEnabled = true
            binding!!.allButton.isEnabled = true
        }
    }

    /**
     * Read once when the fragment object is built; a later change to the stored "Type" is not seen
     * by this instance.
     */
    private val wallpaperTypePref = PreferenceStore.preferences.getString("Type", null)

    private lateinit var selectedType: String
    private var collectionsLiveData: k0_2<List<ObservedItem>>? = null

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! here throws if used
     * outside that window.
     */
    private var binding: StartWallpaperBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StartWallpaperBinding.inflate(inflater,container,false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding!!.apply {
            systemButton.setOnClickListener(ButtonClickListener(2, this@StartWallpaperDialogFragment))
            lockButton.setOnClickListener(DialogClickListener2(2, this@StartWallpaperDialogFragment))
            allButton.setOnClickListener(DialogCloseClickListener(1, this@StartWallpaperDialogFragment))
        }


    }

    fun loadWallpaper() {
        // Throws ClassCastException when model is not a CollectionEventEntity; this path has no
        // WallpaperItem branch.
        val collectionEvent = model as CollectionEventEntity
        // Blocks back and outside-tap dismissal while the save runs; nothing in this method turns
        // it back on.
        requireDialog().setCancelable(false)
        b_2(WallpaperSaveAction(this, collectionEvent.path, collectionEvent.timing))
            .b(
                LibraryLoadSubscriber(
                    this,
                    collectionEvent.path,
                    collectionEvent.timing
                )
            )
    }

    fun applyWallpaper() {
        // A WallpaperItem supplies sortKey and position, anything else must be a
        // CollectionEventEntity and supplies path and timing.
        if (model is WallpaperItem) {
            // dialog!! throws if called before the dialog exists or after it is gone.
            dialog!!.setCancelable(false)
            b_2(
                WallpaperSaveAction(
                    this,
                    model.sortKey!!,
                    model.position
                )
            )
                .b(
                    PersonalLoadSubscriber(
                        this,
                        model.sortKey!!,
                        model.position
                    )
                )
        } else {
            val collectionEvent = model as CollectionEventEntity
            dialog!!.setCancelable(false)
            b_2(
                WallpaperSaveAction(
                    this,
                    collectionEvent.path,
                    collectionEvent.timing
                )
            ).b(
                PersonalLoadSubscriber(
                    this,
                    collectionEvent.path,
                    collectionEvent.timing
                )
            )
        }
    }

    /**
     * Clear the binding before the base teardown so the destroyed view hierarchy is not held past
     * this point.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
