/*
 * Builds the screen where a user fills a custom wallpaper pack, one image slot per page, before
 * completing it. The class below inflates the layout, checks each required child view and wraps
 * them in a binding that exists only between onCreateView and onDestroyView. The pack comes from a
 * view model shared across the create_collection navigation graph, or is built fresh from the
 * navigation argument. Its items feed a paged card adapter, a page indicator and a text switcher
 * that shows the title of the selected page. openImagePicker records the page and launches either
 * the system photo picker or an intent-based picker, depending on the platform level.
 */
package com.ralvovel.walltime.fragments

import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.ViewSwitcher

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.MarginPageTransformer

import com.ralvovel.walltime.R
import com.ralvovel.walltime.components.TextView
import com.ralvovel.walltime.components.buttons.ButtonView
import com.google.android.gms.internal.ads.gn
import com.rd.PageIndicatorView

import app.adapters.CollectionCardAdapter
import app.databinding.IntroBinding
import types.FontStyle
import app.model2.WallpaperCollection
import app.model2.WallpaperPager
import app.ui.PreferenceStore
import app.screens.AddCustomPackBackCallback
import app.screens.AddCustomPackFragmentArgs
import app.screens.FragmentCallbackAdapter
import app.screens.ImagePickedCallback
import app.screens.MediumScalePageTransformer
import app.screens.NavigationClickListener
import viewmodels.collections.ItemViewModel

import listeners.ImagePickerListener

/**
 * Serves as the view factory for the title switcher and as the image picker listener passed to the
 * card adapter.
 */
class AddCustomPackFragment : Fragment(), ViewSwitcher.ViewFactory, ImagePickerListener {
    /**
     * Non-null only while the view exists, so any binding!! below throws if reached after
     * onDestroyView.
     */
    @JvmField
    var binding: IntroBinding? = null
    val args by navArgs<AddCustomPackFragmentArgs>()
    /**
     * Set by openImagePicker before any picker is launched, including when it then returns early
     * to ask for storage permission.
     */
    @JvmField
    var currentPosition = DEFAULT_POSITION

    /**
     * Scoped to the create_collection navigation graph, so every destination in that graph that
     * asks for it gets the same instance.
     */
    @JvmField
    val viewModel: Lazy<ItemViewModel> = navGraphViewModels(R.id.create_collection)

    /**
     * Evaluated on first access. A collection already held by the view model is reused as is;
     * otherwise a new one is built from the navigation argument, enabled, with mode "create", and
     * is not stored back into the view model here.
     */
    @JvmField
    val packState: Lazy<WallpaperCollection> = lazy {
        viewModel.value.mutableItems.value ?: WallpaperCollection(args.number).apply {
            enabled = true
            this.mode = "create"
        }
    }

    val pack: WallpaperCollection get() = packState.value

    /**
     * Chosen once from the pack's type: for example, type 6 gives gn.y, and any type other than 4,
     * 6 or 8 falls back to gn.A. The array's length sets how many empty slots a new pack gets.
     */
    val titles: Array<String> by lazy {
        when (pack.type) {
            4 -> gn.z
            6 -> gn.y
            8 -> gn.x
            else -> gn.A
        }
    }

