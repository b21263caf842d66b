/*
 * An image button whose icon comes from XML and whose background comes from a SimpleButtonType,
 * using the same ordinal-to-drawable mapping as the subtitle button. The icon is centred and
 * shrunk only if it is larger than the view.
 */
package com.ralvovel.walltime.Components.Buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.p_2;

import com.ralvovel.walltime.R;

import attrs.StyleableAttrs;

import enums.SimpleButtonType;

import java.util.Objects;

public final class CustomImageButton extends p_2 {
    public SimpleButtonType type;

    public CustomImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray this_typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.CustomSimpleImageButton);
        // Index 1 holds the type ordinal as text, and index 0 holds the icon, which defaults to
        // ic_icon_button_play when absent.
        this.type = this_typedArray.hasValue(1)
                ? SimpleButtonType.values()[Integer.parseInt(this_typedArray.getString(1))]
                : SimpleButtonType.WHITE;
        setIcon(this_typedArray.getResourceId(0, R.drawable.ic_icon_button_play));
        setContentDescription("CustomImageButton");
        setBackgroundResource(getBackgroundResId());
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this_typedArray.recycle();
    }

    public final int getBackgroundResId() {
        Objects.requireNonNull(this.type, "Button type most be null!");
        // Ordinal 1 gives grey, 2 gives red, 3 gives team colour, and any other ordinal gives
        // white.
        switch (this.type.ordinal()) {
            case 1:
                return R.drawable.button_grey;
            case 2:
                return R.drawable.button_red;
            case 3:
                return R.drawable.button_team_color;
            default:
                return R.drawable.button_white;
        }
    }

    public SimpleButtonType getType() {return type;}

    public void setIcon(int iconId) {
        // Any exception from setting the image is printed and swallowed, so setIcon never throws.
        try {
            setImageResource(iconId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setType(SimpleButtonType type) {
        this.type = type;
        setBackgroundResource(getBackgroundResId());
    }
}
