/*
 * Shows a card with two buttons and hands each click to a listener built with code 2 and this
 * fragment: the first button to a DialogClickListener and the second to a NavClickListener.
 */
package com.ralvovel.walltime.dialogs;

import app.adapters.DialogClickListener;
import app.adapters.NavClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.buttons.ButtonView;

import app.databinding.ButtonPairCardBinding;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.BaseDialogFragment;

public final class SocialNetworkDialogFragment extends BaseDialogFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it holds views only while the view
     * exists.
     */
    public ButtonPairCardBinding binding;

    public static final int NO_RESULT = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.dialog_social_network, container, false);
        // id tracks the current lookup, so the exception below names whichever button was missing
        // first.
        int id = R.id.button_telegram;
        ButtonView telegramButton = ViewBindings.findChildViewById(root, id);
        if (telegramButton != null) {
            id = R.id.button_vk;
            ButtonView vkButton = ViewBindings.findChildViewById(root, id);
            if (vkButton != null) {
                // The root of this layout must be a LinearLayout for the cast to succeed.
                LinearLayout layout = (LinearLayout) root;
                binding = new ButtonPairCardBinding(layout, telegramButton, vkButton);
                Intrinsics.checkNotNullExpressionValue(layout, "binding.root");
                return layout;
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached after super.onViewCreated, once onCreateView has set the binding.
        binding.firstButton.setOnClickListener(new DialogClickListener(2, this));
        binding.secondButton.setOnClickListener(new NavClickListener(2, this));
    }

    @Override
    public void onDestroyView() {
        // Releasing the binding before the superclass call lets the old views be collected while
        // the fragment lives on.
        this.binding = null;
        super.onDestroyView();
    }

}
