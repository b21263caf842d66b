package app.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralvovel.walltime.R
import com.ralvovel.walltime.entities.collections.CollectionEventEntity

/**
 * Opens the download screen for a collection that is not on the device yet (argument "model").
 */
data class LoadCollectionDirections(val model: CollectionEventEntity) : NavDirections {

    override val actionId: Int = R.id.action_global_downloadCollectionFragment

    /**
     * A getter, so every read builds a fresh Bundle. The key "model" must match the argument name
     * the destination reads.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelable("model", model)
        }
}
