/*
 * Fills the main screen's collection carousel once a list of collections arrives. It copies the
 * list, hands the copy to rd0.b with a count of 5, then shows the card indicator and pager and
 * hides the placeholder. The indicator's count is the copy's size after that call, so it matches
 * what the CollectionAdapter receives. The pager is padded and left unclipped so neighbouring
 * cards show at its edges. A composite transformer applies a 40 px margin before
 * MediumScalePageTransformer runs.
 */
package com.ralvovel.walltime.fragments

import app.adapters.CollectionAdapter
import android.view.View
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.MarginPageTransformer
import com.ralvovel.walltime.R
import com.google.android.gms.internal.ads.rd0
import app.screens.MediumScalePageTransformer
import com.ralvovel.walltime.entities.collections.CollectionEntity

class CardPagerSetup(val fragment: MainScreenFragment) : Function1<List<CollectionEntity>, Unit> {
    override fun invoke(list: List<CollectionEntity>) {
        val countLoad = 5
        val items = list.toMutableList()
        rd0.b(fragment.adsViewModel, items, countLoad)
        // The !! throws if the fragment's view is gone, so invoke must only run while the
        // fragment's binding is set.
        val binding = fragment.binding!!
        val indicator = binding.cardIndicator.also {
            it.visibility = View.VISIBLE
            it.count = items.size
            it.selection = 0
            // Radius reuses countLoad, so it is 5 as well.
            it.radius = countLoad
        }
        binding.cardPlaceholder.visibility = View.GONE
        val pager = binding.cardPager.also {
            it.visibility = View.VISIBLE
            val adapter = CollectionAdapter(items, fragment)
            adapter.notifyDataSetChanged()
            it.adapter = adapter
            it.setPadding(
                fragment.requireContext().resources.getDimension(R.dimen.card_library_main_start_end).toInt(),
                fragment.requireContext().resources.getDimension(R.dimen.card_library_main_top).toInt(),
                fragment.requireContext().resources.getDimension(R.dimen.card_library_main_start_end).toInt(),
                fragment.requireContext().resources.getDimension(R.dimen.card_library_main_bottom).toInt()
            )
            it.clipToPadding = false
            it.clipChildren = false
            // Keeps 6 pages on each side of the current one attached, so scaled neighbours are
            // already laid out when swiping.
            it.offscreenPageLimit = 6
            it.isNestedScrollingEnabled = false
            it.setPageTransformer(CompositePageTransformer().also { trans ->
                trans.addTransformer(MarginPageTransformer(40))
                trans.addTransformer(MediumScalePageTransformer())
            })
            // The fragment's libraryPageCallback must be a ViewPager2.OnPageChangeCallback, or
            // this cast throws ClassCastException.
            it.registerOnPageChangeCallback(fragment.libraryPageCallback as ViewPager2.OnPageChangeCallback)
        }
    }
}
