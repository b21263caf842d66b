package headers

import android.view.ViewGroup
import com.ralvovel.walltime.R

/**
 * The chips the preview and download screens put into their header row.
 */
object CardHeaders {

    /** "Active" chip, first in the row: the collection is the one set as wallpaper. */
    @JvmStatic
    fun active(group: ViewGroup) {
        // Index 0 places this chip before any chips already in the row.
        group.addView(CardHeaderView(group.context).apply {
            setBackground(R.drawable.card_header_active)
            setIcon(R.drawable.ic_icon_header_play)
            setText(context.getString(R.string.card_header_active))
            setTextColor(context.getColor(R.color.text_main))
        }, 0)
    }

    /** "New" chip, added after the others: the collection is in the catalog's "new" library. */
    @JvmStatic
    fun newCollection(group: ViewGroup) {
        // No index, so the chip goes after those already added.
        group.addView(CardHeaderView(group.context).apply {
            setBackground(R.drawable.card_header_white)
            setIcon(R.drawable.ic_icon_fire)
            setText(context.getString(R.string.card_header_new))
            setTextColor(context.getColor(R.color.red))
        })
    }

    /** Chip with the hours between wallpaper changes (6 and 8 take timing_ov, others timing_a). */
    @JvmStatic
    fun timing(group: ViewGroup, hours: Int) {
        group.addView(CardHeaderView(group.context).apply {
            setBackground(R.drawable.card_header_white)
            setIcon(R.drawable.ic_icon_slide)
            // hours is passed as a String, so both formats need a %s-style slot; a %d there
            // throws.
            setText(
                if (hours == 6 || hours == 8) context.getString(R.string.timing_ov, hours.toString())
                else context.getString(R.string.timing_a, hours.toString())
            )
            setTextColor(context.getColor(R.color.black))
        })
    }
}
