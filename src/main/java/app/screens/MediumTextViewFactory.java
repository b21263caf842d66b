/*
 * Builds each text view that a ViewSwitcher on IntroFragment swaps in. Every view gets the medium
 * font, size 14, the text_additional colour and the same gravity.
 */
package app.screens;

import android.view.View;
import android.widget.ViewSwitcher;

import types.FontStyle;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.fragments.IntroFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MediumTextViewFactory implements ViewSwitcher.ViewFactory {
    public final IntroFragment fragment;

    public MediumTextViewFactory(IntroFragment introFragment) {
        this.fragment = introFragment;
    }

    @Override
    public final View makeView() {
        IntroFragment introFragment = this.fragment;
        Intrinsics.checkNotNullParameter(introFragment, "this$0");
        // Uses requireContext, so the switcher may create views only while the fragment is
        // attached; otherwise this throws.
        TextView textView = new TextView(introFragment.requireContext());
        textView.setTextColor(introFragment.requireContext().getColor(R.color.text_additional));
        textView.setFont(FontStyle.MEDIUM);
        textView.setTextSize(2, 14.0f);
        textView.setGravity(17);
        return textView;
    }
}
