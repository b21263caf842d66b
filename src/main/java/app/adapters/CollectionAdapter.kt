/*
 * Feeds a RecyclerView from one fixed list of collection entities, and each entity's getType()
 * picks the row layout: 0 is a text header, 1 and 2 are expanded and collapsed event cards, 5 and
 * 6 are small and big native ads, 8 is a store item, and any other number is created as a header
 * layout. getItemViewType passes that type to onCreateViewHolder, which inflates a matching
 * binding and wraps it in a holder. onBindViewHolder then casts both the holder and
 * items[position] back to the concrete classes for that same type. Event cards rebuild their chip
 * row on each bind and attach click listeners that get this adapter, the holder, the entity and
 * the bound position. The adapter keeps the RecyclerView it was last created in and empties that
 * view's holder pool whenever a holder is recycled.
 */
package app.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.text.format.Formatter
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdsItemBinding
import app.databinding.CollapsedCardBinding
import app.databinding.ExpandedCardBinding
import app.databinding.HeaderInfoCardBinding
import app.databinding.NativeAdItemBinding
import app.databinding.PackItemBinding
import app.databinding.FrameTextBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralvovel.walltime.R
import com.ralvovel.walltime.components.TextView
import com.ralvovel.walltime.entities.collections.CollectionEntity
import com.ralvovel.walltime.entities.collections.CollectionEventEntity
import java.io.File
import app.listeners.CardClickListener
import com.ralvovel.walltime.entities.collections.CollectionAdsEntity
import app.items.CollectionHeaderEntity
import app.filter.CollectionView

/**
 * Both constructor arguments are stored as given and never replaced, and no method of the adapter
 * changes the list.
 */
