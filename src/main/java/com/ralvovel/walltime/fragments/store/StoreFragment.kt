/*
 * Shows a two-page tabbed screen, with a TabLayout and a ViewPager2 kept in step in both
 * directions. onCreateView inflates the store layout and builds a TabPagerBinding by hand,
 * checking that each required view exists. onViewCreated attaches a TwoPageStateAdapter to the
 * pager. A tab tap moves the pager, and a page change selects the matching tab through
 * pageChangeListener. The binding exists only between onCreateView and onDestroyView, so every
 * binding!! access assumes the view is alive, and tab text styling is reapplied after each tab
 * selection.
 */
package com.ralvovel.walltime.fragments.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.adapters.TwoPageStateAdapter
import app.databinding.TabPagerBinding
import app.ui.FontLoader
import com.ralvovel.walltime.R
import com.ralvovel.walltime.components.TextView
import com.google.android.material.tabs.TabLayout

class StoreFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the
     * fragment's view exists.
     */
    private var binding: TabPagerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.store, container, false)
        // id of the view currently looked up, reported if it is missing
        var missingId = R.id.tabs
        val tabsElement = view.findViewById<TabLayout>(R.id.tabs)
        // Each nested lookup updates missingId before the next one, so the exception names the
        // first view that was absent; for example, a missing title view reports R.id.title.
        tabsElement?.let {
            missingId = R.id.title
            view.findViewById<TextView>(R.id.title)?.let {
                missingId = R.id.viewPager
                view.findViewById<ViewPager2>(R.id.viewPager)?.let {
                    // The cast requires the root of the store layout to be a RelativeLayout.
                    binding = TabPagerBinding(view as RelativeLayout, tabsElement, it)
                    return view
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
    }

    override fun onDestroyView() {
        val binding = binding!!
        // The callback is removed before the binding is cleared because pageChangeListener reads
        // binding!!, and the pager must stop calling into it once the binding is null.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        this.binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        styleTabTextViews()

        val binding = binding!!
        val adapter = TwoPageStateAdapter(childFragmentManager, lifecycle)
        adapter.notifyDataSetChanged()
        binding.viewPager.apply {
            setAdapter(adapter)
            // Swipes reach the tabs through this callback, which is the pager-to-tabs half of the
            // two-way sync.
            registerOnPageChangeCallback(pageChangeListener)
            isSaveFromParentEnabled = true
        }

        binding.tabs.apply {
            val tabListener = object: TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Moves the pager to the tab's index. This also runs when pageChangeListener
                    // selects a tab after a swipe.
                    this@StoreFragment.binding!!.viewPager.setCurrentItem(tab.position)
                    styleTabTextViews()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            }

            addOnTabSelectedListener(tabListener)
        }
    }

    private fun styleTabTextViews() {
        // Treats the TabLayout's first child as the strip of tab views and gives every TextView
        // inside each tab the semi_bold font, 14sp and all caps.
        val tabStrip = binding!!.tabs.getChildAt(0) as ViewGroup
        for (i in 0 until tabStrip.childCount) {
            val tabView = tabStrip.getChildAt(i) as ViewGroup
            for (j in 0 until tabView.childCount) {
                val child = tabView.getChildAt(j)
                if (child is android.widget.TextView) {
                    child.typeface = FontLoader.getTypeface(requireContext(), "semi_bold")
                    child.textSize = 14f
                    child.isAllCaps = true
                }
            }
        }
    }

    private val pageChangeListener = object: ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val binding = binding!!
            // Pager page N selects tab N, so tab and page indices must line up.
            binding.tabs.selectTab(binding.tabs.getTabAt(position), true)
        }
    }
}
