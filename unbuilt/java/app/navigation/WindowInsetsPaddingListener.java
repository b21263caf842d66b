/*
 * Adds inset values to the initial padding's d, a and c fields and passes all four fields with the
 * view to g0_2.e_2.k. It returns the insets unchanged.
 */
package app.navigation;

import android.view.View;

import app.viewutil.c1_2;
import app.viewutil.g0_2;

import u9.s_2;

public final class WindowInsetsPaddingListener implements s_2.b_2 {

    @Override
    public final c1_2 a(View v, c1_2 insets, s_2.c_2 initialPadding) {
        initialPadding.d += insets.a();
        boolean isRtl = g0_2.e_2.d(v) == 1;
        int systemSafeInsetLeft = insets.b();
        int systemSafeInsetRight = insets.c();
        // When the direction value is 1, left and right swap: with left 10 and right 30, a gains
        // 30 and c gains 10.
        initialPadding.a += isRtl ? systemSafeInsetRight : systemSafeInsetLeft;
        initialPadding.c += isRtl ? systemSafeInsetLeft : systemSafeInsetRight;
        g0_2.e_2.k(
                v,
                initialPadding.a,
                initialPadding.b,
                initialPadding.c,
                initialPadding.d);
        return insets;
    }
}
