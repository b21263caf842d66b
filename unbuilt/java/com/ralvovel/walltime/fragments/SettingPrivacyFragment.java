/*
 * Shows the privacy document in a WebView. onCreateView inflates the layout and keeps the Context.
 * onViewCreated registers a back-press callback and makes the WebView background transparent. It
 * then loads the address stored in the web_privacy string resource and attaches a
 * BackClickListener to the title button.
 */
package com.ralvovel.walltime.Fragments;

import handlers.SettingPrivacyBackCallback;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralvovel.walltime.Components.SettingBackButton;
import com.ralvovel.walltime.R;

import adapters.BackClickListener;

public class SettingPrivacyFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;

    public WebView webView;
    public SettingBackButton backButton;

    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        return inflater.inflate(R.layout.setting_privacy, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        webView = view.findViewById(R.id.web_view);
        backButton = view.findViewById(R.id.title);

        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new SettingPrivacyBackCallback(this, true));

        // The background is transparent so the layout's own background shows behind the page, not
        // the WebView's default white.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.loadUrl(context.getResources().getString(R.string.web_privacy));
        backButton.setOnClickListener(new BackClickListener(this));
    }
}
