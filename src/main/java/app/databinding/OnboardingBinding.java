/*
 * Holds the views of the onboarding screen: a RelativeLayout root with previous and next image
 * buttons, an illustration, step chips, a step label, a skip label, a page indicator, a text
 * switcher and a ViewPager2. The caller finds each view and passes it in, since there is no
 * inflate or bind method here. getRoot returns the RelativeLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ImageButtonView;
import com.google.android.material.chip.ChipGroup;
import com.rd.PageIndicatorView;

import androidx.viewbinding.ViewBinding;

public final class OnboardingBinding implements ViewBinding {
    @NonNull
    public final ImageView illustration;

    @NonNull
    public final ImageButtonView nextButton;

    @NonNull
    public final PageIndicatorView pageIndicator;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ImageButtonView previousButton;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView skipLabel;

    @NonNull
    public final ChipGroup stepChips;

    @NonNull
    public final TextView stepLabel;

    @NonNull
    public final TextSwitcher textSwitcher;

    /**
     * The parameter order differs from the field order, so callers must follow this constructor's
     * order. The two buttons share a type, as do the two text views, so a swapped call still
     * compiles but wires the wrong views.
     */
    public OnboardingBinding(@NonNull RelativeLayout root,
            @NonNull ImageButtonView previousButton, @NonNull ImageView illustration,
            @NonNull ChipGroup stepChips, @NonNull TextView skipLabel,
            @NonNull PageIndicatorView pageIndicator, @NonNull ImageButtonView nextButton,
            @NonNull TextView stepLabel, @NonNull TextSwitcher textSwitcher,
            @NonNull ViewPager2 pager) {
        this.root = root;
        this.previousButton = previousButton;
        this.illustration = illustration;
        this.stepChips = stepChips;
        this.skipLabel = skipLabel;
        this.pageIndicator = pageIndicator;
        this.nextButton = nextButton;
        this.stepLabel = stepLabel;
        this.textSwitcher = textSwitcher;
        this.pager = pager;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
