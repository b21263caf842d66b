/*
 * Builds each text view that a ViewSwitcher on IntroFragment swaps in, with the semi-bold font,
 * size 25, a fixed colour and the same gravity.
 */
package app.screens;

import android.view.View;
import android.widget.ViewSwitcher;

import types.FontStyle;

import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.fragments.IntroFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SemiBoldTextViewFactory implements ViewSwitcher.ViewFactory {
    public final IntroFragment fragment;

    public SemiBoldTextViewFactory(IntroFragment introFragment) {
        this.fragment = introFragment;
    }

    @Override
    public final View makeView() {
        IntroFragment introFragment = this.fragment;
        Intrinsics.checkNotNullParameter(introFragment, "this$0");
        // Uses requireContext, so views may be made only while the fragment is attached; otherwise
        // this throws.
        TextView textView = new TextView(introFragment.requireContext());
        textView.setTextColor(-1);
        textView.setTextSize(2, 25.0f);
        textView.setGravity(17);
        textView.setFont(FontStyle.SEMI_BOLD);
        return textView;
    }
}
