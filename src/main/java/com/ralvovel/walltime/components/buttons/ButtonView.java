/*
 * Text button styled by a ButtonStyle: the style picks the background drawable, white or black
 * text and, for the two small styles, 12sp text in place of 14sp. The style comes from XML
 * attribute 0 at construction or from setType later.
 */
package com.ralvovel.walltime.components.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import app.ui.FontLoader;

import com.ralvovel.walltime.R;

import types.ButtonStyle;


public final class ButtonView extends AppCompatButton {
    public ButtonStyle buttonType = ButtonStyle.WHITE;


    public ButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        final TypedArray newArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonView);
        try {
            // As in the sibling views, hasValue is checked and WHITE stays without the attribute;
            // getString returns null otherwise and parseInt throws.
            if (newArray.hasValue(0))
                buttonType = ButtonStyle.values()[Integer.parseInt(newArray.getString(0))];
            // 14sp must be set before getBackgroundStile, which shrinks the text to 12sp for the
            // small styles; in the other order the small size would be overwritten.
            setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    14
            );
            setBackgroundResource(getBackgroundStile());
            setTextColor(context.getColor(getTextColor()));
            setGravity(Gravity.CENTER);
            setAllCaps(false);
            setTypeface(FontLoader.getTypeface(context, "semi_bold"));
        } finally {
            newArray.recycle();
        }
    }

    private int getBackgroundStile() {
        // Besides picking the drawable, this sets the text size for S_GREY and S_RED as a side
        // effect, so callers reset 14sp before calling it.
        if (buttonType == ButtonStyle.S_GREY || buttonType == ButtonStyle.S_RED)
            setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    12
            );
        switch (buttonType) {
            case S_RED:
                return R.drawable.button_small_red;
            case S_GREY:
                return R.drawable.button_small_grey;
            case TEAM_COLOR:
                return R.drawable.button_team_color;
            case RED:
                return R.drawable.button_red;
            case GREY:
                return R.drawable.button_grey;
            case WHITE:
            default:
                return R.drawable.button_white;
        }
    }

    public final ButtonStyle getType() {
        return buttonType;
    }

    private int getTextColor() {
        // Every coloured style gets white text; only WHITE and unlisted styles get black.
        switch (buttonType) {
            case S_RED:
            case RED:
            case TEAM_COLOR:
            case S_GREY:
            case GREY:
                return R.color.white;
            case WHITE:
            default:
                return R.color.black;
        }
    }

    public final void setType(@NonNull ButtonStyle type) {
        buttonType = type;
        // Resets to 14sp so that switching from a small style to a large one does not keep 12sp.
        setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                14
        );
        setBackgroundResource(getBackgroundStile());
        setTextColor(getContext().getColor(getTextColor()));
        invalidate();
    }
}
