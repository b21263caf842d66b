/*
 * Two-line button: a centred vertical LinearLayoutCompat holding a 14sp semi-bold title above a
 * 12sp medium subtitle, with a background drawable picked by a ButtonStyle. The child views are
 * built in code before the XML attributes are read, so setTitle and setSubtitle can fill them from
 * attributes 1 and 0. The style, read from attribute 2, drives only the background; text colours
 * stay fixed whatever the style.
 */
package com.ralvovel.walltime.components.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;

import types.ButtonStyle;
import types.FontStyle;


public final class ButtonSubtitleView extends LinearLayoutCompat {
    public ButtonStyle type = ButtonStyle.WHITE;
    public TextView subtitleView;

    public TextView titleView;

    public ButtonSubtitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        // Applies the WHITE background before the attributes are parsed; it is set again once the
        // real style is known.
        setBackgroundResource(getBackgroundRes());

        titleView = new TextView(getContext());
        titleView.setFont(FontStyle.SEMI_BOLD);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setTextColor(titleView.getContext().getColor(R.color.text_btn1));
        titleView.setGravity(Gravity.CENTER);
        titleView.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        addView(titleView);

        subtitleView = new TextView(getContext());
        subtitleView.setFont(FontStyle.MEDIUM);
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        subtitleView.setTextColor(subtitleView.getContext().getColor(R.color.text_additional));
        subtitleView.setGravity(Gravity.CENTER);
        final LinearLayout.LayoutParams params = new LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // A raw 3-pixel gap, not dp, so the visual spacing shrinks on denser screens.
        params.topMargin = 3;
        subtitleView.setLayoutParams(params);
        addView(subtitleView);

        final TypedArray newArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonSubtitleView);
        try {
            // Attribute 2 is parsed as an index into ButtonStyle.values(), so "1" gives the second
            // constant.
            type = newArray.hasValue(2)
                    ? ButtonStyle.values()[Integer.parseInt(newArray.getString(2))]
                    : ButtonStyle.WHITE;
            setBackgroundResource(getBackgroundRes());
            setTitle(newArray.getString(1));
            setSubtitle(newArray.getString(0));
        } finally {
            newArray.recycle();
        }
    }

    private int getBackgroundRes() {
        // Styles without their own case, WHITE included, fall through to button_white.
        switch (type) {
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
        return type;
    }

    public final void setSubtitle(String text) {
        subtitleView.setText(text);
    }

    public final void setTitle(String text) {
        titleView.setText(text);
    }

    /**
     * Swaps only the background; the title and subtitle colours set in the constructor stay as
     * they are.
     */
    public final void setType(@NonNull ButtonStyle type) {
        this.type = type;

        setBackgroundResource(getBackgroundRes());
    }
}
