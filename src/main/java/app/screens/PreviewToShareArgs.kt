/*
 * Navigation action from the collection preview to the share screen, holding the
 * CollectionEventEntity it passes on. It is built like the QR-code action: the same "model" key,
 * the same Parcelable-then-Serializable choice and model-only equality.
 */
package app.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralvovel.walltime.R
import com.ralvovel.walltime.entities.collections.CollectionEventEntity
import java.io.Serializable

class PreviewToShareArgs(@JvmField val model: CollectionEventEntity) : NavDirections {

    override val actionId: Int = R.id.action_previewCollectionFragment_to_shareCollectionFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Parcelable wins when the entity implements both interfaces. If it implements
            // neither, reading arguments throws UnsupportedOperationException instead of returning
            // a bundle.
            if (Parcelable::class.java.isAssignableFrom(CollectionEventEntity::class.java)) {
                bundle.putParcelable("model", model as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(CollectionEventEntity::class.java)) {
                    throw UnsupportedOperationException(
                        CollectionEventEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("model", model as Serializable)
            }
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PreviewToShareArgs) {
            return false
        }
        if (model != other.model) {
            return false
        }
        return true
    }

    /**
     * Hashing only the model keeps hashCode consistent with equals, which also compares just the
     * model.
     */
    override fun hashCode(): Int {
        return model.hashCode()
    }

    override fun toString(): String {
        return "ActionPreviewCollectionFragmentToShareCollectionFragment(model=$model)"
    }
}
