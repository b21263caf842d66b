/*
 * Builds the about screen with a team list and a grid of links. onCreateView inflates the layout
 * and keeps the Context. onViewCreated then finds the views, fills a vertical team list with
 * dividers and a four-column grid, registers a back-press callback and attaches click listeners.
 * onViewCreated reads the Context field throughout, so it relies on the framework calling
 * onCreateView first. Click handling goes to two listener classes, and each listener gets this
 * fragment and an index.
 */
package com.ralvovel.walltime.Fragments;

import handlers.AboutPrimaryClickListener;
import handlers.AboutSecondaryClickListener;
import handlers.SettingAboutBackCallback;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovel.walltime.Components.CustomButton;
import com.ralvovel.walltime.Components.SettingBackButton;
import com.ralvovel.walltime.R;

import java.util.ArrayList;
import java.util.List;

import adapters.AboutGridAdapter;
import adapters.DeveloperListAdapter;

import decorations.ListDividerDecoration;

import models.TeamMember;

public class SettingAboutFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;

    public Button emailButton;
    public CustomButton googleButton, donateButton;
    public SettingBackButton backButton;
    public ImageView telegramIcon, vkIcon, instaIcon;

    /**
     * Set in onCreateView and used by onViewCreated for strings, drawables and adapters; it is
     * null until onCreateView runs.
     */
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        return inflater.inflate(R.layout.settings_about, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        backButton = view.findViewById(R.id.title);
        emailButton = view.findViewById(R.id.email);
        googleButton = view.findViewById(R.id.google);
        donateButton = view.findViewById(R.id.donate);
        telegramIcon = view.findViewById(R.id.telegram);
        vkIcon = view.findViewById(R.id.vk);
        instaIcon = view.findViewById(R.id.insta);

        // There are four fixed entries. The first two take their role text from a localized string
        // resource, while the rest pass literal text that is not translated.
        List<TeamMember> teamMembers = new ArrayList();
        teamMembers.add(new TeamMember("Alex Morrow", context.getString(R.string.team_founder), "Developer"));
        teamMembers.add(new TeamMember("Jordan Pike", context.getString(R.string.team_founder), "UI-UX Designer"));
        teamMembers.add(new TeamMember("Casey Lund", "PR Manager", "UX-Writer"));
        teamMembers.add(new TeamMember("Robin Hale", "Marketing manager", "Influencer manager"));

        RecyclerView developerListView = view.findViewById(R.id.developerList);
        developerListView.setLayoutManager(new LinearLayoutManager(context));
        developerListView.setClipToPadding(false);
        ListDividerDecoration decoration = new ListDividerDecoration(context, 1);
        Drawable drawable = context.getDrawable(R.drawable.divider);
        // If the divider drawable is missing, setup stops with an exception instead of passing
        // null to setDrawable.
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        decoration.setDrawable(drawable);
        developerListView.addItemDecoration(decoration);
        developerListView.setAdapter(new DeveloperListAdapter(teamMembers, context));
        // Keeps up to 100 off-screen item views before they go to the recycled pool. With four
        // members, every row stays cached.
        developerListView.setItemViewCacheSize(100);
        developerListView.setDrawingCacheEnabled(true);
        developerListView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        RecyclerView gridView = view.findViewById(R.id.gridView);
        gridView.setAdapter(new AboutGridAdapter(context));
        gridView.setLayoutManager(new GridLayoutManager(context, 4));

        // Registered with the view lifecycle owner, so the callback is removed when this view is
        // destroyed and recreating the view does not stack callbacks.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new SettingAboutBackCallback(this, true));

        // Each listener class numbers its own views from 0, so every view gets a distinct class
        // and index pair. The primary pairs are 0 backButton, 1 googleButton, 2 telegramIcon and 3
        // instaIcon. The secondary pairs are 0 emailButton, 1 donateButton and 2 vkIcon.
        backButton.setOnClickListener(new AboutPrimaryClickListener(this, 0));
        emailButton.setOnClickListener(new AboutSecondaryClickListener(this, 0));
        googleButton.setOnClickListener(new AboutPrimaryClickListener(this, 1));
        donateButton.setOnClickListener(new AboutSecondaryClickListener(this, 1));
        telegramIcon.setOnClickListener(new AboutPrimaryClickListener(this, 2));
        vkIcon.setOnClickListener(new AboutSecondaryClickListener(this, 2));
        instaIcon.setOnClickListener(new AboutPrimaryClickListener(this, 3));
    }
}
