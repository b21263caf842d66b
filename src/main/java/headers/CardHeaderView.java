/*
 * Horizontal chip built in code from two children, a 16 dp icon and 12 sp text, with 8 by 4 dp
 * padding. Its setters change the chip's background, icon, text and text colour. Every size goes
 * through dp, which turns density-independent units into whole pixels for the current screen.
 */
package headers;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A chip of a card or screen header: a background shape, an icon and a short text.
 */
public class CardHeaderView extends LinearLayout {
    public final ImageView imageView;
    public final TextView textView;

    public CardHeaderView(Context context) {
        // Delegates with null attrs, so a chip made in code is set up the same way as one inflated
        // from XML.
        this(context, null);
    }

    public CardHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 8 dp at the start and end and 4 dp at the top and bottom; at density 2.0 that is 16 and
        // 8 pixels.
        int padding = dp(8);
        setPadding(padding, dp(4), padding, dp(4));
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(dp(16), dp(16)));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.setMarginStart(dp(4));
        addView(textView, textParams);
        // The chip gives itself margin params with a 6 dp end margin, which spaces chips apart
        // when they are added one after another to a row.
        MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMarginEnd(dp(6));
        setLayoutParams(params);
    }

    /**
     * Takes a drawable resource id, not a Drawable, so it is an overload and not an override of
     * View.setBackground.
     */
    public void setBackground(int drawableRes) {
        setBackgroundResource(drawableRes);
    }

    public void setIcon(int drawableRes) {
        imageView.setImageResource(drawableRes);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    private int dp(int value) {
        // Scales by the display density and rounds to the nearest pixel; for example dp(6) at
        // density 2.75 is 16.5, which rounds to 17.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
