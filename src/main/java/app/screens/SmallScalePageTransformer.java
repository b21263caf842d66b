/*
 * Scales pages vertically with their distance from centre: position 0 gives 1.0, position ±1 gives
 * 0.95, and 0.5 gives 0.975.
 */
package app.screens;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class SmallScalePageTransformer implements ViewPager2.PageTransformer {
    @Override
    public final void transformPage(View view, float position) {
        view.setScaleY((1 - Math.abs(position)) * 0.05f + 0.95f);
    }
}
