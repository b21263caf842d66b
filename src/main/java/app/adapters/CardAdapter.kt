/*
 * Feeds a RecyclerView from a list of collection entities, mapping each entity's type code to one
 * of five card layouts and attaching click handlers to each card. getItemViewType and
 * onCreateViewHolder must agree on the view type numbers, because onBindViewHolder casts the
 * holder by that same number and, for ad and wallpaper cards, the item too. Wallpaper cards hand
 * the adapter itself to most of their click listeners. Delete events that reach the adapter are
 * forwarded to the delete listener given at construction.
 */
package app.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdsItemBinding
import app.databinding.ButtonCardBinding
import app.databinding.ChipCardBinding
import app.databinding.DualCardBinding
import app.databinding.ItemBinding
import app.databinding.HeaderInfoCardBinding
import app.model2.WallpaperItem
import app.ui.PreferenceStore
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralvovel.walltime.R
import com.ralvovel.walltime.components.TextView
import com.ralvovel.walltime.entities.collections.CollectionAdsEntity
import com.ralvovel.walltime.entities.collections.CollectionEntity
import com.ralvovel.walltime.fragments.MainScreenFragment
import enums.DialogAction
import listeners.DeleteListener
import listeners.UpdateListener

/**
 * Both listener parameters are typed as MainScreenFragment, so that fragment must implement
 * UpdateListener and DeleteListener; they are stored under those interface types.
 */
