/*
 * Long-press handler for a wallpaper card. When the item has a bitmap, it moves the adapter's
 * single selection to this holder and restyles both the previous and the new card. It then posts
 * SelectionResetRunnable with 2 to run after 200 ms on the main looper. Items without a bitmap
 * change nothing, but the press is still consumed.
 */
package app.adapters

import android.os.Handler
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.model2.WallpaperItem
import runnables.SelectionResetRunnable

class PersonalCardLongClickListener(
    val collection: WallpaperItem,
    val adapter: CardAdapter,
    val holder: GenericHolder,
    val position: Int,
    val activity: FragmentActivity
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        if (collection.bitmap != null) {
            val prevHolder = adapter.selectedHolder
            // Marks are cleared only on a different card; a repeated press on the same card goes
            // straight to reselecting it.
            if (prevHolder != null && prevHolder !== holder) {
                val binding = prevHolder.binding
                binding.unselectedMark.visibility = android.view.View.VISIBLE
                binding.checkMark.visibility = android.view.View.INVISIBLE
                binding.overlay.visibility = android.view.View.INVISIBLE
                binding.selectedOverlay.visibility = android.view.View.INVISIBLE
            }
            adapter.selectedHolder = holder
            // Uses the item this listener was made for, so later list changes do not shift it.
            val item = collection
            val binding = holder.binding
            binding.selectedOverlay.visibility = android.view.View.VISIBLE
            binding.overlay.visibility = android.view.View.VISIBLE
            binding.checkMark.visibility = android.view.View.VISIBLE
            binding.unselectedMark.visibility = android.view.View.GONE
            binding.titleView.text = item.title
            // Pinned items show imageView and hide placeholder, and unpinned ones do the reverse,
            // so exactly one of the two is visible.
            binding.imageView.visibility =
                    if (item.pinned) android.view.View.VISIBLE else android.view.View.GONE
            binding.placeholder.visibility =
                    if (item.pinned) android.view.View.GONE else android.view.View.VISIBLE
            Handler(activity.mainLooper).postDelayed(
                    SelectionResetRunnable(holder, 2, adapter),
                    200L
            )
        }
        // Returns true even when nothing changed, so the long press is always consumed and no
        // click follows it.
        return true
    }
}
