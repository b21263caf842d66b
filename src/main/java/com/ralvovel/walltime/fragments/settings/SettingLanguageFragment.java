/*
 * Lets the user pick between a Russian row and an English row, checking the one that matches the
 * first locale of the current configuration. onCreateView validates six views and keeps four of
 * them in the binding. onViewCreated marks the current language, attaches a listener to each row's
 * switch and handles back presses. onDestroyView clears the binding.
 */
package com.ralvovel.walltime.fragments.settings;

import app.adapters.DispatchClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.settings.SettingBackView;
import com.ralvovel.walltime.components.settings.SettingView;

import app.databinding.SettingLanguageBinding;

import kotlin.jvm.internal.Intrinsics;

import app.util.NavigationHelper;

import app.settings.listeners.EnglishLanguageListener;
import app.settings.listeners.RussianLanguageListener;

public final class SettingLanguageFragment extends Fragment {
    public static final int $stable = 0;
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    public SettingLanguageBinding binding;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.setting_lng, container, false);
        // header, headerTitle and titleLng are checked for presence only; they are not stored in
        // the binding.
        int id = R.id.en;
        SettingView settingView = (SettingView) ViewBindings.findChildViewById(inflate, R.id.en);
        if (settingView != null) {
            id = R.id.header;
            if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.header)) != null) {
                id = R.id.headerTitle;
                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.headerTitle)) != null) {
                    id = R.id.ru;
                    SettingView settingView2 = (SettingView) ViewBindings.findChildViewById(inflate, R.id.ru);
                    if (settingView2 != null) {
                        id = R.id.title;
                        SettingBackView settingBackView = (SettingBackView) ViewBindings.findChildViewById(inflate, R.id.title);
                        if (settingBackView != null) {
                            id = R.id.titleLng;
                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.titleLng)) != null) {
                                LinearLayout linearLayout = (LinearLayout) inflate;
                                this.binding = new SettingLanguageBinding(linearLayout, settingView, settingView2, settingBackView);
                                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                                return linearLayout;
                            }
                        }
                    }
                }
            }
        }
        // id names the first view that was not found.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SettingView settingView;
        Intrinsics.checkNotNullParameter(view, "view");
        // Uses the first locale of the resources' configuration. Locale.getLanguage returns a
        // lowercase code such as ru or en.
        String language = getResources().getConfiguration().getLocales().get(0).getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "resources.configuration.locales[0].language");
        SettingLanguageBinding settingLanguageBinding = this.binding;
        Intrinsics.checkNotNull(settingLanguageBinding);
        // Only an exact ru selects the Russian row. Any other code, for example uk or de, falls to
        // the English row, so exactly one row gets checked.
        if (language.equals("ru")) {
            settingView = settingLanguageBinding.ru;
        } else {
            settingView = settingLanguageBinding.en;
        }
        // This row is marked before the switch listeners below are attached, so the initial check
        // cannot reach RussianLanguageListener or EnglishLanguageListener.
        settingView.setChecked(true);
        // DispatchClickListener receives this fragment and an integer argument.
        settingLanguageBinding.title.setOnClickListener(new DispatchClickListener(2, this));
        settingLanguageBinding.ru.getSwitch().setOnCheckedChangeListener(new RussianLanguageListener(this));
        settingLanguageBinding.en.getSwitch().setOnCheckedChangeListener(new EnglishLanguageListener(this));
        // Removed along with the view lifecycle; a back press pops the navigation back stack.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override // androidx.activity.OnBackPressedCallback
            public void handleOnBackPressed() {
                NavigationHelper.findNavController(SettingLanguageFragment.this).popBackStack();
            }
        });
    }
}
