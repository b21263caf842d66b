/*
 * A check box whose label uses the semi_bold.ttf typeface, loaded through CustomTextView's shared
 * cache.
 */
package com.ralvovel.walltime.Components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.g_2;

public final class CustomCheckBox extends g_2 {
    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(CustomTextView.loadTypeface(this.getContext(), "semi_bold.ttf"));
    }
}
