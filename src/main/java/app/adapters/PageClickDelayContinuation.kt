package app.adapters

import androidx.viewbinding.ViewBinding
import app.databinding.ExpandedCardBinding
import kotlinx.coroutines.delay

suspend fun applyPageClickAfterDelay(
 binding: ViewBinding,
 position: Int,
 pager: CollectionAdapter,
 listener: CollectionViewHolder
) {
 // The listener is attached only after 150 ms, so taps on the expanded card's button during that
 // delay do nothing.
 delay(150L)
 (binding as ExpandedCardBinding).button.also { button ->
  button.setOnClickListener(
   HideSelectionOverlayClickListener(
    position,
    pager,
    listener
   )
  )
 }
}
