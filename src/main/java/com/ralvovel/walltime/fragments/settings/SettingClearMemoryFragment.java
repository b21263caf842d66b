/*
 * Shows how much app-private storage three locations use, plus their total, and wires up the
 * buttons on that screen. onCreateView inflates the layout, checks that each required child exists
 * and stores them in a binding. onViewCreated reads that binding to fill the size labels and to
 * attach click and back handlers. onDestroyView drops the binding, so it is usable only between
 * onCreateView and onDestroyView.
 */
package com.ralvovel.walltime.fragments.settings;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonView;
import com.ralvovel.walltime.components.settings.SettingBackView;

import app.databinding.SettingsBinding;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.ActionClearMemoryClickListener;
import app.listeners.ActionDialogClickListener;
import app.listeners.ActionDialogOptionClickListener;
import app.listeners.PasswordVisibilityClickListener;
import app.listeners.ShareQrClickListener;

import app.util.NavigationHelper;

import util.FileUtils;

public final class SettingClearMemoryFragment extends Fragment {
    public static final int DEFAULT_STATE = 0;
    /**
     * Non-null only while the view exists: it is set in onCreateView and cleared in onDestroyView.
     */
    public SettingsBinding binding;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned root itself.
        View inflate = inflater.inflate(R.layout.setting_clear_memory, container, false);
        // id always holds the ID currently being looked up, so when a lookup fails it names the
        // missing view in the exception below. For example, if allWeight is absent, id is
        // R.id.allWeight when the chain falls through.
        int id = R.id.allButton;
        ButtonView buttonView = (ButtonView) ViewBindings.findChildViewById(inflate, R.id.allButton);
        if (buttonView != null) {
            // The title views are only checked for presence; they are not passed to the binding.
            id = R.id.allTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.allTitle);
            if (textView != null) {
                id = R.id.allWeight;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.allWeight);
                if (textView2 != null) {
                    id = R.id.cacheButton;
                    ButtonView buttonView2 = (ButtonView) ViewBindings.findChildViewById(inflate, R.id.cacheButton);
                    if (buttonView2 != null) {
                        id = R.id.cacheTitle;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.cacheTitle);
                        if (textView3 != null) {
                            id = R.id.cacheWeight;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.cacheWeight);
                            if (textView4 != null) {
                                id = R.id.libraryButton;
                                ButtonView buttonView3 = (ButtonView) ViewBindings.findChildViewById(inflate, R.id.libraryButton);
                                if (buttonView3 != null) {
                                    id = R.id.libraryTitle;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.libraryTitle);
                                    if (textView5 != null) {
                                        id = R.id.libraryWeight;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.libraryWeight);
                                        if (textView6 != null) {
                                            id = R.id.personalButton;
                                            ButtonView buttonView4 = (ButtonView) ViewBindings.findChildViewById(inflate, R.id.personalButton);
                                            if (buttonView4 != null) {
                                                id = R.id.personalTitle;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.personalTitle);
                                                if (textView7 != null) {
                                                    id = R.id.personalWeight;
                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.personalWeight);
                                                    if (textView8 != null) {
                                                        id = R.id.title;
                                                        SettingBackView settingBackView = (SettingBackView) ViewBindings.findChildViewById(inflate, R.id.title);
                                                        if (settingBackView != null) {
                                                            // The cast assumes the layout root is a
                                                            // LinearLayout; any other root type would throw
                                                            // ClassCastException.
                                                            LinearLayout linearLayout = (LinearLayout) inflate;
                                                            // Only the four buttons, the four weight labels and
                                                            // the back view are kept in the binding, in this
                                                            // argument order.
                                                            this.binding = new SettingsBinding(linearLayout, buttonView, textView2, buttonView2, textView4, buttonView3, textView6, buttonView4, textView8, settingBackView);
                                                            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                                                            return linearLayout;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is null; getResourceName gives the full
        // package:type/name form of the missing ID.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy so the fragment, which can outlive its view, does not keep
        // it.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A folder inside the app's files directory, named after the app_name string resource. Its
        // size is shown on supportLabel and is counted again in the total.
        File file = new File(requireActivity().getFilesDir(), getString(R.string.app_name));
        // The second measured folder, also under the files directory; its size goes to
        // logoutLabel.
        File file2 = new File(requireActivity().getFilesDir(), "personal_collection");
        SettingsBinding settingsBinding = this.binding;
        // Throws if there is no binding. The fragment lifecycle calls onViewCreated only after
        // onCreateView has returned a view.
        Intrinsics.checkNotNull(settingsBinding);
        TextView textView = settingsBinding.supportLabel;
        Context requireContext = requireContext();
        // A missing or unreadable folder counts as 0 bytes rather than being passed to
        // FileUtils.getSize, so its label shows zero.
        long size = file.canRead() ? FileUtils.getSize(file) : 0L;
        // formatShortFileSize turns the byte count into a short localized string, for example
        // 1500000 bytes into about 1.5 MB.
        textView.setText(Formatter.formatShortFileSize(requireContext, size));
        TextView textView2 = this.binding.logoutLabel;
        long size2 = file2.canRead() ? FileUtils.getSize(file2) : 0L;
        textView2.setText(Formatter.formatShortFileSize(requireContext, size2));
        TextView textView3 = this.binding.settingsLabel;
        // The cache directory is measured under the same readability check, and the result is
        // shown on settingsLabel.
        long size3 = requireActivity().getCacheDir().canRead() ? FileUtils.getSize(requireActivity().getCacheDir()) : 0L;
        textView3.setText(Formatter.formatShortFileSize(requireContext, size3));
        TextView textView4 = this.binding.accountLabel;
        // Each location is measured a second time for the total. With 1000, 2000 and 500 bytes,
        // the formatter receives 3500.
        long size4 = file.canRead() ? FileUtils.getSize(file) : 0L;
        long size5 = file2.canRead() ? FileUtils.getSize(file2) : 0L;
        long size6 = requireActivity().getCacheDir().canRead() ? FileUtils.getSize(requireActivity().getCacheDir()) : 0L;
        textView4.setText(Formatter.formatShortFileSize(requireContext, size4 + size5 + size6));
        // Each listener here receives this fragment and an integer argument; what they do is
        // defined in their own classes.
        this.binding.settingBackView.setOnClickListener(new ActionDialogClickListener(1, this));
        this.binding.supportButton.setOnClickListener(new ActionDialogOptionClickListener(3, this));
        this.binding.logoutButton.setOnClickListener(new ShareQrClickListener(3, this));
        this.binding.settingsButton.setOnClickListener(new ActionClearMemoryClickListener(1, this));
        this.binding.accountButton.setOnClickListener(new PasswordVisibilityClickListener(1, this));
        // Registered against the view lifecycle, so the callback is removed when the view is
        // destroyed, and a recreated view adds a fresh one.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override // androidx.activity.OnBackPressedCallback
            public void handleOnBackPressed() {
                // A back press pops the navigation back stack instead of running the activity's
                // default back handling.
                NavigationHelper.findNavController(SettingClearMemoryFragment.this).popBackStack();
            }
        });
    }
}