class CollectionAdapter(
    models: List<CollectionEntity>,
    cardClickListener: CardClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passed to every CollectionViewHolder made in onCreateViewHolder; the other holder kinds are
     * created without it.
     */
    val clickListener: CardClickListener

    /**
     * The same list object given to the constructor. Its index is the adapter position, so
     * getItemCount, getItemViewType and onBindViewHolder all index it directly.
     */
    val items: List<CollectionEntity> = models


    /**
     * Set from the parent in onCreateViewHolder and read only in onViewRecycled; stays null until
     * the first holder is created.
     */
    var recyclerView: RecyclerView? = null

    @JvmField var selectedPosition = -1
    @JvmField var selectedHolder: CollectionViewHolder? = null
    @JvmField var selectionMode = false

    /**
     * Copies the constructor's listener into clickListener, which is declared without an
     * initializer.
     */
    init {
        this.clickListener = cardClickListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The parent handed to onCreateViewHolder is the RecyclerView itself, so the cast holds.
        // It is stored again on each creation so onViewRecycled can reach its pool.
        recyclerView = parent as RecyclerView

        // Each branch inflates with attachToParent false, because the RecyclerView attaches the
        // item view itself. The holder class chosen here is the one onBindViewHolder casts back to
        // for the same type.
        return when(viewType){
            // event card, collapsed layout
            2 -> {

                val collapsedCardBinding = CollapsedCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CollectionViewHolder(collapsedCardBinding, clickListener)
            }
            // card, expanded layout
            1 -> {

                val expandedCardBinding = ExpandedCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CollectionViewHolder(expandedCardBinding, clickListener)
            }
            // store item
            8 -> {

                val binding = PackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SimpleHolder(binding)
            }
            // small native ad
            5 -> {

                val binding = AdsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AdsViewHolder(binding)
            }
            // big native ad
            6 -> {

                val binding = NativeAdItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AdsViewHolder(binding)
            }
            // any other type is shown as a header
            else -> {
                // Type 0 lands here, and so does any type not listed above; onBindViewHolder binds
                // this layout only for type 0.
                val binding = FrameTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GenericBindingHolder(binding)
            }
        }
    }

    /**
     * Branches on the holder's view type rather than on the entity, then casts items[position] to
     * the entity class that type belongs to, so a list entry whose getType() disagrees with its
     * class fails that cast. No branch handles types other than 0, 1, 2, 5, 6 and 8, so such rows
     * keep the header layout unbound.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder.itemViewType) {
            0 -> {
                val vh = holder as GenericBindingHolder
                val headerEntity = items[position] as CollectionHeaderEntity
                val binding = vh.binding as FrameTextBinding
                // Получаем данные из entityCollection
                val textRes = headerEntity.textRes
                val count =headerEntity.quantity
                val formatArg = headerEntity.formatArg
                val textSize = headerEntity.textSize

                // The plural form needs both values: count picks the quantity form and formatArg
                // fills its placeholder. A header with quantity 3 and formatArg 3 gets the plural
                // form for 3 with 3 written in it. If either value is null, the plain string is
                // shown instead.
                if (count != null && formatArg != null) {
                    // Plural - используем формат с аргументом
                    binding.text.text = binding.root.context.resources.getQuantityString(textRes, count, formatArg)
                }else
                    binding.text.text = binding.root.context.getString(textRes)

                // The size is read as scaled pixels, so a textSize of 16f follows the user's font
                // scale.
                binding.text.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize)
            }

            5, 6 -> {
                val vh = holder as AdsViewHolder
                val collectionEntity = items[position] as CollectionAdsEntity
                val nativeAd = collectionEntity.nativeAd
                // The ad view is the one the holder keeps. Its asset views are looked up and
                // registered on it on every bind, before any content is set.
                val adView = vh.adView!!
                adView.mediaView = adView.findViewById(R.id.ad_media)
                adView.headlineView = adView.findViewById(R.id.ad_headline)
                adView.bodyView = adView.findViewById(R.id.ad_body)
                adView.iconView = adView.findViewById(R.id.ad_app_icon)
                adView.advertiserView = adView.findViewById(R.id.ad_advertiser)


                (adView.headlineView as TextView).text = nativeAd.headline


                // Media is center-cropped to fill its frame, and media content is set only when
                // the ad has some.
                adView.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)

                nativeAd.mediaContent?.let { it1 -> adView.mediaView?.setMediaContent(it1) }

                // Body, icon and advertiser are optional in the ad. Each view is hidden when its
                // value is null and made visible otherwise, because a reused holder may still
                // carry the visibility left by an earlier ad.
                if (nativeAd.body == null) {
                    adView.bodyView?.visibility = View.GONE
                } else {
                    adView.bodyView?.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = nativeAd.body
                }

                if (nativeAd.icon == null) {
                    adView.iconView?.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(
                        nativeAd.icon?.drawable
                    )
                    adView.iconView?.visibility = View.VISIBLE
                }

                if (nativeAd.advertiser == null) {
                    adView.advertiserView?.visibility = View.GONE
                } else {
                    (adView.advertiserView as TextView).text = nativeAd.advertiser
                    adView.advertiserView?.visibility = View.VISIBLE
                }


                // Called after all asset views are registered and filled, so the ad view is tied
                // to this ad with its content already in place.
                adView.setNativeAd(nativeAd)


                // The container is emptied before the ad view is added, so a rebind of the same
                // holder does not add the view a second time. Both binding kinds take the same
                // steps and differ only in layout.
                when (vh.binding) {
                    is AdsItemBinding -> {
                        vh.binding.container.removeAllViews()
                        vh.binding.container.addView(adView)
                    }
                    is NativeAdItemBinding -> {
                        vh.binding.container.removeAllViews()
                        vh.binding.container.addView(adView)
                    }
                }
            }

            8 -> {
                val vh = holder as SimpleHolder
                val collectionEntity = items[position] as CollectionView
                val binding = vh.binding as PackItemBinding
                // The store click listener takes a FragmentActivity, so this cast requires the
                // list to be shown inside one.
                val context = binding.root.context as FragmentActivity
                binding.background.setImageResource(collectionEntity.imageRes)
                val quantity = collectionEntity.count
                // count serves as both the plural selector and the format argument: a count of 1
                // picks the singular form and prints 1.
                binding.text.text = binding.root.context.resources.getQuantityString(
                    collectionEntity.pluralRes,
                    quantity,
                    quantity
                )
                binding.root.setOnClickListener(  StoreItemClickListener(context, collectionEntity))
            }

            1, 2 -> {
                val vh = holder as CollectionViewHolder
                val collectionEntity = items[position] as CollectionEventEntity
                var binding = vh.binding
                // The layout is known from the binding class the holder was created with: type 1
                // gives ExpandedCardBinding, type 2 CollapsedCardBinding.
                val isExpanded = binding is ExpandedCardBinding
                // Chips from an earlier bind are cleared before this item's chips are added.
                when (binding) {
                    is ExpandedCardBinding -> binding.chipGroup.removeAllViews()
                    is CollapsedCardBinding -> binding.chipGroup.removeAllViews()
                }

                // Title, size label, preview and the four button listeners are set the same way
                // for both layouts; only the listener classes differ.
                if(isExpanded) {
                    binding = binding as ExpandedCardBinding
                    binding.titleText.text = collectionEntity.text
                    val context = binding.root.context
                    (binding.progressButton).setText(context.getString(R.string.download_object, Formatter.formatShortFileSize(binding.root.context, collectionEntity.weight)))
                    // The preview file name is the title trimmed, lowercased and stripped of
                    // spaces, with .png appended, then put into the preview_url string; a title of
                    // " Night Sky " becomes nightsky.png. DATA caching keeps the downloaded
                    // original on disk.
                    Glide.with(binding.root.context)
                        .load(
                            binding.root.context.getString(R.string.preview_url, collectionEntity.text.trim().lowercase().replace(" ", "") + ".png")
                        )
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(binding.previewImage)

                    // Expanded cards get body, start, share and remove listeners, and the share
                    // listener is given 0 as its second argument.
                    val bodyClick =
                        CollectionBodyClickListener(vh, collectionEntity)
                    binding.bodyView.setOnClickListener(bodyClick)

                    val clickStart =
                        CollectionStartClickListener(vh, collectionEntity)
                    binding.startButton.setOnClickListener(clickStart)

                    val clickShare =
                        ShareAuthorClickListener(vh, 0, collectionEntity)
                    binding.button.setOnClickListener(clickShare)

                    val clickDelete = CollectionRemoveClickListener(vh, collectionEntity)
                    binding.removeButton.setOnClickListener(clickDelete)
                }else if(binding is CollapsedCardBinding) {
                    binding.titleText.text = collectionEntity.text
                    val context = binding.root.context
                    (binding.progressButton).setText(context.getString(R.string.download_object, Formatter.formatShortFileSize(binding.root.context, collectionEntity.weight)))
                    Glide.with(binding.root.context)
                        .load(
                            binding.root.context.getString(R.string.preview_url, collectionEntity.text.trim().lowercase().replace(" ", "") + ".png")
                        )
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(binding.previewImage)

                    // Collapsed cards use their own listener classes for the same four buttons.
                    binding.bodyView.setOnClickListener( CollectionBodyTapListener(vh, collectionEntity))

                    binding.startButton.setOnClickListener(IntroOrStartClickListener(vh, 0, collectionEntity))

                    binding.button.setOnClickListener( CollectionStopClickListener(vh, collectionEntity))

                    binding.removeButton.setOnClickListener(CollectionRemoveTapListener(vh, collectionEntity))
                }

                // The timing is cast to Int here, and the chips below print it as a number.
                val timing = collectionEntity.timing as Int

                 // Chips are added in a fixed sequence, some appended and some inserted at index
                 // 0, so the final row reads: new, not loaded, active, timing, sunset. An entity
                 // that is new, selected and unreadable shows all five chips in that order.
                 if(isExpanded) {

                     binding = binding as ExpandedCardBinding
                    // The chip is inflated from the Activity's inflater with the chip group as
                    // parent, so the card's context must be an Activity.
                    val headerBinding = HeaderInfoCardBinding.inflate(
                        (binding.root.context as Activity).layoutInflater,
                        binding.chipGroup
                    )
                    headerBinding.icon.setImageResource(R.drawable.ic_icon_slide)

                    // Timings of 6 and 8 take the timing_ov string and every other value takes
                    // timing_a; a timing of 5 is shown through timing_a with "5".
                    val text = if (timing == 6 || timing == 8) {
                         binding.root.context.getString(R.string.timing_ov, timing.toString())
                    } else {
                         binding.root.context.getString(R.string.timing_a, timing.toString())
                    }

                    headerBinding.text.text = text
                    binding.chipGroup.addView(headerBinding.root)
                }else if(binding is CollapsedCardBinding) {
                    val headerBinding = HeaderInfoCardBinding.inflate(
                        (binding.root.context as Activity).layoutInflater,
                        binding.chipGroup
                    )
                    headerBinding.icon.setImageResource(R.drawable.ic_icon_slide)

                    val text = if (timing == 6 || timing == 8) {
                        binding.root.context.getString(R.string.timing_ov, timing.toString())
                    } else {
                        binding.root.context.getString(R.string.timing_a, timing.toString())
                    }

                    headerBinding.text.text = text
                    binding.chipGroup.addView(headerBinding.root)
                }

                // At this point the active chip is put first in the row, ahead of the timing chip.
                if (collectionEntity.isSelected()){
                    if(isExpanded) {
                        binding = binding as ExpandedCardBinding
                        val headerBinding = HeaderInfoCardBinding.inflate(
                            (binding.root.context as Activity).layoutInflater,
                            binding.chipGroup
                        )
                        headerBinding.content.setBackgroundResource(R.drawable.card_header_active)
                        headerBinding.icon.setImageResource(R.drawable.ic_icon_header_play)

                        headerBinding.text.text = binding.root.context.getString(R.string.card_header_active)
                        headerBinding.text.setTextColor(binding.root.context.getColor(R.color.text_main))

                        binding.chipGroup.addView(headerBinding.root, 0)
                    }else if(binding is CollapsedCardBinding) {
                        val headerBinding = HeaderInfoCardBinding.inflate(
                            (binding.root.context as Activity).layoutInflater,
                            binding.chipGroup
                        )
                        headerBinding.content.setBackgroundResource(R.drawable.card_header_active)
                        headerBinding.icon.setImageResource(R.drawable.ic_icon_header_play)

                        headerBinding.text.text = binding.root.context.getString(R.string.card_header_active)
                        headerBinding.text.setTextColor(binding.root.context.getColor(R.color.text_main))

                        binding.chipGroup.addView(headerBinding.root, 0)
                    }
                }
                // canRead is false both when the file is missing and when it cannot be read;
                // either case puts the not-loaded chip at the front.
                val file = File(collectionEntity.path)
                if (!file.canRead()){
                    if(isExpanded) {
                        binding = binding as ExpandedCardBinding
                        val headerBinding = HeaderInfoCardBinding.inflate(
                            (binding.root.context as Activity).layoutInflater,
                            binding.chipGroup
                        )
                        headerBinding.content.setBackgroundResource(R.drawable.card_header_download)
                        headerBinding.icon.visibility = View.GONE

                        headerBinding.text.text = binding.root.context.getString(R.string.card_header_not_loaded)
                        headerBinding.text.setTextColor(binding.root.context.getColor(R.color.text_main))

                        // The icon is gone, so the text's start margin is set to 0. The layout
                        // params are then assigned back so the change takes effect.
                        val layoutT = headerBinding.text.layoutParams as LinearLayout.LayoutParams
                        layoutT.setMarginStart(0)
                        headerBinding.text.layoutParams = layoutT

                        binding.chipGroup.addView(headerBinding.root, 0)
                    }else if(binding is CollapsedCardBinding) {
                        val headerBinding = HeaderInfoCardBinding.inflate(
                            (binding.root.context as Activity).layoutInflater,
                            binding.chipGroup
                        )
                        headerBinding.content.setBackgroundResource(R.drawable.card_header_download)
                        headerBinding.icon.visibility = View.GONE

                        headerBinding.text.text = binding.root.context.getString(R.string.card_header_not_loaded)
                        headerBinding.text.setTextColor(binding.root.context.getColor(R.color.text_main))

                        val layoutT = headerBinding.text.layoutParams as LinearLayout.LayoutParams
                        layoutT.setMarginStart(0)
                        headerBinding.text.layoutParams = layoutT

                        binding.chipGroup.addView(headerBinding.root, 0)
                    }
                }
              // The sunset chip is added on every bind, icon only, at the end of the row.
              if(isExpanded) {
                   binding = binding as ExpandedCardBinding
                   val headerBinding = HeaderInfoCardBinding.inflate(
                       (binding.root.context as Activity).layoutInflater,
                       binding.chipGroup
                   )
                   headerBinding.icon.setImageResource(R.drawable.ic_icon_sunset)
                   headerBinding.text.visibility = View.GONE
                   binding.chipGroup.addView(headerBinding.root)
               }else if(binding is CollapsedCardBinding) {
                   val headerBinding = HeaderInfoCardBinding.inflate(
                       (binding.root.context as Activity).layoutInflater,
                       binding.chipGroup
                   )
                   headerBinding.icon.setImageResource(R.drawable.ic_icon_sunset)
                   headerBinding.text.visibility = View.GONE
                   binding.chipGroup.addView(headerBinding.root)
               }
                // Inserted last at index 0, so for new collections this chip leads the row.
                if (collectionEntity.isNewCollection()){
                   if(isExpanded) {
                       binding = binding as ExpandedCardBinding
                       val headerBinding = HeaderInfoCardBinding.inflate(
                           (binding.root.context as Activity).layoutInflater,
                           binding.chipGroup
                       )
                       headerBinding.icon.setImageResource(R.drawable.ic_icon_fire)

                       headerBinding.text.text = binding.root.context.getString(R.string.card_header_new)
                       headerBinding.text.setTextColor(binding.root.context.getColor(R.color.red))

                       binding.chipGroup.addView(headerBinding.root, 0)
                   }else if(binding is CollapsedCardBinding) {
                       val headerBinding = HeaderInfoCardBinding.inflate(
                           (binding.root.context as Activity).layoutInflater,
                           binding.chipGroup
                       )
                       headerBinding.icon.setImageResource(R.drawable.ic_icon_fire)

                       headerBinding.text.text = binding.root.context.getString(R.string.card_header_new)
                       headerBinding.text.setTextColor(binding.root.context.getColor(R.color.red))

                       binding.chipGroup.addView(headerBinding.root, 0)
                   }
                }

                // Long press and the progress button get the adapter itself, this binding and the
                // position at bind time. That position stays as captured if the row later moves
                // without being bound again.
                if(isExpanded) {
                    binding = binding as ExpandedCardBinding
                    // These listeners take a FragmentActivity, so this cast requires the list to
                    // be shown inside one.
                    val context = binding.root.context as FragmentActivity

                    val clickLong = CollectionLongClickListener(
                        this,
                        vh,
                        collectionEntity,
                        context,
                        binding,
                        position,

                        )
                    binding.bodyView.setOnLongClickListener(clickLong)

                    val itemClick = EventItemClickListener(
                        this,
                        position = position,
                        context,
                        collectionEntity,
                        binding = binding,

                        )
                    binding.progressButton.setOnClickListener(itemClick)
                }else if(binding is CollapsedCardBinding) {
                    val context = binding.root.context as FragmentActivity

                    val clickLong = CollapsedCardLongClickListener(
                        this,
                        vh,
                        collectionEntity,
                        context,
                        binding,
                        position,
                    )
                    binding.bodyView.setOnLongClickListener(clickLong)

                    val itemClick = DownloadClickListener(
                        this,
                        position = position,
                        context,
                        collectionEntity,
                        view = binding,
                    )
                    binding.progressButton.setOnClickListener(itemClick)
                }
            }
        }
    }

    /**
     * Counts every entry of the list, including headers, ads and store items.
     */
    override fun getItemCount(): Int {
        return  items.size
    }
    /**
     * Delegates to the entity, so its type number decides both the layout made in
     * onCreateViewHolder and the branch taken in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return  items[position].getType()
    }

    /**
     * Each recycle empties the RecyclerView's pool of spare holders, so holders left there earlier
     * are dropped instead of reused. Nothing happens while recyclerView is still null, before the
     * first holder is created.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if(recyclerView != null) {
            recyclerView!!.recycledViewPool?.clear()
        }
    }
}
