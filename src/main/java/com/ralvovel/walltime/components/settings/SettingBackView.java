/*
 * Builds a horizontal settings header row: an arrow icon tinted with a colour, and a title in
 * capitals beside it, both centred vertically. The three-argument constructor reads the title and
 * tint from XML attributes and then creates the two child views, icon first. It keeps the text
 * view in titleView so that setText can replace the title later. The tint and title are applied
 * only once, during construction, so changing iconColor or title afterwards does not touch the
 * views.
 */
package com.ralvovel.walltime.components.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;


import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;

import types.FontStyle;

import kotlin.jvm.internal.Intrinsics;

public final class SettingBackView extends LinearLayoutCompat {
    /**
     * Default tint. It is assigned after the superclass constructor and before the constructor
     * body, and is overwritten when XML attributes are present.
     */
    public int iconColor = getContext().getColor(R.color.text_additional);
    public String title;
    public final TextView titleView;

    public SettingBackView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * The style argument i7 is not forwarded; 0 is always passed to the superclass.
     */
    public SettingBackView(Context context, AttributeSet attributeSet, int i7) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ImageView imageView = new ImageView(getContext());
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        TextView textView = new TextView(context2, null);
        if (attributeSet != null) {
            TypedArray typedArrayObtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.SettingBackView);
            Intrinsics.checkNotNullExpressionValue(typedArrayObtainStyledAttributes, "context.obtainStyledAttr…tyleable.SettingBackView)");
            // Attribute index 1 holds the title; when it is absent, the setting_title string is
            // used instead.
            if (typedArrayObtainStyledAttributes.hasValue(1)) {
                String string = typedArrayObtainStyledAttributes.getString(1);
                Intrinsics.checkNotNull(string);
                this.title = string;
            } else {
                String string2 = getContext().getString(R.string.setting_title);
                Intrinsics.checkNotNullExpressionValue(string2, "context.getString(string.setting_title)");
                this.title = string2;
            }
            // Attribute index 0 gives the tint, falling back to the same default as the field
            // initializer.
            this.iconColor = typedArrayObtainStyledAttributes.getColor(0, getContext().getColor(R.color.text_additional));
            // Returns the TypedArray to the framework, so it must follow the last attribute read.
            typedArrayObtainStyledAttributes.recycle();
        }
        imageView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        imageView.setImageResource(R.drawable.ic_arrow);
        imageView.setColorFilter(this.iconColor);
        addView(imageView);
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(-2, -2);
        layoutParams.setMarginStart(15);
        String str = this.title;
        // Title is null here only when attributeSet is null, since both attribute branches assign
        // it; construction then ends with an exception instead of showing an empty title.
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            throw null;
        }
        textView.setText(str);
        textView.setTextColor(getContext().getColor(R.color.white));
        textView.setAllCaps(true);
        textView.setPadding(15, 0, 0, 0);
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(18.0f);
        textView.setFont(FontStyle.SEMI_BOLD);
        addView(textView);
        this.titleView = textView;
    }

    /**
     * Changes only the visible text; the title field keeps the value read at construction.
     */
    public final void setText(String str) {
        Intrinsics.checkNotNullParameter(str, "data");
        this.titleView.setText(str);
    }
}
