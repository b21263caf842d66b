package app.viewutil

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

// Yields this view first, then every descendant depth-first.
fun View.allViews(): Sequence<View> = sequence {
 yield(this@allViews)
 // Views that are not ViewGroups have no children, so the sequence yields just the view itself.
 if (this@allViews is ViewGroup) {
  yieldAll(children.map(
   View::allViews
  ).flatten())
 }
}
