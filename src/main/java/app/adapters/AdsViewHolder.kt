/*
 * Holds a list row for ads and, when its binding is one of the two ad item binding types, inflates
 * a NativeAdView against that binding's container.
 */
package app.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdsItemBinding
import app.databinding.NativeAdItemBinding
import androidx.viewbinding.ViewBinding
import com.ralvovel.walltime.R
import com.google.android.gms.ads.nativead.NativeAdView

class AdsViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Stays null when the binding is neither AdsItemBinding nor NativeAdItemBinding, so callers
     * must null-check it before use.
     */
    var adView: NativeAdView? = null

    init {
        var layoutInflater: LayoutInflater? = null
        var frameLayout: FrameLayout? = null
        if (binding is AdsItemBinding) {
            // The context is cast to Activity, so a row inflated from a non-Activity context
            // throws ClassCastException here.
            layoutInflater = (binding.root.context as Activity).layoutInflater
            frameLayout = binding.container
        } else if (binding is NativeAdItemBinding) {
            layoutInflater = (binding.root.context as Activity).layoutInflater
            frameLayout = binding.container
        }
        if (layoutInflater != null && frameLayout != null) {
            // attachToRoot is false: the container only supplies layout params, so the view is not
            // added to it here and must be attached separately.
            adView = layoutInflater.inflate(
                R.layout.ad_row_default, frameLayout, false
            ) as NativeAdView
        }
    }
}
