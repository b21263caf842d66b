/*
 * Ad row holder that always inflates its NativeAdView at construction, unattached, using the
 * container only for layout params.
 */
package app.adapters

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdsItemBinding
import com.ralvovel.walltime.R
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdViewHolder(val binding: AdsItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val adView: NativeAdView = (binding.root.context as Activity).layoutInflater.inflate(R.layout.ad_row_default, binding.container, false) as NativeAdView
}
