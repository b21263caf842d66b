/*
 * Shows a one-button dialog: onCreateView binds the button, onViewCreated gives it a click
 * listener, and onDestroyView releases the binding.
 */
package com.ralvovel.walltime.dialogs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.adapters.TaggedClickListener;
import databinding.EnergyDialogBinding;
import app.listeners.BaseDialogFragment;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.buttons.ButtonView;

import androidx.viewbinding.ViewBindings;

public final class EnergyDialogFragment extends BaseDialogFragment {
    public EnergyDialogBinding binding;
    /**
     * Fixed at 0.
     */
    public static final int REQUEST_CODE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_energy, container, false);
        ButtonView positiveButton = ViewBindings.findChildViewById(view, R.id.positiveButton);
        // The layout must contain the positive button; otherwise the exception names its resource.
        if (positiveButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.positiveButton)));
        }
        // The root is cast to LinearLayout, so the layout's top element must be one.
        LinearLayout linearLayout = (LinearLayout) view;
        binding = new EnergyDialogBinding(linearLayout, positiveButton);
        return linearLayout;
    }

    @Override
    @SuppressLint("BatteryLife")
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
        // The listener is built with tag 1 and this fragment, so the click can act on this dialog.
        binding.positiveButton.setOnClickListener(new TaggedClickListener(1, this));
	}

    @Override
    public void onDestroyView() {
        // Dropped before the superclass call so no view reference outlives the destroyed view.
        binding = null;
        super.onDestroyView();
    }
}
