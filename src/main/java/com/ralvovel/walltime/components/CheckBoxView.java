/*
 * Checkbox that replaces its default typeface with the app's "semi_bold" font, loaded through
 * FontLoader right after construction.
 */
package com.ralvovel.walltime.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import app.ui.FontLoader;

public final class CheckBoxView extends AppCompatCheckBox {

    public CheckBoxView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontLoader.getTypeface(context, "semi_bold"));
    }
}
