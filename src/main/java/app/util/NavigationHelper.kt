package app.util

import android.app.Dialog
import android.view.View
import android.view.ViewParent
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.internal.ads.ji0
import com.google.android.gms.internal.ads.ok0
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.rd.animation.type.AnimationType
import com.rd.draw.data.Indicator
import com.rd.draw.data.Orientation
import java.util.LinkedHashSet

class NavigationHelper : ib.f, com.google.android.gms.internal.mlkit_vision_barcode_bundled.q2_2, uc.n_2, w8.f1_2 {
    companion object {
        @JvmField
        var cache: p8.yc_2? = null

        @JvmField
        val instance = NavigationHelper()

        @JvmField
        val factory = ok0(2)

        @JvmField
        val logger = ji0(3)

        @JvmField
        val fallbackInstance = NavigationHelper()

        // Walks up the fragment hierarchy looking for a NavHostFragment, then falls back to the fragment's view.
        @JvmStatic
        fun findNavController(fragment: Fragment): NavController {
            var current: Fragment? = fragment
            while (true) {
                if (current == null) {
                    val view = fragment.view
                    if (view != null) {
                        return Navigation.findNavController(view)
                    }

                    // A DialogFragment may have no fragment view, so the dialog window's decor
                    // view is tried next. This exception is thrown only when the hierarchy, the
                    // view and the dialog window all fail.
                    if (fragment is DialogFragment) {
                        val dialog: Dialog? = fragment.dialog
                        if (dialog != null) {
                            val window: Window? = dialog.window
                            if (window != null) {
                                val decorView: View? = window.decorView
                                if (decorView != null) {
                                    return Navigation.findNavController(decorView)
                                }
                            }
                        }
                    }

                    throw IllegalStateException("Fragment $fragment does not have a NavController set")
                }

                // Checks run in this order for each level: the fragment itself, then its manager's
                // primary navigation fragment, then one level up through parentFragment.
                if (current is NavHostFragment) {
                    return current.navController
                }

                val primaryNavigationFragment: Fragment? = current.parentFragmentManager.primaryNavigationFragment
                if (primaryNavigationFragment is NavHostFragment) {
                    return primaryNavigationFragment.navController
                }

                current = current.parentFragment
            }
        }

        @JvmStatic
        fun checkNotNull(obj: Any?) {
            if (obj == null) {
                throw NullPointerException("Argument must not be null")
            }
        }

        @JvmStatic
        fun checkArgument(msg: String?, value: Boolean) {
            if (!value) {
                throw IllegalArgumentException(msg)
            }
        }

        @JvmStatic
        fun checkProvidesNotNull(obj: Any?) {
            if (obj == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun createAdapter(cornerFamily: Int): CornerTreatment {
            // 1 selects cut corners. 0 and any other value fall back to rounded corners.
            return if (cornerFamily != 0) {
                if (cornerFamily != 1) RoundedCornerTreatment() else CutCornerTreatment()
            } else {
                RoundedCornerTreatment()
            }
        }

        // Coordinate of the indicator at the given position along the indicator's orientation, including padding.
        @JvmStatic
        fun getItemOffset(indicatorConfig: Indicator?, pos: Int): Int {
            // A null config yields offset 0 rather than throwing.
            if (indicatorConfig == null) {
                return 0
            }
            val orientation = indicatorConfig.orientation
            if (orientation == Orientation.HORIZONTAL) {
                val horizontal: Int
                if (indicatorConfig.orientation == Orientation.HORIZONTAL) {
                    horizontal = computeStackOffset(indicatorConfig, pos)
                } else {
                    var radius = indicatorConfig.radius
                    if (indicatorConfig.animationType == AnimationType.DROP) {
                        radius *= 3
                    }
                    horizontal = radius
                }
                // Horizontal layouts add paddingLeft and all others add paddingTop, so the result
                // is measured from the view's own edge.
                return horizontal + indicatorConfig.paddingLeft
            }
            val vertical: Int
            if (indicatorConfig.orientation == Orientation.HORIZONTAL) {
                var radius = indicatorConfig.radius
                if (indicatorConfig.animationType == AnimationType.DROP) {
                    radius *= 3
                }
                vertical = radius
            } else {
                vertical = computeStackOffset(indicatorConfig, pos)
            }
            return vertical + indicatorConfig.paddingTop
        }

        @JvmStatic
        fun computeStackOffset(
            indicatorConfig: Indicator,
            pos: Int
        ): Int {
            val count = indicatorConfig.count
            val radius = indicatorConfig.radius
            val stroke = indicatorConfig.stroke
            val padding = indicatorConfig.padding
            var stackOffset = 0
            for (index in 0 until count) {
                val halfStroke = stroke / 2
                // Centre of dot index along the main axis. For example, radius 6, stroke 2 and
                // padding 8 give 7 for dot 0 and 29 for dot 1, so each step is 22 (2*radius +
                // padding + stroke).
                val shownSize = radius + halfStroke + stackOffset
                if (pos == index) {
                    return shownSize
                }
                stackOffset = radius + padding + halfStroke + shownSize
            }
            // A pos outside 0 until count returns the full strip length. With DROP it gets two
            // more radii.
            return if (indicatorConfig.animationType == AnimationType.DROP) stackOffset + radius * 2 else stackOffset
        }

        // Sums the elevation of all parent views and passes it to the drawable when elevation overlay is enabled.
        @JvmStatic
        fun updateShadowElevation(view: View, drawable: MaterialShapeDrawable) {
            // When the overlay is off, nothing is recomputed and the drawable keeps its previous
            // parent elevation.
            if (drawable.isElevationOverlayEnabled) {
                var parent: ViewParent? = view.parent
                var elevation = 0.0f
                // Only View ancestors are summed, and the loop stops at the first non-View parent.
                // The view's own elevation is not included.
                while (parent is View) {
                    elevation += ViewCompat.getElevation(parent)
                    parent = parent.parent
                }
                drawable.setParentAbsoluteElevation(elevation)
            }
        }

        @JvmStatic
        fun setShadowElevation(view: View, elevation: Float) {
            val background = view.background
            // Backgrounds that are not MaterialShapeDrawable are left untouched.
            if (background is MaterialShapeDrawable) {
                background.elevation = elevation
            }
        }

        @JvmStatic
        fun refreshShadow(view: View) {
            val background = view.background
            if (background is MaterialShapeDrawable) {
                updateShadowElevation(view, background)
            }
        }

        @JvmStatic
        @Synchronized
        fun getInstance(str: String): p8.qc_2 {
            val flags = (1 or 2).toByte()
            if (flags.toInt() == 3) {
                val options = p8.hc_2(str, true, 1)
                // The cache is created once and reused for all later calls. It is read and written
                // only under the NavigationHelper class lock.
                return synchronized(NavigationHelper::class.java) {
                    if (cache == null) {
                        cache = p8.yc_2()
                    }
                    cache!!.c(options) as p8.qc_2
                }
            }

            val builder = StringBuilder()
            if ((flags.toInt() and 1) == 0) {
                builder.append(" enableFirelog")
            }

            if ((flags.toInt() and 2) == 0) {
                builder.append(" firelogEventType")
            }

            throw IllegalStateException("Missing required properties:" + builder.toString())
        }

        // Escapes the bytes as C-style text, using octal escapes for non-printable values.
        @JvmStatic
        fun escapeBytes(obj: com.google.android.gms.internal.measurement.n6_2): String {
            // The capacity starts at the input length. Escapes make the text longer, so the
            // builder may still grow.
            val builder = StringBuilder(obj.g())
            var index = 0
            while (index < obj.g()) {
                val value = obj.e(index).toInt()
                when (value) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> if (value < 32 || value > 126) {
                        builder.append('\\')
                        builder.append(((value ushr 6 and 3) + 48).toChar())
                        builder.append(((value ushr 3 and 7) + 48).toChar())
                        builder.append(((value and 7) + 48).toChar())
                    } else {
                        builder.append(value.toChar())
                    }
                }

                ++index
            }
            return builder.toString()
        }

    }

    override fun zza_2(): Any {
        val flagList = w8.h1_2.a
        return (com.google.android.gms.internal.measurement.ec_2.t.s.zza_2() as com.google.android.gms.internal.measurement.fc_2)
            .zza()
    }

    override fun d(persistentComponentBuilder: ib.y_2): Any {
        val dependency = persistentComponentBuilder.a(fd.g_2::class.java)
        return gd.b_2()
    }

    override fun g(): Any {
        // Each call returns a new empty set that keeps insertion order.
        return LinkedHashSet<Any>()
    }

}
