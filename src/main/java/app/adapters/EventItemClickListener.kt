/*
 * Handles a click on a collection event card. It listens for download progress broadcasts tied to
 * that entity, marks the card as the adapter's selection and asks the adapter's card listener to
 * download the item.
 */
package app.adapters

import android.content.IntentFilter
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralvovel.walltime.entities.collections.CollectionEventEntity
import app.listeners.CardClickListener

class EventItemClickListener(
    val adapter: CollectionAdapter,
    val position: Int,
    val activity: FragmentActivity,
    val item: CollectionEventEntity,
    val binding: ViewBinding
) : View.OnClickListener {
    /**
     * Tracks only the receiver this listener instance registered; it stays registered after the
     * click until the next click on the same listener.
     */
    private var receiver: ButtonProgressReceiver? = null

    override fun onClick(view: View) {
        // The entity is reread from the adapter at click time to build the action, while the
        // callback below gets the item captured at construction; the two differ if the list
        // changed.
        val entity = adapter.items[position] as CollectionEventEntity
        // Each click replaces the previously registered receiver. The action must match the sender's "download:"
        // plus the entity text.
        receiver?.let { LocalBroadcastManager.getInstance(activity).unregisterReceiver(it) }
        val newReceiver = ButtonProgressReceiver(binding, adapter, activity)
        receiver = newReceiver
        LocalBroadcastManager.getInstance(activity).registerReceiver(
            newReceiver,
            IntentFilter("download:" + entity.text)
        )
        // Set before onCardClick, so code run by that callback already sees the new selection.
        adapter.selectedPosition = position
        adapter.selectionMode = true
        adapter.clickListener.onCardClick(item, CardClickListener.Action.DOWNLOAD)
    }
}
