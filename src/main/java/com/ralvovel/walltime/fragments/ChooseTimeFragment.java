/*
 * Lets the user pick one of four cards, each tied to a time value (card1 8, card2 6, card3 4,
 * card4 3), and keeps one card drawn in the selected style. onCreateView captures the context that
 * every later styling call uses. onViewCreated looks up the card views and paints card1 as
 * selected, which matches the starting selectedTime of 8. onClick swaps the highlight by calling
 * resetCard with the old time value and then highlightCard with the new card number. The complete
 * button stores the chosen value in the lazily created view model and passes the click on to
 * DialogActionClickListener, while the back button pops the navigation back stack.
 */
package com.ralvovel.walltime.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.R;

import app.listeners.DialogActionClickListener;
import app.util.NavigationHelper;
import app.viewmodels.ChooseTimeViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Registers itself as the click listener of the four cards and the complete button, so every tap
 * on this screen lands in onClick.
 */
public class ChooseTimeFragment extends Fragment implements View.OnClickListener{

    /**
     * Set in onCreateView and read by onViewCreated, highlightCard and resetCard, so none of them
     * can run before the view has been created.
     */
    public Context context;
    /**
     * Holds a time value, not a card number: 8, 6, 4 or 3 for cards 1 to 4.
     */
    public int selectedTime = 8;
    /**
     * Each numbered group of views belongs to the card with the same digit; these fields stay null
     * until onViewCreated fills them.
     */
    public RelativeLayout card1, card2, card3, card4;
    public TextView title1, title2, title3, title4;
    public LinearLayout block1, block2, block3, block4;
    public ImageView image1, image2, image3, image4;
    public TextView timing1Text, timing2Text, timing3Text, timing4Text;
    public TextView number1Text, number2Text, number3Text, number4Text;
    /**
     * Holds the chosen number of images; DialogActionClickListener reads it when completing.
     */
    public final Lazy<ChooseTimeViewModel> viewModelLazy = LazyKt.lazy(() -> new ViewModelProvider(this).get(ChooseTimeViewModel.class));

