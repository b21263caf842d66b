/*
 * Shows a fixed list of settings items in a RecyclerView, where each item's own viewType() picks
 * the row layout. onCreateViewHolder inflates a holder for the type, and onBindViewHolder fills it
 * from the item at that position. Binding casts both the holder and the item to the classes
 * matching the type, so the type numbers in both methods must stay in step.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SettingBinding
import app.databinding.SwitchableRootBinding
import app.databinding.TextFrameBinding
import com.ralvovel.walltime.entities.settings.SettingsEventEntity
import com.ralvovel.walltime.entities.settings.SettingsHeaderEntity
import com.ralvovel.walltime.entities.settings.SettingsItem

class SettingsAdapter(
    val items : List<SettingsItem>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup, 
        i: Int
    ): RecyclerView.ViewHolder = when(i) {

       // header row
       0 -> DownloadingItemHolder(
           TextFrameBinding.inflate(
               LayoutInflater.from(parent.context), 
               parent, 
               false
           )
       )

        // subscription row
        4 -> RelativeItemHolder(
            SwitchableRootBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        // any other type is an event row
        else -> SimpleItemHolder(
              SettingBinding.inflate(
                  LayoutInflater.from(parent.context),
                  parent,
                  false
              )
        )
    }

    override fun getItemCount() = items.size
    
    /**
     * RecyclerView passes this value to onCreateViewHolder, so an item reporting 0 gets a
     * DownloadingItemHolder.
     */
    override fun getItemViewType(position: Int) = items[position].viewType()

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        val type = getItemViewType(position)
        
        when(type) {

            0 -> {
                // This cast throws if onCreateViewHolder ever maps type 0 to another holder.
                holder as DownloadingItemHolder
                holder.binding.apply {(
                    items[position] as SettingsHeaderEntity
                ).also {
                    // The title is a string resource id, resolved here with the row's context.
                    text.text = root.context.getString(it.title)
                }
                }
            }

            1 -> {
                holder as SimpleItemHolder
                holder.binding.apply{(
                    items[position] as SettingsEventEntity
                ).also {
                    val parent = root.context

                    setting.run {

                        setTitle(parent.getString(
                            it.title
                        ))

                        // A null subtitle passes null straight through, with no lookup.
                        setSubtitle(it.subtitle?.let {
                            parent.getString(it)
                        })

                        // The click handler is keyed by the title resource id, and the row's
                        // context must be a FragmentActivity or this cast throws.
                        setOnClickListener(
                            SettingsMenuClickListener(
                                it.title,
                                parent as FragmentActivity,
                                parent
                            )
                        )
                    }

                }
                }
            }

            4 -> {
                holder as RelativeItemHolder
                // Type 4 rows only get a click listener; no item data is read for them.
                holder.binding.rootView.setOnClickListener(
                    ActionClickListener(0, holder)
                )
            }
        }

   }
}
