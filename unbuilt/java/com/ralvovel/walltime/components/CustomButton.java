/*
 * A borderless button styled from a ButtonType read from the customButton XML attribute,
 * defaulting to WHITE. applyStyle sets its background drawable, text color, size and gravity, and
 * the semi_bold.ttf typeface cached by CustomTextView. setButtonType reruns applyStyle so that a
 * change at runtime takes effect.
 */
package com.ralvovel.walltime.Components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.f_2;

import com.ralvovel.walltime.R;

import res.Styleables;
import types.ButtonType;

public final class CustomButton extends f_2 {

    public ButtonType buttonType;

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs, R.style.Widget_AppCompat_Button_Borderless);

        TypedArray styled = context.obtainStyledAttributes(attrs, Styleables.customButton);
        // The attribute is read as a string and used as an ordinal index. Non-numeric text throws
        // NumberFormatException, and an index past the enum's end throws
        // ArrayIndexOutOfBoundsException.
        this.buttonType = styled.hasValue(0) ? ButtonType.values()[Integer.parseInt(
                styled.getString(0))] : ButtonType.WHITE;
        this.applyStyle();
        styled.recycle();
    }

    public ButtonType getButtonType() {
        return this.buttonType;
    }

    public void setButtonType(ButtonType type) {
        this.buttonType = type;
        this.applyStyle();
    }

    public final void applyStyle() {
        this.setContentDescription("CustomButton");
        int ordinal = this.buttonType.ordinal();
        // Ordinals 1, 2, 3, 4 and 6 get white text; 0 and 5 get black. For example, ordinal 5
        // pairs the small white background with black text.
        boolean whiteText = ordinal == 1 || ordinal == 2 || ordinal == 3 || ordinal == 4 || ordinal == 6;

        int background;
        switch (ordinal) {
            case 1:
                background = R.drawable.button_red;
                break;
            case 2:
                background = R.drawable.button_grey;
                break;
            case 3:
                background = R.drawable.button_grey_light;
                break;
            case 4:
                background = R.drawable.button_small_grey;
                break;
            case 5:
                background = R.drawable.button_small_white;
                break;
            case 6:
                background = R.drawable.button_blue;
                break;
            // Covers ordinal 0 and any ordinal above 6, so new enum values fall back to the white
            // background.
            default:
                background = R.drawable.button_white;
                break;
        }

        this.setBackgroundResource(background);
        this.setTextSize(14);
        this.setTextColor(this.getContext().getColor(whiteText ? R.color.white : R.color.black));
        this.setGravity(Gravity.CENTER);
        this.setAllCaps(false);
        this.setTypeface(CustomTextView.loadTypeface(this.getContext(), "semi_bold.ttf"));
    }
}
