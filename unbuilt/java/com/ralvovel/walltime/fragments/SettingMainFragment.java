/*
 * Builds the main settings list and hands it to a SettingsViewModel together with a
 * FragmentEventHandler. loadSettings assembles headers, rows and a footer in order and stores them
 * in the view model holder. It then registers the handler against the view lifecycle.
 * onViewCreated runs loadSettings once, and refreshList from ListStateListener runs it again.
 * Because loadSettings uses getViewLifecycleOwner, it may only run while the fragment has a view.
 */
package com.ralvovel.walltime.Fragments;

import handlers.FragmentEventHandler;
import handlers.SettingMainBackCallback;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.s_2;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovel.walltime.R;

import viewmodels.SettingsViewModel;

import java.util.LinkedList;

import adapters.SettingsAdapter;

import settingitems.SettingFooter;
import settingitems.SettingHeader;
import settingitems.SettingItem;
import settingitems.SettingRow;
import settingitems.SubscriptionItem;

import settings.AppSettings;
import settings.ListStateListener;

public class SettingMainFragment extends Fragment implements ListStateListener {

    public RecyclerView settingsList;
    public SettingsAdapter adapter;

    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        return inflater.inflate(R.layout.settings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        settingsList = view.findViewById(R.id.settingList);

        loadSettings();

        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new SettingMainBackCallback(this, true));
    }

    public final void loadSettings() {
        // ViewModelProvider(this) returns the same view model for this fragment across calls. Each
        // reload therefore replaces that view model's settings holder rather than creating a
        // second view model.
        SettingsViewModel vm = new ViewModelProvider(this).get(SettingsViewModel.class);
        vm.settings = new s_2<>();
        // The list follows the order of the add calls. Each header comes before the rows of its
        // section, and the footer comes last.
        LinkedList<SettingItem> list = new LinkedList<>();
        AppSettings.preferences.getBoolean("Subscription", false);
        if (1 == 0) {
            list.add(new SubscriptionItem());
        }
        list.add(new SettingHeader(context.getString(R.string.setting_system)));
        // Only the vibrator row passes true, false for its two flags; every other row passes
        // false, true.
        list.add(new SettingRow(R.string.setting_vibrator,
                context.getString(R.string.setting_vibrator_text), true, false));
        list.add(new SettingRow(R.string.setting_memory,
                context.getString(R.string.setting_memory_text), false, true));
        list.add(new SettingRow(R.string.setting_lng,
                context.getString(R.string.setting_lng_text), false, true));
        list.add(new SettingHeader(context.getString(R.string.setting_subs)));
        list.add(new SettingRow(R.string.setting_subs_title,
                context.getString(R.string.setting_subs_subtitle), false, true));
        list.add(new SettingHeader(context.getString(R.string.setting_help)));
        list.add(new SettingRow(R.string.setting_faq,
                context.getString(R.string.setting_faq_text), false, true));
        list.add(new SettingRow(R.string.setting_callback,
                context.getString(R.string.setting_callback_text), false, true));
        list.add(new SettingHeader(context.getString(R.string.setting_feedback)));
        list.add(new SettingRow(R.string.system_rating,
                context.getString(R.string.system_rating_text), false, true));
        list.add(new SettingRow(R.string.setting_share,
                context.getString(R.string.setting_share_text), false, true));
        list.add(new SettingHeader(context.getString(R.string.setting_about_app)));
        list.add(new SettingRow(R.string.setting_documents,
                context.getString(R.string.setting_privacy), false, true));
        list.add(new SettingRow(R.string.setting_about,
                context.getString(R.string.setting_about_subtitle), false, true));
        list.add(new SettingFooter());
        // getViewLifecycleOwner throws IllegalStateException when there is no view, so this must
        // not run after the view is destroyed.
        vm.settings.i(list);
        vm.settings.e(getViewLifecycleOwner(), new FragmentEventHandler(this));
    }

    @Override
    public void refreshList() {loadSettings();}

    @Override
    public void onEmptyState() {
    }
}
