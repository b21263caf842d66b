/*
 * A text view drawing either semi_bold.ttf or regular.ttf from assets/fonts, chosen by its
 * FontStyle. loadTypeface keeps one Typeface per file name in a static table shared across
 * instances.
 */
package com.ralvovel.walltime.Components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.d0_2;

import java.util.Hashtable;

import res.Styleables;

import types.FontStyle;

public final class CustomTextView extends d0_2 {

    public FontStyle font;
    /**
     * Keys are bare file names without the "fonts/" prefix.
     */
    public static final Hashtable<String, Typeface> typefaceCache = new Hashtable<>();

    /**
     * This constructor leaves font null, so applyFont picks regular.ttf, because only SEMI_BOLD
     * selects the semi-bold file.
     */
    public CustomTextView(Context context) {
        super(context, null);
        this.applyFont();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styled = context.obtainStyledAttributes(attrs, Styleables.customTextView);
        // Parsed the same way as CustomButton's attribute: the value must be a numeric ordinal
        // within FontStyle's range.
        this.font = styled.hasValue(0) ? FontStyle.values()[Integer.parseInt(
                styled.getString(0))] : FontStyle.SEMI_BOLD;
        this.applyFont();
        styled.recycle();
    }

    public static Typeface loadTypeface(Context context, String fileName) {
        synchronized(typefaceCache) {
            // A failed load is printed and not cached, so get returns null and the next call tries
            // the asset again.
            if (!typefaceCache.containsKey(fileName)) {
                String fileName1 = "fonts/" + fileName;

                try {
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(), fileName1);
                    typefaceCache.put(fileName, typeface);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return typefaceCache.get(fileName);
        }
    }

    public final void applyFont() {
        this.setTypeface(this.font == FontStyle.SEMI_BOLD ? loadTypeface(this.getContext(),
                "semi_bold.ttf") : loadTypeface(this.getContext(), "regular.ttf"));
    }

    public void setFont(FontStyle font) {
        this.font = font;
        this.applyFont();
    }
}
