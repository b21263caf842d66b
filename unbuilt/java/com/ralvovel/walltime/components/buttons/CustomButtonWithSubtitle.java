/*
 * Builds a two-line button: a vertical container holds a semi-bold title above a smaller
 * medium-weight subtitle, both centred, on a background chosen from a SimpleButtonType. The type,
 * title and subtitle come from XML in the constructor. Afterwards, setType swaps only the
 * background, while setTitle and setSubtitle change the text.
 */
package com.ralvovel.walltime.Components.Buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.n0;

import com.ralvovel.walltime.Components.CustomTextView;
import com.ralvovel.walltime.R;

import attrs.StyleableAttrs;

import enums.FontWeight;
import enums.SimpleButtonType;

import java.util.Objects;

public final class CustomButtonWithSubtitle extends n0 {
    public SimpleButtonType type;
    public CustomTextView titleView;
    public CustomTextView subtitleView;

    public CustomButtonWithSubtitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray this_typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.CustomButtonWithSubtitle);

        // Index 2 holds the type ordinal as text; for example, "1" maps to values()[1] and then to
        // button_grey. Without the attribute, the type is WHITE.
        this.type = this_typedArray.hasValue(2)
                ? SimpleButtonType.values()[Integer.parseInt(this_typedArray.getString(2))]
                : SimpleButtonType.WHITE;

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        // Must follow the type assignment above, because getBackgroundResId reads this.type.
        setBackgroundResource(getBackgroundResId());

        this.titleView = new CustomTextView(getContext());
        this.titleView.setFont(FontWeight.SEMI_BOLD);
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        this.titleView.setTextColor(getContext().getColor(R.color.text_btn1));
        this.titleView.setGravity(Gravity.CENTER);
        addView(this.titleView);

        this.subtitleView = new CustomTextView(getContext());
        this.subtitleView.setFont(FontWeight.MEDIUM);
        this.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        this.subtitleView.setTextColor(getContext().getColor(R.color.text_additional));
        this.subtitleView.setGravity(Gravity.CENTER);
        // -2 is WRAP_CONTENT for both width and height, and the top margin of 3 is in raw pixels,
        // not dp.
        LinearLayout.LayoutParams subtitleParams = new n0.a_2(-2, -2);
        subtitleParams.topMargin = 3;
        this.subtitleView.setLayoutParams(subtitleParams);
        addView(this.subtitleView);

        // The title is attribute 1 and the subtitle is attribute 0; both views already exist, so
        // these setters can run here.
        setTitle(this_typedArray.getString(1));
        setSubtitle(this_typedArray.getString(0));

        this_typedArray.recycle();
    }

    public SimpleButtonType getType() {
        return this.type;
    }

    public final int getBackgroundResId() {
        // Throws NullPointerException when type is null. Ordinals 1 to 3 pick the grey, red and
        // team-colour drawables, and anything else picks white.
        Objects.requireNonNull(this.type, "Button type most be null!");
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

    public void setSubtitle(String subtitle) {
        this.subtitleView.setText(subtitle);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public void setType(SimpleButtonType type) {
        // Text colours are fixed in the constructor, so only the background follows the new type.
        this.type = type;
        setBackgroundResource(getBackgroundResId());
    }
}
