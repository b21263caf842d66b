/*
 * Styles a text button from a single ButtonType, read from XML or set later. updateAppearance maps
 * the type's ordinal to a background drawable, a text size and a text colour, then applies
 * centred, non-capitalised semi-bold text. setType reapplies the whole look, so type changes
 * should go through it.
 */
package com.ralvovel.walltime.Components.Buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.f_2;

import com.ralvovel.walltime.R;

import attrs.StyleableAttrs;

import enums.ButtonType;

import java.util.Objects;

import fonts.FontLoader;

public final class CustomButton extends f_2 {
    public ButtonType type;

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs, R.style.Widget_AppCompat_Button_Borderless);
        final TypedArray this_typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.CustomButton);
        // The attribute holds the ordinal as text, so "2" selects ButtonType.values()[2]. A value
        // outside the enum's range throws, and a missing attribute falls back to WHITE.
        this.type = this_typedArray.hasValue(0)
                ? ButtonType.values()[Integer.parseInt(this_typedArray.getString(0))]
                : ButtonType.WHITE;
        updateAppearance();
        this_typedArray.recycle();
    }

    public final void updateAppearance() {
        setContentDescription("CustomButton");
        // 14dp is the default size; ordinals 3 and 4 replace it with 12sp to match the small
        // drawables.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        int resId;
        Objects.requireNonNull(this.type);
        switch (this.type.ordinal()) {
            case 1:
                resId = R.drawable.button_grey;
                break;
            case 2:
                resId = R.drawable.button_red;
                break;
            case 3:
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                resId = R.drawable.button_small_grey;
                break;
            case 4:
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                resId = R.drawable.button_small_red;
                break;
            case 5:
                resId = R.drawable.button_team_color;
                break;
            default:
                resId = R.drawable.button_white;
                break;
        }
        setBackgroundResource(resId);
        Context context = getContext();
        Objects.requireNonNull(this.type);
        int ordinal = this.type.ordinal();
        // Ordinals 1 through 5 get white text on their coloured backgrounds. Any other ordinal,
        // for example 0, gets black text on button_white.
        setTextColor(context.getColor((ordinal == 1
                || ordinal == 2
                || ordinal == 3
                || ordinal == 4
                || ordinal == 5) ? R.color.white : R.color.black));
        setGravity(Gravity.CENTER);
        setAllCaps(false);
        setTypeface(FontLoader.loadTypeface(getContext(), "semi_bold.ttf"));
    }

    public ButtonType getType() {return type;}

    public void setType(ButtonType type) {
        this.type = type;
        updateAppearance();
    }
}
