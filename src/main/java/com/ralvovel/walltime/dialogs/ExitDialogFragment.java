/*
 * Shows a two-button dialog. onCreateView checks that the layout has an image, both buttons, a
 * text and a title, and keeps only the two buttons in the binding. onViewCreated then attaches a
 * different listener type to each button, and onDestroyView releases the binding.
 */
package com.ralvovel.walltime.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import databinding.ExitDialogBinding;
import app.listeners.BaseDialogFragment;
import listeners.CloseClickListener;
import app.listeners.DialogActionClickListener;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.buttons.ButtonView;

import androidx.viewbinding.ViewBindings;

public final class ExitDialogFragment extends BaseDialogFragment {
    public ExitDialogBinding binding;
    public static final int REQUEST_CODE = 0;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_exit, container, false);
        // id follows the lookups in order (image, negative, positive, text, title), so the
        // exception names the first missing view; image, text and title are only checked for
        // presence and not kept.
        int id = R.id.image;
        if (ViewBindings.findChildViewById(view, R.id.image) != null) {
            id = R.id.negativeButton;
            ButtonView negativeButton = ViewBindings.findChildViewById(view, R.id.negativeButton);
            if (negativeButton != null) {
                id = R.id.positiveButton;
                ButtonView positiveButton = ViewBindings.findChildViewById(view, R.id.positiveButton);
                if (positiveButton != null) {
                    id = R.id.text;
                    if (ViewBindings.findChildViewById(view, R.id.text) != null) {
                        id = R.id.title;
                        if (ViewBindings.findChildViewById(view, R.id.title) != null) {
                            // The root is cast to LinearLayout, so the layout's top element must
                            // be one.
                            LinearLayout linearLayout = (LinearLayout) view;
                            binding = new ExitDialogBinding(
                                linearLayout,
                                negativeButton,
                                positiveButton
                            );
                            return linearLayout;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both listeners are created with code 0 and this fragment, so each click can act on this
        // dialog.
        binding.positiveButton.setOnClickListener(new DialogActionClickListener(0, this));
        binding.negativeButton.setOnClickListener(new CloseClickListener(0, this));
    }

    @Override
    public void onDestroyView() {
        // Released before the superclass call so no view reference outlives the destroyed view.
        binding = null;
        super.onDestroyView();
    }
}
