/*
 * Shows a static FAQ layout. onCreateView inflates it, and onViewCreated registers a back-press
 * callback tied to the view lifecycle and gives the title's back button a BackClickListener bound
 * to this fragment.
 */
package com.ralvovel.walltime.Fragments;

import handlers.SettingFaqBackCallback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralvovel.walltime.Components.SettingBackButton;
import com.ralvovel.walltime.R;

import adapters.BackClickListener;

public class SettingFaqFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;

    public SettingBackButton backButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.setting_faq, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        backButton = view.findViewById(R.id.title);

        // Registering with the view lifecycle owner removes the callback when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new SettingFaqBackCallback(this, true));

        backButton.setOnClickListener(new BackClickListener(this));
    }
}
