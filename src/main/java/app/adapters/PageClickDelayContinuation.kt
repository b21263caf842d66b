package app.adapters

import androidx.viewbinding.ViewBinding
import app.databinding.ExpandedCardBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun applyPageClickAfterDelay(
 binding: ViewBinding,
 position: Int,
 pager: CollectionAdapter,
 listener: CollectionViewHolder
) {
 // The listener is attached only after 150 ms, so taps on the expanded card's dimmed overlay during
 // that delay do nothing.
 delay(150L)
 (binding as ExpandedCardBinding).frame.also { button ->
  button.setOnClickListener(
   HideSelectionOverlayClickListener(
    position,
    pager,
    listener
   )
  )
 }
}

/**
 * The coroutine block that CollectionLongClickListener launches in the activity's lifecycle scope.
 */
class PageClickDelayContinuation(
 private val binding: ViewBinding,
 private val position: Int,
 private val pager: CollectionAdapter,
 private val listener: CollectionViewHolder
) : suspend (CoroutineScope) -> Unit {
 override suspend fun invoke(scope: CoroutineScope) = applyPageClickAfterDelay(binding, position, pager, listener)
}
