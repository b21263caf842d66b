/*
 * Shows a dialog with a rating bar and a button. onCreateView requires an image, the positive
 * button and the RatingBar, and keeps only the last two. onViewCreated then gives the button a
 * click listener and the bar a change listener, and onDestroyView releases the binding.
 */
package com.ralvovel.walltime.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import app.databinding.RatingBinding;
import app.listeners.BaseDialogFragment;
import app.listeners.RatingChangeListener;
import app.listeners.RatingClickListener;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.buttons.ButtonView;

import androidx.viewbinding.ViewBindings;

public final class RatingDialogFragment extends BaseDialogFragment {
    public RatingBinding binding;
    public static final int REQUEST_CODE = 0;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rating, container, false);
        // The image is only checked for presence and not kept; id follows each lookup, so a
        // missing rating bar throws naming R.id.ratingBar.
        int id = R.id.image;
        if (ViewBindings.findChildViewById(view, R.id.image) != null) {
            id = R.id.positiveButton;
            ButtonView positiveButton = ViewBindings.findChildViewById(view, R.id.positiveButton);
            if (positiveButton != null) {
                id = R.id.ratingBar;
                RatingBar ratingBar = ViewBindings.findChildViewById(view, R.id.ratingBar);
                if (ratingBar != null) {
                    // The root is cast to LinearLayout, so the layout's top element must be one.
                    LinearLayout linearLayout = (LinearLayout) view;
                    binding = new RatingBinding(
                        linearLayout,
                        positiveButton,
                        ratingBar
                    );
                    return linearLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clicks and rating changes go to separate listeners, each given this fragment; the click
        // listener also gets code 0.
        binding.button.setOnClickListener(new RatingClickListener(0, this));
        binding.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
    }

    @Override
    public void onDestroyView() {
        // Released before the superclass call so no view reference outlives the destroyed view.
        binding = null;
        super.onDestroyView();
    }
}
