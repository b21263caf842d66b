/*
 * Describes the navigation action from the collection preview to the QR code screen and carries
 * one CollectionEventEntity. The navigation component reads actionId and arguments, while equality
 * and hashing depend only on the model.
 */
package app.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralvovel.walltime.R
import com.ralvovel.walltime.entities.collections.CollectionEventEntity
import java.io.Serializable

class PreviewToGenerateQrArgs(@JvmField val model: CollectionEventEntity) :
    NavDirections {

    override val actionId: Int = R.id.action_previewCollectionFragment_to_generateQRCodeFragment

    /**
     * A fresh Bundle is built on every read, so callers never share one.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The check looks at the declared class. A Parcelable entity is stored as a parcel
            // under "model"; otherwise it must be Serializable, or the getter throws.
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

    /**
     * Two instances holding equal models compare equal whatever their identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PreviewToGenerateQrArgs) {
            return false
        }
        if (model != other.model) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return model.hashCode()
    }

    override fun toString(): String {
        return "ActionPreviewCollectionFragmentToGenerateQRCodeFragment(model=$model)"
    }
}
