/*
 * Stretches pages vertically by their distance from centre: position 0 gives scale 1.10, position
 * ±1 gives 0.95, and 0.5 gives 1.025.
 */
package app.screens;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class MediumScalePageTransformer implements ViewPager2.PageTransformer {
    @Override
    public final void transformPage(View view, float position) {
        view.setScaleY((1 - Math.abs(position)) * 0.15f + 0.95f);
    }
}
