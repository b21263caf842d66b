/*
 * Lets the user switch the app between English and Russian. onViewCreated marks the button for the
 * current configuration language as in use. Clicks from both language buttons and the title then
 * go to onClick. onClick ignores a tap on the language already active. Otherwise it restyles the
 * buttons, saves the choice under the Language preference and recreates the host activity. The two
 * show methods restyle both buttons together, so exactly one looks selected.
 */
package com.ralvovel.walltime.Fragments;

import handlers.SettingLanguageBackCallback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.ralvovel.walltime.R;

import settings.AppSettings;

public class SettingLanguageFragment extends Fragment implements View.OnClickListener {
    public Button ruButton, enButton;

    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        return inflater.inflate(R.layout.setting_lng, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ruButton = view.findViewById(R.id.button_ru);
        enButton = view.findViewById(R.id.button_en);

        // Any language code without "ru", such as "de", takes the English branch, so one button is
        // always marked.
        String currentLang = getResources().getConfiguration().locale.getLanguage();
        if (currentLang.contains("ru"))
            showRussianSelected();
        else
            showEnglishSelected();

        enButton.setOnClickListener(this);
        ruButton.setOnClickListener(this);
        view.findViewById(R.id.title).setOnClickListener(this);

        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new SettingLanguageBackCallback(this, true));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The view id picks the action, and ids other than the three listed do nothing.
        switch (v.getId()) {
            case R.id.button_en: {
                String currentLang = context.getResources().getConfiguration().locale.getLanguage();
                // This compares against the live configuration, not the stored preference. A tap
                // on English while "en" is active returns without writing the preference or
                // recreating the activity.
                if (currentLang.contains("en"))
                    break;
                showEnglishSelected();
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background. The following cast requires the host context to be a
                // FragmentActivity.
                AppSettings.preferences.edit().putString("Language", "en").apply();
                ((FragmentActivity) context).recreate();
                break;
            }
            case R.id.button_ru: {
                String currentLang = context.getResources().getConfiguration().locale.getLanguage();
                if (currentLang.contains("ru"))
                    break;
                showRussianSelected();
                AppSettings.preferences.edit().putString("Language", "ru").apply();
                ((FragmentActivity) context).recreate();
                break;
            }
            case R.id.title: {
                // Tapping the title calls f on the NavController found for this fragment.
                NavHostFragment.findNavController(this).f();
                break;
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void showEnglishSelected() {
        enButton.setText(context.getResources().getText(R.string.button_is_using));
        enButton.setBackground(context.getDrawable(R.drawable.button_small_white));
        enButton.setTextColor(context.getColor(R.color.black));

        ruButton.setText(context.getResources().getText(R.string.button_choose));
        ruButton.setBackground(context.getDrawable(R.drawable.button_small_grey));
        ruButton.setTextColor(context.getColor(R.color.white));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void showRussianSelected() {
        ruButton.setText(context.getResources().getText(R.string.button_is_using));
        ruButton.setBackground(context.getDrawable(R.drawable.button_small_white));
        ruButton.setTextColor(context.getColor(R.color.black));

        enButton.setText(context.getResources().getText(R.string.button_choose));
        enButton.setBackground(context.getDrawable(R.drawable.button_small_grey));
        enButton.setTextColor(context.getColor(R.color.white));
    }
}