class CardAdapter(@JvmField val items: List<CollectionEntity>, updateListener: MainScreenFragment, deleteListener: MainScreenFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DeleteListener{

    lateinit var holder: GenericHolder

    /**
     * The personal card whose actions are shown after a long press; null when none is.
     */
    @JvmField var selectedHolder: GenericHolder? = null

    @JvmField val updateListener: UpdateListener = updateListener
    val deleteListener: DeleteListener = deleteListener

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Maps entity type codes to view types: 5 and 6 to 4 (native ad), 10 to 1, 11 to 2, 12 to 3,
     * and any other code to 0, the dual card. For example, an entity of type 7 is shown as a dual
     * card.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].type) {
            5, 6 -> {
                4
            }

            10 -> {
                1
            }

            11 -> {
                2
            }

            12 -> {
                3
            }

            else -> {
                0
            }
        }
    }

    /**
     * Inflates each binding without attaching it to the parent, because RecyclerView attaches item
     * views itself. The else branch runs only for numbers that getItemViewType never returns, and
     * it falls back to the dual card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding =
                    DualCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RowHolder(binding)
            }

            1 -> {
                val binding =
                    ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GenericBindingHolder2(binding)
            }

            2 -> {
                val binding =
                    ButtonCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GenericBindingHolder3(binding)
            }

            3 -> {
                val binding =
                    ChipCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GenericHolder(binding)
            }

            4 -> {
                val binding =
                    AdsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NativeAdViewHolder(binding)
            }

            else -> {
                RowHolder(
                    DualCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Only view types 3 and 4 read the item at this position; types 0 to 2 show the same content
     * for every row. Listeners are created anew on each bind, so any position they capture stays
     * fixed until the next bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                val h = holder as RowHolder
                val binding = h.binding
                // The root's context is the parent's context, so this cast throws if the list is
                // not hosted in a FragmentActivity.
                val context = binding.root.context as FragmentActivity
                binding.let {
                    it.button.setOnClickListener(DialogClickListener(0, context))
                    it.secondCard.setOnClickListener(NavClickListener(0, context))
                }
            }

            1 -> {
                val h = holder as GenericBindingHolder2
                val binding = h.binding
                val context = binding.root.context as FragmentActivity
                binding.let {
                    // The subtitle count depends on the Subscription preference as read at bind
                    // time: "8" when true, "3" when false or unset. A change to the preference
                    // shows only after the next bind.
                    val premium =
                        PreferenceStore.preferences.getBoolean("Subscription", false)
                    it.subtitle.text = if (premium) {
                        context.getString(R.string.custom_card_empty_subtitle2, "8")
                    } else {
                        context.getString(R.string.custom_card_empty_subtitle2, "3")
                    }
                    it.button.setOnClickListener(ButtonClickListener(0, context))
                    it.secondCard.setOnClickListener(DialogClickListener2(0, context))
                }
            }
            2 -> {
                val h = holder as GenericBindingHolder3
                val binding = h.binding
                binding.button.setOnClickListener(DispatchClickListener(0, h))
            }
            4 -> {
                val h = holder as NativeAdViewHolder
                // Rows of type 5 or 6 must be CollectionAdsEntity instances, because view type 4
                // assumes it.
                val nativeAd = (items[position] as CollectionAdsEntity).nativeAd
                val adView = h.adView
                // Each asset slot is registered by its id before any content is set, so that
                // setNativeAd below can link the ad's assets to these views.
                adView.mediaView = adView.findViewById(R.id.ad_media)
                adView.headlineView = adView.findViewById(R.id.ad_headline)
                adView.bodyView = adView.findViewById(R.id.ad_body)
                adView.iconView = adView.findViewById(R.id.ad_app_icon)
                adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

                (adView.headlineView as TextView).text = nativeAd.headline
                (adView.mediaView?.also { it.setImageScaleType(ImageView.ScaleType.CENTER_CROP) })
                nativeAd.mediaContent?.also { adView.mediaView?.setMediaContent(it) }

                // Body, icon and advertiser each hide their slot when the ad lacks them and show
                // it again otherwise. This way a recycled ad card does not keep a slot that an
                // earlier ad hid.
                if (nativeAd.body == null) {
                    adView.bodyView?.visibility = View.GONE
                } else {
                    (adView.bodyView?.also { it.visibility = View.VISIBLE } as TextView).text =
                        nativeAd.body
                }
                if (nativeAd.icon == null) {
                    adView.iconView?.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView).also {
                        it.setImageDrawable(nativeAd.icon?.drawable)
                    }
                    (adView.iconView?.also { it.visibility = View.VISIBLE })
                }
                if (nativeAd.advertiser == null) {
                    adView.advertiserView?.visibility = View.GONE
                } else {
                    (adView.advertiserView as TextView).text = nativeAd.advertiser
                    adView.advertiserView?.visibility = View.VISIBLE
                }
                // setNativeAd runs only after every slot is filled. The container is then emptied,
                // so a rebind does not add the ad view a second time.
                adView.setNativeAd(nativeAd)
                h.binding.container.removeAllViews()
                h.binding.container.addView(adView)
            }

            3 -> {
                val h = holder as GenericHolder
                val binding = h.binding
                val context = binding.root.getContext() as FragmentActivity
                // A chip-card row must be a WallpaperItem; its position field is used below as an
                // interval, not as the adapter position.
                val collectionItem = items[position] as WallpaperItem
                val root = binding.root

                // Glide loads the bitmap resized to 450 by 450 pixels. Loading into the same
                // target replaces any earlier request on a recycled card.
                Glide.with(root.context)
                    .load(collectionItem.bitmap)
                    .apply(RequestOptions().override(450, 450))
                    .into(binding.imageMain)
                binding.name.text = collectionItem.title

                val inflater = (root.context as Activity).layoutInflater
                val chipGroup = binding.chipGroup
                // Chips from an earlier bind are cleared before this item's chips are added.
                chipGroup.removeAllViews()
                val timeChip = HeaderInfoCardBinding.inflate(inflater, chipGroup, false)
                timeChip.icon.setImageResource(R.drawable.ic_icon_slide)
                val interval = collectionItem.position
                // Intervals 6 and 8 use the timing_ov string and every other value uses timing_a,
                // each with the number as text. For example, 6 gives timing_ov with "6" and 5
                // gives timing_a with "5".
                timeChip.text.text = if (interval == 6 || interval == 8) {
                    root.context.getString(R.string.timing_ov, interval.toString())
                } else {
                    root.context.getString(R.string.timing_a, interval.toString())
                }
                chipGroup.addView(timeChip.root)

                // The pinned chip is inserted at index 0, ahead of the time chip, while the
                // selected chip and the time-of-day chip are appended. With both flags set, the
                // order is pinned, time, selected, time of day.
                if (collectionItem.pinned) {
                    val headerChip =
                        HeaderInfoCardBinding.inflate((root.context as Activity).layoutInflater, chipGroup, false)
                    headerChip.content.setBackgroundResource(R.drawable.card_header_active)
                    val string = root.context.getString(R.string.card_header_active)
                    headerChip.icon.setImageResource(R.drawable.ic_icon_header_play)
                    headerChip.text.setText(string)
                    headerChip.text.setTextColor(root.context.getColor(R.color.text_main))
                    (chipGroup.addView(headerChip.root, 0))
                }
                if (collectionItem.selected) {
                    val headerChip =
                        HeaderInfoCardBinding.inflate((root.context as Activity).layoutInflater, chipGroup, false)
                    headerChip.content.setBackgroundResource(R.drawable.card_header_sharewall)
                    val string = root.context.getString(R.string.card_header_sharewall)
                    headerChip.icon.setImageResource(R.drawable.ic_icon_sharewall)
                    headerChip.text.setText(string)
                    headerChip.text.setTextColor(root.context.getColor(R.color.text_main))
                    (chipGroup.addView(headerChip.root))
                }

                val timeOfDayChip =
                    HeaderInfoCardBinding.inflate(inflater, chipGroup, false)
                timeOfDayChip.icon.setImageResource(R.drawable.ic_icon_sunset)
                // The time-of-day chip shows only its icon.
                timeOfDayChip.text.visibility = View.GONE
                (chipGroup.addView(timeOfDayChip.root))

                // The card, start, stop and delete listeners receive this adapter. The long-press
                // and start listeners also receive the position from this bind.
                binding.cardView.setOnLongClickListener(
                    PersonalCardLongClickListener(
                        collectionItem,
                        this,
                        h,
                        position,
                        context
                    )
                )
                binding.cardView.setOnClickListener(
                    CollectionItemClickListener(
                        this,
                        h,
                        collectionItem,
                        context
                    )
                )
                binding.buttonStart.setOnClickListener(
                    WallpaperPickClickListener(
                        h,
                        context,
                        this,
                        position
                    )
                )
                binding.buttonStop.setOnClickListener(
                    ResetWallpaperClickListener(
                        h,
                        this
                    )
                )
                binding.buttonDelete.setOnClickListener(
                    RemoveCollectionClickListener(
                        collectionItem,
                        this,
                        context
                    )
                )
                binding.buttonEdit.setOnClickListener(ImportFilesClickListener(collectionItem, context))
            }
        }
    }

    /**
     * Passes the dialog action straight on to the delete listener given at construction; the
     * adapter adds no handling of its own.
     */
    override fun onDeleted(t: DialogAction) {
        deleteListener.onDeleted(t)
    }
}
