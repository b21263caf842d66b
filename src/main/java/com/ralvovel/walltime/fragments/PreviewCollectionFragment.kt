/*
 * Shows a preview of one wallpaper collection stored as a folder of image files and handles the
 * user's actions on it. The collection arrives in the navigation arguments. onViewCreated lists
 * the folder, turns each file into a sorted WallpaperPager for a vertical ViewPager2, and adds
 * header badges for selection, sharing, newness and file count. Each page change updates a page
 * indicator and a ViewSwitcher title taken from timingTitles. onItemAction takes action codes 0 to
 * 3 and opens the editor, QR, delete or share flows, while the dialog callbacks update the play
 * button or leave the screen.
 */
package com.ralvovel.walltime.fragments

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ViewSwitcher
import headers.CardHeaders
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import androidx.window.layout.WindowMetricsCalculator
import com.ralvovel.walltime.R
import com.ralvovel.walltime.components.TextView
import com.ralvovel.walltime.dialogs.AttentionDialogFragment
import com.ralvovel.walltime.dialogs.RemoveCollectionDialogFragment
import com.ralvovel.walltime.dialogs.StartWallpaperDialogFragment
import com.google.android.gms.internal.ads.gn
import java.io.File
import java.lang.reflect.Type
import java.util.ArrayList
import app.adapters.CollectionCardAdapter
import listeners.DeleteListener
import listeners.ItemActionListener
import listeners.UpdateListener
import app.databinding.PreviewCollectionBinding
import app.listeners.FragmentActionClickListener
import app.listeners.PreviewClickListener
import app.screens.PreviewCollectionBackCallback
import app.screens.PreviewCollectionClickListener
import app.screens.PreviewCollectionFragmentArgs
import app.screens.PreviewToGenerateQrArgs
import app.screens.PreviewToShareArgs
import directions.PreviewCollectionFragmentDirections
import headers.CardHeaderView
import app.ui.AlertMessages
import app.ui.NavDefaults
import app.ui.PreferenceStore
import app.model2.WallpaperCollection
import app.model2.WallpaperPager
import types.ButtonStyle
import enums.DialogAction
import types.FontStyle
import viewmodels.collections.ItemViewModel
import app.model2.WallpaperListType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

/**
 * Acts as the factory for the time switcher and as the callback target for item actions, deletion
 * and dialog updates, so the dialogs and listeners below receive this instance.
 */
