/*
 * Shows a dialog with three buttons (system, lock and all) and saves the entry it was built with
 * as a wallpaper. onViewCreated hands this fragment to a separate click listener object for each
 * button. loadWallpaper and applyWallpaper stop the dialog from being cancelled, then subscribe a
 * LibraryLoadSubscriber or a PersonalLoadSubscriber to an Observable built from a
 * WallpaperSaveAction. Both the action and the subscriber get the same key pair taken from the
 * entry. updateButtonStates returns the buttons to their idle look, and every member that touches
 * binding needs a live view between onCreateView and onDestroyView.
 */
package com.ralvovel.walltime.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import app.adapters.ButtonClickListener
import app.adapters.DialogClickListener2
import app.adapters.DispatchClickListener
import app.databinding.StartWallpaperBinding
import app.listeners.BaseDialogFragment
import app.listeners.LibraryLoadSubscriber
import app.listeners.PersonalLoadSubscriber
import app.listeners.WallpaperSaveAction
import app.model2.WallpaperItem
import app.ui.PreferenceStore
import listeners.UpdateListener
import com.ralvovel.walltime.entities.collections.CollectionEntity
import com.ralvovel.walltime.entities.collections.CollectionEventEntity
import io.reactivex.rxjava3.core.Observable

/**
 * The properties are JvmField, so Java code reads them as plain fields with no getters.
 */
class StartWallpaperDialogFragment(
    @JvmField val model: CollectionEntity,
    @JvmField val width: Int,
    @JvmField val updateListener: UpdateListener
) : BaseDialogFragment() {

    /**
     * Used by the framework to re-create a shown dialog after a rotation or a restored process. The
     * entry and the listener are not saved, so onCreate closes that copy at once.
     */
    constructor() : this(object : CollectionEntity() {
        // The anonymous entry reports DEFAULT_STATE (0) as its type, and it is passed with a width
        // of 0 and a listener whose body is empty.
        override fun getType() = DEFAULT_STATE
    }, 0, UpdateListener { })

    companion object {
        const val DEFAULT_STATE = 0

        // Shows the buttons again, hides their progress bars and re-enables them
        @JvmStatic
        fun StartWallpaperDialogFragment.updateButtonStates() {
            binding!!.allButton.visibility = View.VISIBLE
            binding!!.allProgress.visibility = View.GONE

            binding!!.lockButton.visibility = View.VISIBLE
            binding!!.lockProgress.visibility = View.GONE

            binding!!.systemButton.visibility = View.VISIBLE
            binding!!.systemProgress.visibility = View.GONE

            // Enabling comes after the visibility changes so the shown buttons take clicks again,
            // and each binding!! throws if the view has already been destroyed.
            binding!!.systemButton.isEnabled = true
            binding!!.lockButton.isEnabled = true
            binding!!.allButton.isEnabled = true
        }
    }

    /**
     * This is read once when the instance is built and is null when no "Type" value is stored, so
     * later changes to the preference are not seen.
     */
    @JvmField val wallpaperTypePref = PreferenceStore.preferences.getString("Type", null)

    /**
     * Nothing in this class assigns this, so reading it before another class sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedType: String
    @JvmField var collectionsLiveData: Observer<List<WorkInfo>>? = null

    /**
     * This is non-null only from onCreateView until onDestroyView.
     */
    @JvmField var binding: StartWallpaperBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog framework adds the returned root view itself.
        binding = StartWallpaperBinding.inflate(inflater,container,false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding!!.apply {
            // The system and lock buttons both get code 2 and the all button gets code 1, and each
            // listener holds this fragment.
            systemButton.setOnClickListener(ButtonClickListener(2, this@StartWallpaperDialogFragment))
            lockButton.setOnClickListener(DialogClickListener2(2, this@StartWallpaperDialogFragment))
            allButton.setOnClickListener(DispatchClickListener(1, this@StartWallpaperDialogFragment))
        }


    }

    fun loadWallpaper() {
        // This cast throws ClassCastException for any other entry type, because this path has no
        // WallpaperItem branch.
        val collectionEvent = model as CollectionEventEntity
        // requireDialog throws IllegalStateException if no dialog exists, whereas applyWallpaper
        // uses dialog!! for the same step.
        requireDialog().setCancelable(false)
        // No scheduler is given, so the save action runs on the calling thread as soon as
        // subscribe is called.
        Observable.create(WallpaperSaveAction(this, collectionEvent.path, collectionEvent.timing))
            .subscribe(
                LibraryLoadSubscriber(
                    this,
                    collectionEvent.path,
                    collectionEvent.timing
                )
            )
    }

    fun applyWallpaper() {
        // The smart cast works because model is a val, and sortKey!! throws when the key is null.
        if (model is WallpaperItem) {
            dialog!!.setCancelable(false)
            Observable.create(
                WallpaperSaveAction(
                    this,
                    model.sortKey!!,
                    model.position
                )
            )
                .subscribe(
                    PersonalLoadSubscriber(
                        this,
                        model.sortKey!!,
                        model.position
                    )
                )
        } else {
            // Every entry that is not a WallpaperItem must be a CollectionEventEntity here.
            val collectionEvent = model as CollectionEventEntity
            dialog!!.setCancelable(false)
            Observable.create(
                WallpaperSaveAction(
                    this,
                    collectionEvent.path,
                    collectionEvent.timing
                )
            ).subscribe(
                PersonalLoadSubscriber(
                    this,
                    collectionEvent.path,
                    collectionEvent.timing
                )
            )
        }
    }

    override fun onDestroyView() {
        // Clearing the reference stops the fragment from keeping the old view tree once it no
        // longer has a view.
        binding = null
        super.onDestroyView()
    }
}
