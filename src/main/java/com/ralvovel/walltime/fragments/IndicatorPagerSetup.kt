/*
 * Fills the personal card pager from a list of collections. It copies the list, passes the copy to
 * rd0.b with a count of 5, hides the placeholder, and shows the pager and indicator. The
 * indicator's count is the copy's size after that call. A CardAdapter built on the copy, with the
 * fragment given twice, is set on the pager. Padding, unclipped drawing, and a 40 px margin
 * followed by SmallScalePageTransformer let neighbouring cards show at the edges. The fragment's
 * personalPageCallback is registered for page changes.
 */
package com.ralvovel.walltime.fragments

import app.adapters.CardAdapter
import android.view.View
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.MarginPageTransformer
import com.ralvovel.walltime.R
import com.google.android.gms.internal.ads.rd0
import app.screens.SmallScalePageTransformer
import com.ralvovel.walltime.entities.collections.CollectionEntity

class IndicatorPagerSetup(val fragment: MainScreenFragment) : Function1<List<CollectionEntity>, Unit> {
    override fun invoke(list: List<CollectionEntity>) {
        val countLoad = 5
        val items = list.toMutableList()
        rd0.b(fragment.adsViewModel, items, countLoad)
        // The !! throws once the fragment's view is destroyed, so this must run while the binding
        // is set.
        val binding = fragment.binding!!
        binding.placeholder.visibility = View.GONE
        val pager = binding.pager.also {
            it.visibility = View.VISIBLE
        }
        val indicator = binding.indicator.also {
            it.visibility = View.VISIBLE
            it.count = items.size
            it.selection = 0
            // Radius reuses countLoad, so it is 5 too.
            it.radius = countLoad
        }
        pager.adapter = CardAdapter(items, fragment, fragment)
        pager.setPadding(
            fragment.requireContext().resources.getDimension(R.dimen.card_library_main_start_end).toInt(),
            fragment.requireContext().resources.getDimension(R.dimen.card_library_main_top).toInt(),
            fragment.requireContext().resources.getDimension(R.dimen.card_library_main_start_end).toInt(),
            fragment.requireContext().resources.getDimension(R.dimen.card_library_main_bottom).toInt()
        )
        pager.clipToPadding = false
        pager.clipChildren = false
        // Only 3 pages on each side stay attached, half of what the card carousel keeps.
        pager.offscreenPageLimit = 3
        pager.setPageTransformer(
            CompositePageTransformer().also {
                it.addTransformer(MarginPageTransformer(40))
                it.addTransformer(SmallScalePageTransformer())
            }
        )
        // The cast throws ClassCastException unless personalPageCallback is a
        // ViewPager2.OnPageChangeCallback.
        pager.registerOnPageChangeCallback(fragment.personalPageCallback as ViewPager2.OnPageChangeCallback)
    }
}