    /**
     * Runs after onCreateView, so context is already set here. Every lookup is kept in a field
     * because onClick and the two styling methods reach the views only through these fields.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        view.findViewById(R.id.button_complete).setOnClickListener(this);

        card1 = view.findViewById(R.id.card1);
        card2 = view.findViewById(R.id.card2);
        card3 = view.findViewById(R.id.card3);
        card4 = view.findViewById(R.id.card4);

        card1.setOnClickListener(this);
        card2.setOnClickListener(this);
        card3.setOnClickListener(this);
        card4.setOnClickListener(this);

        title1 = view.findViewById(R.id.text1);
        title2 = view.findViewById(R.id.text2);
        title3 = view.findViewById(R.id.text3);
        title4 = view.findViewById(R.id.text4);

        block1 = view.findViewById(R.id.block1);
        block2 = view.findViewById(R.id.block2);
        block3 = view.findViewById(R.id.block3);
        block4 = view.findViewById(R.id.block4);

        image1 = view.findViewById(R.id.image1);
        image2 = view.findViewById(R.id.image2);
        image3 = view.findViewById(R.id.image3);
        image4 = view.findViewById(R.id.image4);

        timing1Text = view.findViewById(R.id.timing1);
        timing2Text = view.findViewById(R.id.timing2);
        timing3Text = view.findViewById(R.id.timing3);
        timing4Text = view.findViewById(R.id.timing4);

        number1Text = view.findViewById(R.id.number1);
        number2Text = view.findViewById(R.id.number2);
        number3Text = view.findViewById(R.id.number3);
        number4Text = view.findViewById(R.id.number4);

        // The first card starts out selected
        card1.setBackground(context.getDrawable(R.drawable.button_white));
        title1.setTextColor(Color.BLACK);
        block1.setBackground(context.getDrawable(R.drawable.block_black));
        image1.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.white)));
        timing1Text.setTextColor(context.getColor(R.color.white));
        number1Text.setTextColor(context.getColor(R.color.black));

        // Back navigation callback
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            // The callback is registered with the view lifecycle owner and created enabled, so it
            // replaces the default back behaviour only while this fragment's view exists. It pops
            // the back stack of the controller NavigationHelper finds for this fragment.
            @Override
            public void handleOnBackPressed() {
                NavigationHelper.findNavController(ChooseTimeFragment.this).popBackStack();
            }
        });
    }

    /**
     * Stores getContext() for the rest of the class, then inflates choose_time without attaching
     * it, because the fragment manager adds the returned view to the container itself.
     */
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.context = getContext();
        return inflater.inflate(R.layout.choose_time, container, false);
    }

    /**
     * Each card case does nothing when its value is already selected; otherwise it clears the old
     * card, records the new value and highlights the new card. Example: with selectedTime 8,
     * tapping card3 calls resetCard(8), which greys card1, then sets selectedTime to 4 and calls
     * highlightCard(3).
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card1:
                if (selectedTime != 8) {
                    resetCard(selectedTime);
                    selectedTime = 8;
                    highlightCard(1);
                }
                break;
            case R.id.card2:
                if (selectedTime != 6) {
                    resetCard(selectedTime);
                    selectedTime = 6;
                    highlightCard(2);
                }
                break;
            case R.id.card3:
                if (selectedTime != 4) {
                    resetCard(selectedTime);
                    selectedTime = 4;
                    highlightCard(3);
                }
                break;
            case R.id.card4:
                if (selectedTime != 3) {
                    resetCard(selectedTime);
                    selectedTime = 3;
                    highlightCard(4);
                }
                break;
            case R.id.button_complete:
                if (selectedTime != 0) {
                    // getValue() creates the view model on first use, scoped to this fragment. The
                    // value is stored before DialogActionClickListener runs, so that listener,
                    // which gets this fragment and the same view, sees the choice just made.
                    viewModelLazy.getValue().setVisibility(selectedTime);
                    new DialogActionClickListener(1, this).onClick(view);
                }
        }
    }

    // Marks a card (1-4) as selected
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void highlightCard(int card) {
        TextView timeText;
        // Takes a card position, not a time value; any number other than 1 to 4 returns before any
        // view changes. Each case gives its card a white background, black title and number, a
        // black block and a white image tint. The timing text is coloured after the switch because
        // every case selects one.
        switch (card) {
            case 1:
                card1.setBackground(context.getDrawable(R.drawable.button_white));
                title1.setTextColor(Color.BLACK);
                number1Text.setTextColor(Color.BLACK);
                block1.setBackground(context.getDrawable(R.drawable.block_black));
                image1.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.white)));
                timeText = timing1Text;
                break;
            case 2:
                card2.setBackground(context.getDrawable(R.drawable.button_white));
                title2.setTextColor(Color.BLACK);
                number2Text.setTextColor(Color.BLACK);
                block2.setBackground(context.getDrawable(R.drawable.block_black));
                image2.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.white)));
                timeText = timing2Text;
                break;
            case 3:
                card3.setBackground(context.getDrawable(R.drawable.button_white));
                title3.setTextColor(Color.BLACK);
                number3Text.setTextColor(Color.BLACK);
                block3.setBackground(context.getDrawable(R.drawable.block_black));
                image3.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.white)));
                timeText = timing3Text;
                break;
            case 4:
                card4.setBackground(context.getDrawable(R.drawable.button_white));
                title4.setTextColor(Color.BLACK);
                number4Text.setTextColor(Color.BLACK);
                block4.setBackground(context.getDrawable(R.drawable.block_black));
                image4.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.white)));
                timeText = timing4Text;
                break;
            default:
                return;
        }
        timeText.setTextColor(context.getColor(R.color.white));
    }

    // Restores the unselected look of the card for the given time value
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void resetCard(int card) {
        TextView timeText;
        // Takes a time value, the kind selectedTime holds, and maps it back to its card: 8 to
        // card1, 6 to card2, 4 to card3, 3 to card4. Any other value returns with nothing changed.
        // It applies the reverse of highlightCard's colours: grey background, white text, white
        // block, black image tint and black timing text.
        switch (card) {
            case 8:
                card1.setBackground(context.getDrawable(R.drawable.button_grey));
                title1.setTextColor(Color.WHITE);
                number1Text.setTextColor(Color.WHITE);
                block1.setBackground(context.getDrawable(R.drawable.block_white));
                image1.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.black)));
                timeText = timing1Text;
                break;
            case 6:
                card2.setBackground(context.getDrawable(R.drawable.button_grey));
                title2.setTextColor(Color.WHITE);
                number2Text.setTextColor(Color.WHITE);
                block2.setBackground(context.getDrawable(R.drawable.block_white));
                image2.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.black)));
                timeText = timing2Text;
                break;
            case 4:
                card3.setBackground(context.getDrawable(R.drawable.button_grey));
                title3.setTextColor(Color.WHITE);
                number3Text.setTextColor(Color.WHITE);
                block3.setBackground(context.getDrawable(R.drawable.block_white));
                image3.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.black)));
                timeText = timing3Text;
                break;
            case 3:
                card4.setBackground(context.getDrawable(R.drawable.button_grey));
                title4.setTextColor(Color.WHITE);
                number4Text.setTextColor(Color.WHITE);
                block4.setBackground(context.getDrawable(R.drawable.block_white));
                image4.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.black)));
                timeText = timing4Text;
                break;
            default:
                return;
        }
        timeText.setTextColor(context.getColor(R.color.black));
    }
}
