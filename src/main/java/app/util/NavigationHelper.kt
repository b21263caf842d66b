/*
 * Static helpers for finding a fragment's NavController, for null and argument checks that throw,
 * and for Material shapes, which pick a corner treatment and keep a view's shadow elevation in
 * step with its ancestors. Every function is a JvmStatic companion member, so callers need no
 * instance. setShadowElevation and refreshShadow act only when the view's background is a
 * MaterialShapeDrawable.
 */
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
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment

class NavigationHelper {
    companion object {
        @JvmField
        val instance = NavigationHelper()

        @JvmField
        val fallbackInstance = NavigationHelper()

        // Walks up the fragment hierarchy looking for a NavHostFragment, then falls back to the fragment's view.
        @JvmStatic
        fun findNavController(fragment: Fragment): NavController {
            var current: Fragment? = fragment
            while (true) {
                // This branch is reached only after the parent chain runs out.
                // Navigation.findNavController on the view throws if neither the view nor its
                // ancestors hold a controller.
                if (current == null) {
                    val view = fragment.view
                    if (view != null) {
                        return Navigation.findNavController(view)
                    }

                    // When a dialog fragment has no view of its own, its dialog window's decor
                    // view is tried before the lookup gives up.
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

                if (current is NavHostFragment) {
                    return current.navController
                }

                // A sibling set as primary navigation fragment in the same manager also counts, so
                // a fragment placed beside a NavHostFragment still finds it. parentFragmentManager
                // throws if current is not attached.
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
            return if (cornerFamily != 0) {
                if (cornerFamily != 1) RoundedCornerTreatment() else CutCornerTreatment()
            } else {
                RoundedCornerTreatment()
            }
        }

        // Sums the elevation of all parent views and passes it to the drawable when elevation overlay is enabled.
        @JvmStatic
        fun updateShadowElevation(view: View, drawable: MaterialShapeDrawable) {
            if (drawable.isElevationOverlayEnabled) {
                // Summing starts at the parent, so the view's own elevation is left out, and it
                // stops at the first parent that is not a View. Two parents at 2 and 4 pass 6.
                var parent: ViewParent? = view.parent
                var elevation = 0.0f
                while (parent is View) {
                    elevation += ViewCompat.getElevation(parent)
                    parent = parent.parent
                }
                drawable.setParentAbsoluteElevation(elevation)
            }
        }

        /**
         * Backgrounds that are not a MaterialShapeDrawable, including null, are left untouched.
         */
        @JvmStatic
        fun setShadowElevation(view: View, elevation: Float) {
            val background = view.background
            if (background is MaterialShapeDrawable) {
                background.elevation = elevation
            }
        }

        /**
         * Runs updateShadowElevation on a Material background so the overlay matches the current
         * ancestors' elevation, and does nothing for other backgrounds.
         */
        @JvmStatic
        fun refreshShadow(view: View) {
            val background = view.background
            if (background is MaterialShapeDrawable) {
                updateShadowElevation(view, background)
            }
        }
    }

}
