/*
 * Text view that switches between the app's semi-bold and medium fonts according to a FontStyle,
 * taken from XML at construction or from setFont later; each change reapplies the typeface.
 */
package com.ralvovel.walltime.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.FontLoader;

import types.FontStyle;

import com.ralvovel.walltime.R;

public final class TextView extends AppCompatTextView {

    public FontStyle fontType = FontStyle.SEMI_BOLD;

    public TextView(@NonNull Context context) {
        this(context, null);
    }

    public TextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        final TypedArray newArray = context.obtainStyledAttributes(attrs, R.styleable.TextView);
        try {
            // Attribute 0 is read as text and parsed as an index into FontStyle.values(), so "0"
            // gives the first constant; without the attribute SEMI_BOLD stays.
            fontType = newArray.hasValue(0)
                    ? FontStyle.values()[Integer.parseInt(newArray.getString(0))]
                    : FontStyle.SEMI_BOLD;
        } finally {
            newArray.recycle();
        }
        updateTypeface();
    }

    public final void setFont(@NonNull FontStyle fontType) {
        this.fontType = fontType;
        updateTypeface();
    }

    public final void updateTypeface() {
        // Only SEMI_BOLD maps to "semi_bold"; every other style gets "medium".
        final String type = fontType == FontStyle.SEMI_BOLD
                ? "semi_bold" : "medium";
        setTypeface(FontLoader.getTypeface(getContext(), type));
    }
}
