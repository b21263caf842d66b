package app.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralvovel.walltime.R
import com.ralvovel.walltime.entities.collections.CollectionEventEntity

/**
 * Opens a downloaded collection on the preview screen (arguments "model" and "isSharing").
 */
data class OpenCollectionDirections(val model: CollectionEventEntity, val isSharing: Boolean = false) : NavDirections {

    override val actionId: Int = R.id.action_global_previewCollectionFragment

    /**
     * Built anew on every read. isSharing is always written, false unless given, so the
     * destination never finds it absent.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelable("model", model)
            putBoolean("isSharing", isSharing)
        }
}
