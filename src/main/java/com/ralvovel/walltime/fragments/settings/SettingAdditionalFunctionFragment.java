/*
 * Builds a settings screen of four switch rows and two clickable rows, with the view binding
 * assembled by hand. onCreateView inflates the layout, checks that each required child exists, and
 * keeps only the rows it uses. onViewCreated then loads each switch from a stored preference and
 * attaches one change listener per switch. It also sets click listeners on the title and
 * moreSettings rows and adds a back handler that pops the stack. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.ralvovel.walltime.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.settings.SettingBackView;
import com.ralvovel.walltime.components.settings.SettingView;

import app.databinding.SettingAdditionalFunctionBinding;

import app.ui.PreferenceStore;

import app.listeners.FragmentClickListener;

import app.util.NavigationHelper;

import switches.AlphaClickListener;
import app.settings.listeners.BlackoutWallpaperListener;
import app.settings.listeners.CheckUpdateListener;
import app.settings.listeners.PushVisibleListener;
import app.settings.listeners.VibratorToggleListener;

public final class SettingAdditionalFunctionFragment extends Fragment {

    public SettingAdditionalFunctionBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(
                R.layout.setting_functions,
                container,
                false
        );

        // viewId always holds the id being looked up, so a failed lookup falls through the nesting
        // to the throw below with that id; for example, if push is missing, the message names the
        // push resource.
        int viewId = R.id.alpha;

        SettingView alpha = (SettingView) ViewBindings.findChildViewById(view, viewId);
        if (alpha != null) {
            viewId = R.id.alphaCheck;
            // alphaCheck, experimentSettingTitle, seekAlpha, seekData, titleAlpha and
            // titleNotifyAndUpdates are only checked for presence and are not stored in the
            // binding.
            if ((RelativeLayout) ViewBindings.findChildViewById(view, viewId) != null) {
                viewId = R.id.experimentSettingTitle;
                if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                    viewId = R.id.moreSettings;

                    SettingView moreSettings = (SettingView) ViewBindings.findChildViewById(view, viewId);
                    if (moreSettings != null) {
                        viewId = R.id.push;
                        SettingView push = (SettingView) ViewBindings.findChildViewById(view, viewId);

                        if (push != null) {
                            viewId = R.id.seekAlpha;
                            if ((AppCompatSeekBar) ViewBindings.findChildViewById(view, viewId) != null) {
                                viewId = R.id.seekData;
                                if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                    viewId = R.id.title;

                                    SettingBackView title = (SettingBackView) ViewBindings.findChildViewById(view, viewId);

                                    if (title != null) {
                                        viewId = R.id.titleAlpha;
                                        if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                            viewId = R.id.titleNotifyAndUpdates;
                                            if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                                viewId = R.id.update;

                                                SettingView update = (SettingView) ViewBindings.findChildViewById(view, viewId);
                                                if (update != null) {
                                                    viewId = R.id.vibration;

                                                    SettingView vibration = (SettingView) ViewBindings.findChildViewById(view, viewId);

                                                    if (vibration != null) {
                                                        // The root must be a LinearLayout; of the children
                                                        // found, only alpha, moreSettings, push, title,
                                                        // update and vibration are kept.
                                                        SettingAdditionalFunctionBinding binding = new SettingAdditionalFunctionBinding((LinearLayout) view,
                                                                alpha, moreSettings, push, title, update, vibration);

                                                        this.binding = binding;
                                                        return this.binding.getRoot();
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

        // Reached only when one of the lookups above returned null; getResourceName turns the id
        // into its full resource name for the message.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroyView() {
        // Dropped with the view so it is not held past the view lifecycle; onViewCreated relies on
        // onCreateView having set it.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Initial states come from the preference store, with these defaults when a key is absent:
        // Vibrator false, PushVisible true, CheckUpdate true, BlackoutWallpaper false. They are
        // applied before the change listeners below are attached.
        this.binding.vibration.setChecked(PreferenceStore.getPreferences().getBoolean("Vibrator", false));
        this.binding.push.setChecked(PreferenceStore.getPreferences().getBoolean("PushVisible", true));
        this.binding.update.setChecked(PreferenceStore.getPreferences().getBoolean("CheckUpdate", true));
        this.binding.alpha.setChecked(PreferenceStore.getPreferences().getBoolean("BlackoutWallpaper", false));

        this.binding.title.setOnClickListener(
                new FragmentClickListener(
                        1,
                        SettingAdditionalFunctionFragment.this
                )
        );

        // Each listener is attached to the row's inner switch rather than to the row view.
        this.binding.vibration.getSwitch().setOnCheckedChangeListener(
                new VibratorToggleListener(this)
        );

        this.binding.push.getSwitch().setOnCheckedChangeListener(
                new PushVisibleListener(this)
        );

        this.binding.update.getSwitch().setOnCheckedChangeListener(
                new CheckUpdateListener(this)
        );

        this.binding.alpha.getSwitch().setOnCheckedChangeListener(
                new BlackoutWallpaperListener(this)
        );

        // moreSettings reacts to clicks on the row, unlike the four rows above, which react to
        // switch changes.
        this.binding.moreSettings.setOnClickListener(new AlphaClickListener(this));

        // Registered with the view lifecycle owner so it is removed with the view; back pops the
        // current destination.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(
                this.getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        NavigationHelper.findNavController(
                                SettingAdditionalFunctionFragment.this
                        ).popBackStack();
                    }
                }
        );
    }
}
