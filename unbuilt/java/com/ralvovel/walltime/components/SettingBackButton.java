/*
 * A horizontal row with a rotated icon and a grey CustomTextView showing the setting_title string.
 * Both child views are built in code rather than inflated.
 */
package com.ralvovel.walltime.Components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.m0_2;

import com.ralvovel.walltime.R;

import types.FontStyle;

public final class SettingBackButton extends LinearLayout {

    public CustomTextView title;
    public ImageView icon;

    public SettingBackButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);

        this.icon = new ImageView(this.getContext());
        this.title = new CustomTextView(this.getContext());

        LinearLayout.LayoutParams imageLayout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.icon.setLayoutParams(imageLayout);
        this.icon.setImageResource(R.drawable.ic_icon_str);
        this.icon.setImageTintList(ColorStateList.valueOf(this.getContext().getColor(R.color.text_grey)));
        // The icon is rotated by 180 degrees.
        this.icon.setRotation(180);
        this.addView(this.icon);

        m0_2.a_2 textLayout = new m0_2.a_2(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margin and padding are both 7 pixels, not dp, so the gap between icon and text is 14
        // pixels on any screen density.
        textLayout.setMarginStart(7);
        this.title.setText(this.getContext().getString(R.string.setting_title));
        this.title.setTextColor(this.getContext().getColor(R.color.text_grey));
        this.title.setPadding(7, 0, 0, 0);
        this.title.setLayoutParams(textLayout);
        this.title.setTextSize(15);
        // The one-argument CustomTextView constructor has already applied regular.ttf, so this
        // call switches the title to semi-bold.
        this.title.setFont(FontStyle.SEMI_BOLD);
        this.addView(this.title);
    }
}
