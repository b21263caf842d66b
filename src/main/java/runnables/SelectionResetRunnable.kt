package runnables

import app.adapters.CardAdapter
import app.adapters.ClearSelectionClickListener
import app.adapters.GenericHolder

/**
 * Runs shortly after a long press has shown a personal card's actions: from then on a tap on the
 * dimmed layer hides them again. Posting it later keeps the release of the long press itself
 * from closing the actions at once. kind is kept as the card passes it (the cards pass 2).
 */
class SelectionResetRunnable(
    val holder: GenericHolder,
    val kind: Int,
    val adapter: CardAdapter
) : Runnable {
    override fun run() {
        // This replaces any click listener already on the overlay. kind is not read.
        holder.binding.overlay.setOnClickListener(ClearSelectionClickListener(holder, adapter))
    }
}
