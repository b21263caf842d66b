/*
 * Shows a dialog with two buttons, looked up by the button_email and button_telegram IDs.
 * onCreateView binds both buttons, and onViewCreated gives each its own listener type.
 */
package com.ralvovel.walltime.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import databinding.FeedbackDialogBinding;
import app.listeners.ActionClickListener;
import app.listeners.BaseDialogFragment;
import app.listeners.DeleteClickListener;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.buttons.ButtonView;

import androidx.viewbinding.ViewBindings;

public final class FeedbackDialogFragment extends BaseDialogFragment {
    public FeedbackDialogBinding binding;
    public static final int REQUEST_CODE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_feedback, container, false);
        // id follows the lookups, so if the email button is found but the other is not, the
        // exception names R.id.button_telegram.
        int id = R.id.button_email;
        ButtonView emailButton = ViewBindings.findChildViewById(view, R.id.button_email);
        if (emailButton != null) {
            id = R.id.button_telegram;
            ButtonView telegramButton = ViewBindings.findChildViewById(view, R.id.button_telegram);
            if (telegramButton != null) {
                // The root is cast to LinearLayout, so the layout's top element must be one.
                LinearLayout linearLayout = (LinearLayout) view;
                binding = new FeedbackDialogBinding(
                    linearLayout,
                    emailButton,
                    telegramButton
                );
                return linearLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
        // Both listeners are created with code 0 and this fragment, so either click can act on
        // this dialog.
        binding.emailButton.setOnClickListener(new ActionClickListener(0, this));
        binding.telegramButton.setOnClickListener(new DeleteClickListener(0, this));
    }

    @Override
    public void onDestroyView() {
        // Released before the superclass call so no view reference outlives the destroyed view.
        binding = null;
        super.onDestroyView();
    }
}
