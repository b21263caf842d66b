package app.adapters

import androidx.viewbinding.ViewBinding
import app.databinding.CollapsedCardBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun applyThumbnailClickAfterDelay(
 binding: ViewBinding,
 position: Int,
 pager: CollectionAdapter,
 holder: CollectionViewHolder
) {
 // Taps on the collapsed card's dimmed overlay are ignored until this 150 ms delay ends and the
 // listener is attached.
 delay(150L)
 (binding as CollapsedCardBinding).frame.also { button ->
  button.setOnClickListener(
   HideSelectionOverlayClickListenerAlt(
    position,
    pager,
    holder
   )
  )
 }
}

/**
 * The coroutine block that CollapsedCardLongClickListener launches in the activity's lifecycle scope.
 */
class ThumbnailClickDelayContinuation(
 private val binding: ViewBinding,
 private val position: Int,
 private val pager: CollectionAdapter,
 private val holder: CollectionViewHolder
) : suspend (CoroutineScope) -> Unit {
 override suspend fun invoke(scope: CoroutineScope) = applyThumbnailClickAfterDelay(binding, position, pager, holder)
}
