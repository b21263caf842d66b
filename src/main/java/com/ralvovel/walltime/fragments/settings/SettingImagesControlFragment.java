/*
 * Shows two switches backed by stored boolean preferences under the keys Gallery and FileManager,
 * plus a back title and back-press handling. onCreateView validates the three views and binds
 * them. onViewCreated applies the stored values first and only then attaches GalleryToggleListener
 * and FileManagerToggleListener, so setting the initial state cannot reach those listeners. The
 * binding is cleared in onDestroyView.
 */
package com.ralvovel.walltime.fragments.settings;

import app.adapters.NavClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.settings.SettingBackView;
import com.ralvovel.walltime.components.settings.SettingView;

import app.databinding.SettingImagesControlBinding;

import kotlin.jvm.internal.Intrinsics;

import app.util.NavigationHelper;

import app.ui.PreferenceStore;

import app.settings.listeners.FileManagerToggleListener;
import app.settings.listeners.GalleryToggleListener;

public final class SettingImagesControlFragment extends Fragment {
    public static final int $stable = 0;
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    public SettingImagesControlBinding binding;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.setting_images_control, container, false);
        int id = R.id.files;
        SettingView settingView = (SettingView) ViewBindings.findChildViewById(inflate, R.id.files);
        if (settingView != null) {
            id = R.id.gallery;
            SettingView settingView2 = (SettingView) ViewBindings.findChildViewById(inflate, R.id.gallery);
            if (settingView2 != null) {
                id = R.id.title;
                SettingBackView settingBackView = (SettingBackView) ViewBindings.findChildViewById(inflate, R.id.title);
                if (settingBackView != null) {
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    this.binding = new SettingImagesControlBinding(linearLayout, settingView, settingView2, settingBackView);
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                    return linearLayout;
                }
            }
        }
        // Reached only when a required view is missing; id names that view.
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
        Intrinsics.checkNotNullParameter(view, "view");
        SettingImagesControlBinding settingImagesControlBinding = this.binding;
        Intrinsics.checkNotNull(settingImagesControlBinding);
        // When nothing is stored under Gallery, the switch starts on. When nothing is stored under
        // FileManager, the files switch starts off.
        settingImagesControlBinding.gallery.setChecked(PreferenceStore.getPreferences().getBoolean("Gallery", true));
        settingImagesControlBinding.files.setChecked(PreferenceStore.getPreferences().getBoolean("FileManager", false));
        // NavClickListener receives this fragment and an integer argument.
        settingImagesControlBinding.title.setOnClickListener(new NavClickListener(3, this));
        settingImagesControlBinding.gallery.getSwitch().setOnCheckedChangeListener(new GalleryToggleListener(this));
        settingImagesControlBinding.files.getSwitch().setOnCheckedChangeListener(new FileManagerToggleListener(this));
        // Bound to the view lifecycle, so it is dropped with the view; a back press pops the
        // navigation back stack.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override // androidx.activity.OnBackPressedCallback
            public void handleOnBackPressed() {
                NavigationHelper.findNavController(SettingImagesControlFragment.this).popBackStack();
            }
        });
    }
}
