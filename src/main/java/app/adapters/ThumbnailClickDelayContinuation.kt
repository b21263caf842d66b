package app.adapters

import androidx.viewbinding.ViewBinding
import app.databinding.CollapsedCardBinding
import kotlinx.coroutines.delay

suspend fun applyThumbnailClickAfterDelay(
 binding: ViewBinding,
 position: Int,
 pager: CollectionAdapter,
 holder: CollectionViewHolder
) {
 // Taps on the collapsed card's button are ignored until this 150 ms delay ends and the listener
 // is attached.
 delay(150L)
 (binding as CollapsedCardBinding).button.also { button ->
  button.setOnClickListener(
   HideSelectionOverlayClickListenerAlt(
    position,
    pager,
    holder
   )
  )
 }
}
