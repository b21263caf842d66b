/*
 * Image button whose background drawable follows a ButtonStyle and whose icon comes from XML
 * attribute 0, with the play icon as default. The style is parsed from attribute 1 at construction
 * and can be changed later with setType, which swaps only the background.
 */
package com.ralvovel.walltime.components.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.ralvovel.walltime.R;

import types.ButtonStyle;


public final class ImageButtonView extends AppCompatImageButton {
    public ButtonStyle buttonType = ButtonStyle.WHITE;

    public ImageButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        final TypedArray newArray = context.obtainStyledAttributes(attrs, R.styleable.ImageButtonView);
        try {
            // The attribute text is parsed as an index into ButtonStyle.values(); without it the
            // style stays WHITE.
            buttonType = newArray.hasValue(1)
                    ? ButtonStyle.values()[Integer.parseInt(newArray.getString(1))]
                    : ButtonStyle.WHITE;
            setIcon(newArray.getResourceId(0, R.drawable.ic_icon_button_play));
            setBackgroundResource(getBackgroundRes());
        } finally {
            newArray.recycle();
        }
        // CENTER_INSIDE keeps the icon at its own size or scales it down to fit, never up, so the
        // background shows around it.
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    private int getBackgroundRes() {
        switch (buttonType) {
            case S_RED:
                return R.drawable.button_small_red;
            case S_GREY:
                return R.drawable.button_small_grey;
            case RED:
                return R.drawable.button_red;
            case GREY:
                return R.drawable.button_grey;
            case TEAM_COLOR:
                return R.drawable.button_team_color;
            default:
                return R.drawable.button_white;
        }
    }

    public final ButtonStyle getType() {
        return buttonType;
    }

    public final void setIcon(int resId) {
        // Any exception from setting the image, such as an unknown id, is printed and not
        // rethrown, so construction continues.
        try {
            setImageResource(resId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void setType(@NonNull ButtonStyle type) {
        buttonType = type;
        setBackgroundResource(getBackgroundRes());
    }
}
