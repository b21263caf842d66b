/*
 * Starts a download for one collection card. On click it replaces this listener's progress
 * receiver with a fresh one bound to the card's view, marks the position as selected with
 * selection mode on, and passes the entity to the adapter's card click listener with the DOWNLOAD
 * action.
 */
package app.adapters

import android.content.IntentFilter
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ralvovel.walltime.entities.collections.CollectionEventEntity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import app.listeners.CardClickListener

class DownloadClickListener(
    adapter: CollectionAdapter,
    position: Int,
    activity: FragmentActivity,
    data: CollectionEventEntity,
    view: ViewBinding
) : View.OnClickListener {

    val adapter: CollectionAdapter
    val activity: FragmentActivity
    val data: CollectionEventEntity
    val view: ViewBinding
    val position: Int
    private var receiver: ButtonProgressReceiverAlt? = null

    init {
        this.adapter = adapter
        this.activity = activity
        this.position = position
        this.data = data
        this.view = view
    }

    override fun onClick(v: View?) {
        // The receiver from this listener's previous click is unregistered first, so repeated
        // clicks leave at most one receiver from this listener registered.
        receiver?.let { LocalBroadcastManager.getInstance(activity).unregisterReceiver(it) }
        val newReceiver = ButtonProgressReceiverAlt(
            view,
            adapter,
            activity
        )
        receiver = newReceiver
        // The action is "download:" plus the text of the adapter's item at the stored position, so
        // only broadcasts for that item reach this card's receiver. Registration happens before
        // the click is dispatched below.
        LocalBroadcastManager.getInstance(activity).registerReceiver(
            newReceiver, IntentFilter("download:${(adapter.items[position] as CollectionEventEntity).getText()}")
        )
        adapter.selectedPosition = position
        adapter.selectionMode = true
        adapter.clickListener.onCardClick(data, CardClickListener.Action.DOWNLOAD)

    }
}