class PreviewCollectionFragment :
    Fragment(),
    ViewSwitcher.ViewFactory,
    ItemActionListener,
    DeleteListener,
    UpdateListener {
    val model: PreviewCollectionFragmentArgs by navArgs()
    /**
     * Filled once in onViewCreated and handed to the pager adapter by reference, so later changes
     * to this list affect what the adapter holds.
     */
    private val previewItems = ArrayList<WallpaperPager>()
    // Titles for the time switcher, picked by the collection's timing
    private val timingTitles by lazy {
        // Any timing value other than 3, 4 or 6 falls to the else branch, so there is always a
        // title set.
        when(model.model.timing) {
            3 -> gn.x
            4 -> gn.y
            6 -> gn.z
            else -> gn.A
        }
    }
    /**
     * Built in onViewCreated, because it needs the window width, which requires an attached
     * activity.
     */
    var startWallpaperFragment: StartWallpaperDialogFragment? = null
    var attentionFragment: AttentionDialogFragment? = null
    private var _binding : PreviewCollectionBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    val binding get()= _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return PreviewCollectionBinding
            .inflate(inflater, container, false)
            .also { binding ->
                _binding = binding
            }
            .root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment does not keep the destroyed view hierarchy alive
        // after the view is gone.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // The source row shows only when a source title is present; otherwise it is removed
            // from layout entirely.
            if (model.model.sourceTitle != null) {
                source.text = getString(
                    R.string.wallpack_source,
                    model.model.sourceLink
                )
            } else {
                source.visibility = View.GONE
            }
            time.apply {
                inAnimation = AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.layout_alpha_in
                )
                outAnimation = AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.layout_alpha_out
                )
            }
        }
        // The current window width, not the screen size, is passed to the start dialog, so
        // split-screen or freeform windows get their actual width.
        val wm = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(requireActivity())
        val bounds = wm.bounds
        startWallpaperFragment = StartWallpaperDialogFragment(
            model.model,
            bounds.width(),
            this
        )
        // The attention dialog wraps the start dialog instance created just above, so the two must
        // be built in this order.
        attentionFragment = AttentionDialogFragment(startWallpaperFragment!!)
        // Registered with the view lifecycle owner, so the callback is removed automatically when
        // the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            PreviewCollectionBackCallback(this)
        )
        // listFiles returns null when the path is not a readable directory, and in that case all
        // of the setup below is skipped.
        val files = File(model.model.path).listFiles() ?: return
        binding.apply {
            if (model.model.isSelected) {
                CardHeaders.active(headerContent)
                play.setIcon(R.drawable.ic_icon_button_stop)
                play.setType(ButtonStyle.RED)
            } else {
                play.setIcon(R.drawable.ic_icon_button_play)
                play.setType(ButtonStyle.WHITE)
            }
            if (model.isSharing) {
                headerContent.addView(
                    CardHeaderView(headerContent.context).apply {
                        setBackground(R.drawable.card_header_sharewall)
                        setIcon(R.drawable.ic_icon_sharewall)
                        setText(context.getString(R.string.card_header_sharewall))
                        setTextColor(context.getColor(R.color.text_main))
                    }
                )
            }
            if (model.model.isNewCollection) {
                CardHeaders.newCollection(headerContent)
            }
            if (files.isNotEmpty()) {
                // The badge value times the file count is 24 in each case, e.g. 6 files gives
                // timing 4. Any other count adds no timing badge.
                when(files.size) {
                    8 -> CardHeaders.timing(headerContent, 3)
                    6 -> CardHeaders.timing(headerContent, 4)
                    4 -> CardHeaders.timing(headerContent, 6)
                    3 -> CardHeaders.timing(headerContent, 8)
                }
                // Each file becomes a pager item with mode 3, while the editor flow in
                // onItemAction uses 2 for the same files.
                files.forEach {
                    previewItems.add(
                        WallpaperPager(
                            Uri.fromFile(it),
                            3
                        )
                    )
                }
                // listFiles gives no guaranteed order, so sorting keeps page positions, indicator
                // and titles consistent between runs.
                previewItems.sortWith(WallpaperPager.WallpaperUriComparator())
            }
            // This badge is added last, so it always ends up after any active, sharing, new or
            // timing badges.
            headerContent.addView(
                CardHeaderView(headerContent.context).apply {
                    setBackground(R.drawable.card_header_white)
                    setIcon(R.drawable.ic_icon_sunset)
                    textView.visibility = View.GONE
                }
            )
            name.text = model.model.text
            // The factory must be set before the page callback calls setText, because ViewSwitcher
            // creates its two child views from makeView here.
            time.setFactory(this@PreviewCollectionFragment)
            viewPager.apply {
                adapter = CollectionCardAdapter(previewItems, null)
                clipToPadding = true
                clipChildren = true
                // Keeps up to 4 pages on each side of the current one bound. With 8 files, most
                // pages stay in memory.
                offscreenPageLimit = 4
                orientation = ViewPager2.ORIENTATION_VERTICAL
                // Child 0 is the RecyclerView inside ViewPager2, and setting it here turns off the
                // overscroll effect at the first and last page.
                getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
                registerOnPageChangeCallback(
                    object : ViewPager2.OnPageChangeCallback() {
                        // Page position indexes both the indicator and timingTitles, so the titles
                        // are expected to cover every page position.
                        override fun onPageSelected(position: Int) {
                            binding.pageIndicatorView.selection = position
                            binding.time.setText(timingTitles[position])
                            // The vibration is a 10 ms tick on each page change, made only when
                            // the stored preference allows it.
                            if (PreferenceStore.vibrator) {
                                (requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(10)
                            }
                        }
                    }
                )
            }
            // The indicator starts at index 0, which matches the pager's first page after setup.
            pageIndicatorView.apply {
                count = previewItems.size
                selection = DEFAULT_INDEX
            }
            back.setOnClickListener(
                PreviewCollectionClickListener(this@PreviewCollectionFragment)
            )
            play.setOnClickListener(
                PreviewClickListener(
                    1,
                    this@PreviewCollectionFragment
                )
            )
            action.setOnClickListener(
                FragmentActionClickListener(
                    2,
                    this@PreviewCollectionFragment
                )
            )
        }
    }

    /**
     * Codes 0, 1 and 3 fall through to clearing previewItems after navigating. Code 2 and every
     * early return keep the list, and unknown codes do nothing.
     */
    override fun onItemAction(position: Int) {
        when(position) {
            0 -> {
                // Editing is refused for the collection currently in use or one received through
                // sharing.
                if (model.model.isSelected || model.isSharing) {
                    AlertMessages.showEditorPackAlert(requireActivity())
                    return
                }
                // The editor gets a new WallpaperCollection named from the displayed title, with
                // the file count as its size and the same uri-sorted order as the preview.
                val files = File(model.model.path).listFiles()!!
                val wallpapers = WallpaperCollection(
                    binding.name.text.toString(),
                    files.size,
                    false
                ).apply {
                    files.forEach {
                        items.addLast(
                            WallpaperPager(
                                Uri.fromFile(it),
                                2
                            )
                        )
                    }
                    items.sortWith(WallpaperPager.WallpaperUriComparator())
                }
                // The editor route is opened first so its graph entry below exists;
                // the ViewModel is scoped to that entry and receives the collection before the
                // second navigate.
                findNavController().navigate(
                    R.id.create_collection,
                    null,
                    NavDefaults.defaultNavOptions()
                )
                // This ItemViewModel is scoped to the create_collection graph, where the editor
                // reads it.
                ViewModelProvider(findNavController().getBackStackEntry(R.id.create_collection))
                    .get(ItemViewModel::class.java).items.value = wallpapers
                findNavController().navigate(
                    PreviewCollectionFragmentDirections.actionPreviewCollectionFragmentToCollectionEditorFragment(
                        2
                    ),
                    NavDefaults.defaultNavOptions()
                )
            }
            1 -> {
                // Saved QR entries are stored as a JSON list. A missing key leaves an empty list,
                // so the count starts at 0.
                val qrData = PreferenceStore.preferences.getString("QRCodes", null)
                var list: List<WallpaperListType> = ArrayList()
                if (qrData != null) {
                    // The TypeToken keeps the generic element type so Gson builds
                    // WallpaperListType items rather than untyped maps.
                    val type: Type = object : TypeToken<List<WallpaperListType>>() {}.type
                    list = Gson().fromJson(qrData, type)
                }
                val size = list.size
                // With a subscription, 3 or more stored QR entries block a new one; without it, 1
                // or more do. For example, 2 entries pass only when subscribed. Shared collections
                // skip both limits.
                if (PreferenceStore.preferences.getBoolean("Subscription", false)) {
                    if (size >= 3 && !model.isSharing) {
                        AlertMessages.showQrLimitSharingAlert(requireActivity())
                        return
                    }
                    findNavController().navigate(
                        PreviewToGenerateQrArgs(
                            model.model
                        )
                    )
                } else {
                    if (size >= 1 && !model.isSharing) {
                        AlertMessages.showQrLimitSharingAlert(requireActivity())
                        return
                    }
                    findNavController().navigate(
                        PreviewToGenerateQrArgs(
                            model.model
                        )
                    )
                }
            }
            2 -> {
                // The active collection cannot be removed. Other collections go through a
                // confirmation dialog that calls onDeleted with UPDATE_FRAGMENT.
                if (model.model.isSelected) {
                    AlertMessages.showDeletePackAlert(requireActivity())
                    return
                }
                RemoveCollectionDialogFragment(
                    model.model.path,
                    DialogAction.UPDATE_FRAGMENT,
                    this
                ).show(requireActivity().supportFragmentManager, "removeCollectionDialog")
                // Returns early so previewItems stays intact while the dialog is open and the
                // preview stays usable if removal is cancelled.
                return
            }
            3 -> {
                findNavController().navigate(
                    PreviewToShareArgs(
                        model.model
                    )
                )
            }
            else -> return
        }
        previewItems.clear()
    }

    /**
     * Called by the ViewSwitcher for each child view. Both children start with the first title and
     * white 25sp semi-bold text.
     */
    override fun makeView(): View {
        return TextView(requireContext(), null).apply {
            text = timingTitles[0]
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f)
            setFont(FontStyle.SEMI_BOLD)
        }
    }

    /**
     * Every action value is handled the same way: the collection is marked selected, and the
     * header and play button switch to their active, stop-style look.
     */
    override fun onDialogAction(action: DialogAction) {
        model.model.isSelected = true
        binding.apply {
            CardHeaders.active(headerContent)
            play.setIcon(R.drawable.ic_icon_button_stop)
            play.setType(ButtonStyle.RED)
        }
    }

    /**
     * Only UPDATE_FRAGMENT, the action passed to the remove dialog above, leaves this screen after
     * a deletion. Other actions keep it open.
     */
    override fun onDeleted(action: DialogAction) {
        if (action == DialogAction.UPDATE_FRAGMENT) {
            findNavController().navigateUp()
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