    /**
     * Both launchers are registered in property initializers, so registration happens before the
     * fragment is created, as the activity result API requires.
     */
    val photoPickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        ImagePickedCallback(this)
    )

    val documentPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FragmentCallbackAdapter(this)
    )

    /**
     * Checks each required child in a fixed order, updating missingId before each check so the
     * exception names the first one absent. For example, if the name view is missing, the check
     * fails with missingId already set to R.id.name. The name and title1 views are only checked
     * for presence and are not kept in the binding.
     */
    override fun onCreateView(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.add_custom_wall, viewGroup, false)
        // Id of the first required child that is missing, reported in the exception below
        var missingId = R.id.complete
        val complete = ViewBindings.findChildViewById<ButtonView>(view, R.id.complete)
        if (complete != null) {
            missingId = R.id.name
            if (ViewBindings.findChildViewById<TextView>(view, R.id.name) != null) {
                missingId = R.id.not_active
                val notActive = ViewBindings.findChildViewById<ButtonView>(view, R.id.not_active)
                if (notActive != null) {
                    missingId = R.id.pageIndicatorView
                    val pageIndicatorView =
                        ViewBindings.findChildViewById<PageIndicatorView>(view, R.id.pageIndicatorView)
                    if (pageIndicatorView != null) {
                        missingId = R.id.time
                        val time = ViewBindings.findChildViewById<TextSwitcher>(view, R.id.time)
                        if (time != null) {
                            missingId = R.id.timing
                            val timing = ViewBindings.findChildViewById<TextView>(view, R.id.timing)
                            if (timing != null) {
                                missingId = R.id.title1
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.title1) != null) {
                                    val root = view as LinearLayout
                                    val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
                                    if (viewPager != null) {
                                        binding = IntroBinding(
                                            root, complete, notActive, pageIndicatorView,
                                            time, timing, root, viewPager
                                        )
                                        return root
                                    }
                                    missingId = R.id.viewPager
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required view was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Clearing the binding before the superclass call keeps later code from touching views of a
     * destroyed layout.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val inAnimation: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.layout_alpha_in)
        val outAnimation: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.layout_alpha_out)
        binding!!.time.apply {
            this.inAnimation = inAnimation
            this.outAnimation = outAnimation
        }

        // A new pack gets one empty slot per title, so five titles give five items. An existing
        // pack has every item forced to type 2, and complete is shown only if all items carry a
        // bitmap. With three items and one bitmap missing, not-active shows and complete stays
        // invisible. For a new pack, neither button's visibility is changed here.
        if (pack.items.isEmpty()) {
            titles.forEach { _ -> pack.items.addLast(WallpaperPager(null, 2)) }
        } else {
            var hasBitmap = true
            pack.items.forEach { element ->
                element.type = 2
                if (element.bitmap == null) hasBitmap = false
            }
            if (hasBitmap) {
                (binding!!.notActive as ButtonView).visibility = View.INVISIBLE
                binding!!.complete.visibility = View.VISIBLE
            } else {
                (binding!!.notActive as ButtonView).visibility = View.VISIBLE
                binding!!.complete.visibility = View.INVISIBLE
            }
        }
        (binding!!.viewPager as ViewPager2).apply {
            // The adapter receives the pack's own item list, not a copy made here.
            adapter = CollectionCardAdapter(pack.items, this@AddCustomPackFragment)
            setPadding(
                resources.getDimension(R.dimen.card_library_main_start_end).toInt(),
                resources.getDimension(R.dimen.card_fullscreen_top).toInt(),
                resources.getDimension(R.dimen.card_library_main_start_end).toInt(),
                resources.getDimension(R.dimen.card_fullscreen_bottom).toInt()
            )
            // Turning off clipping alongside the side padding lets neighbouring cards show at the
            // edges. The composite transformer adds a 40-pixel margin between pages, then applies
            // the scaling transformer.
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 8
            // Child 0 of a ViewPager2 is its internal RecyclerView, so this removes the overscroll
            // effect from the paging list.
            getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
            setPageTransformer(CompositePageTransformer().apply {
                addTransformer(MarginPageTransformer(40))
                addTransformer(MediumScalePageTransformer())
            })
        }
        // The switcher calls makeView here to build its two children, each starting with the first
        // title.
        binding!!.time.setFactory(this)
        binding!!.pageIndicatorView.apply {
            // The indicator counts items, not titles.
            count = pack.items.size
            selection = DEFAULT_POSITION
            setRadius(4)
        }
        // Tied to the view lifecycle owner, the back callback is removed with the view and added
        // again on each onViewCreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            AddCustomPackBackCallback(this)
        )
        (binding!!.viewPager as ViewPager2).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Each selected position indexes titles directly, so positions must stay below the
            // titles length.
            override fun onPageSelected(position: Int) {
                binding!!.time.setText(titles[position])
                binding!!.pageIndicatorView.selection = position
                if (PreferenceStore.vibrator) {
                    val vibratorService = requireContext().getSystemService("vibrator") as Vibrator
                    vibratorService.vibrate(10L)
                }
            }
        })
        // The complete button's click handling is delegated to NavigationClickListener with
        // argument 0 and this fragment.
        binding!!.complete.setOnClickListener(NavigationClickListener(0, this))
    }

    /**
     * Each switcher child starts with the first title, at 30sp in a semi-bold font, aligned to the
     * end.
     */
    override fun makeView(): View {
        return TextView(requireContext(), null).apply {
            text = titles[DEFAULT_POSITION]
            setTextColor(-1)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 30.0f)
            gravity = Gravity.END
            setFont(FontStyle.SEMI_BOLD)
        }
    }

    /**
     * Records the position, then picks the launcher and its input by SDK level. Both branches end
     * in one launch through an unchecked cast, because the two launchers take different input
     * types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun openImagePicker(position: Int) {
        currentPosition = position
        val launcher: ActivityResultLauncher<*>
        val intent: Any
        // The system photo picker path is taken when SDK_INT is 33 or higher; every older
        // level uses the storage permission and intent path below.
        if (Build.VERSION.SDK_INT >= 33) {
            intent = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            launcher = photoPickerLauncher
        } else {
            val mimeTypes = arrayOf("image/jpeg", "image/png")
            // When the read permission check does not return 0, a request is made with code 102
            // and this call launches nothing.
            if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf("android.permission.READ_EXTERNAL_STORAGE"), 102
                )
                return
            }
            // The stored Gallery preference, defaulting to true, selects a pick intent; when it is
            // false, an open-document intent is used. Either way, selection is single and limited
            // to JPEG and PNG through the MIME types extra.
            intent =
                if (PreferenceStore.preferences.getBoolean("Gallery", true)) {
                    Intent("android.intent.action.PICK")
                } else {
                    Intent("android.intent.action.OPEN_DOCUMENT")
                }
            intent.apply {
                type = "image/*"
                putExtra("android.intent.extra.ALLOW_MULTIPLE", false)
                putExtra("android.intent.extra.MIME_TYPES", mimeTypes)
                addFlags(64)
                addFlags(1)
                putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            }
            launcher = documentPickerLauncher
        }
        (launcher as ActivityResultLauncher<Any>).launch(intent)
    }

    companion object {
        /**
         * The first page, used for the indicator's initial selection and each switcher child's
         * initial title.
         */
        const val DEFAULT_POSITION = 0
    }
}
