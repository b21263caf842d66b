/*
 * Abstract data binding for a panel of four selectable groups backed by a ChooseTimeViewModel.
 * Each group has a LinearLayout row and a RelativeLayout card with an icon, a label, a value and a
 * subtext. That gives four each of rows, cards, icons, labels, values and subtexts, plus one
 * primary button. The subclass fills these fields from its bindings array, implements setViewModel
 * and turns card clicks into page selections.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ChooseTimeViewModel;
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonView;

public abstract class PanelBinding extends ViewDataBinding {
    // Always 0; assigned in a static block, so it is not a compile-time constant.
    public static final int STATIC_INIT;

    /**
     * The first, second, third and fourth groups are paired with the page numbers 8, 6, 4 and 3
     * that the subclass uses for them.
     */
    @NonNull
    public final RelativeLayout firstCard;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView firstSubtext;

    @NonNull
    public final TextView firstValue;

    @NonNull
    public final RelativeLayout fourthCard;

    @NonNull
    public final ImageView fourthIcon;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final TextView fourthSubtext;

    @NonNull
    public final TextView fourthValue;

    @NonNull
    public final ButtonView primaryButton;

    @NonNull
    public final RelativeLayout secondCard;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView secondSubtext;

    @NonNull
    public final TextView secondValue;

    @NonNull
    public final RelativeLayout thirdCard;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView thirdSubtext;

    @NonNull
    public final TextView thirdValue;

    /**
     * The account, settings, support and logout rows belong to the first through fourth groups, in
     * that order.
     */
    @NonNull
    public final LinearLayout accountRow;

    @NonNull
    public final LinearLayout logoutRow;

    /**
     * Set only through setViewModel. While it is null, the subclass binds page 0 and ignores
     * clicks.
     */
    public ChooseTimeViewModel mViewModel;

    @NonNull
    public final LinearLayout settingsRow;

    @NonNull
    public final LinearLayout supportRow;

    static {
        STATIC_INIT = 0;
    }

    /**
     * Parameters come in this order: rows, button, cards, icons, labels, values, subtexts, with
     * each group in first-to-fourth order. Many share a type, so a misordered call still compiles.
     */
    public PanelBinding(Object _bindingComponent, View _root, LinearLayout accountRow,
            LinearLayout settingsRow, LinearLayout supportRow, LinearLayout logoutRow,
            ButtonView primaryButton, RelativeLayout firstCard, RelativeLayout secondCard,
            RelativeLayout thirdCard, RelativeLayout fourthCard, ImageView firstIcon,
            ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, TextView firstLabel,
            TextView secondLabel, TextView thirdLabel, TextView fourthLabel, TextView firstValue,
            TextView secondValue, TextView thirdValue, TextView fourthValue, TextView firstSubtext,
            TextView secondSubtext, TextView thirdSubtext, TextView fourthSubtext) {
        // 1 is the count of observed fields: the single page LiveData the subclass watches.
        super(_bindingComponent, _root, 1);
        this.accountRow = accountRow;
        this.settingsRow = settingsRow;
        this.supportRow = supportRow;
        this.logoutRow = logoutRow;
        this.primaryButton = primaryButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.firstSubtext = firstSubtext;
        this.secondSubtext = secondSubtext;
        this.thirdSubtext = thirdSubtext;
        this.fourthSubtext = fourthSubtext;
    }

    public abstract void setViewModel(ChooseTimeViewModel viewModel);
}
