/*
 * Shows how much disk space three app storage areas use and wires the buttons that act on them.
 * onCreateView inflates the layout and keeps the Context. onViewCreated finds the views, creates a
 * CacheCleaner, registers a back-press callback, writes each area's size and the combined total as
 * short readable text, and then attaches listeners. The three areas are the walltime and
 * personal_collection folders under the app's files directory, plus the app cache directory.
 */
package com.ralvovel.walltime.Fragments;

import handlers.ClearMemoryPrimaryClickListener;
import handlers.ClearMemorySecondaryClickListener;
import handlers.SettingClearMemoryBackCallback;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralvovel.walltime.Components.CustomButton;
import com.ralvovel.walltime.Components.CustomTextView;
import com.ralvovel.walltime.Components.SettingBackButton;
import com.ralvovel.walltime.R;

import java.io.File;

import utils.CacheCleaner;

import fileutils.FileSizeCalculator;

public class SettingClearMemoryFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Created anew from the stored Context each time the view is built.
     */
    public CacheCleaner cacheCleaner;
    public CustomButton clearButton;
    public Button cacheButton, customButton, libraryButton;
    public CustomTextView weightLibrary, weightCache, weightCustom;
    public SettingBackButton backButton;

    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        return inflater.inflate(R.layout.setting_clear_memory, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        backButton = view.findViewById(R.id.title);
        weightLibrary = view.findViewById(R.id.weight_library);
        weightCustom = view.findViewById(R.id.weight_custom);
        weightCache = view.findViewById(R.id.weight_cache);
        clearButton = view.findViewById(R.id.button_clear);
        cacheButton = view.findViewById(R.id.button_cache);
        customButton = view.findViewById(R.id.button_custom);
        libraryButton = view.findViewById(R.id.button_library);

        cacheCleaner = new CacheCleaner(context);

        OnBackPressedCallback callback = new SettingClearMemoryBackCallback(this, true);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        // Each folder is measured only when canRead() is true. A missing or unreadable folder
        // counts as 0 bytes, so its label shows a zero size instead of failing.
        File folder = new File(context.getFilesDir(), "walltime");
        File customFolder = new File(context.getFilesDir(), "personal_collection");
        weightLibrary.setText(Formatter.formatShortFileSize(context, folder.canRead() ? FileSizeCalculator.sizeOf(folder) : 0));
        weightCustom.setText(Formatter.formatShortFileSize(context, customFolder.canRead() ? FileSizeCalculator.sizeOf(customFolder) : 0));
        weightCache.setText(Formatter.formatShortFileSize(context, context.getCacheDir().canRead() ? FileSizeCalculator.sizeOf(context.getCacheDir()) : 0));
        // The total repeats the same three guarded sizeOf calls and sums them. For example, 2 MB
        // of library, 0 of custom and 1 MB of cache give a 3 MB total, which is inserted into the
        // button_clear_all format string.
        clearButton.setText(getString(R.string.button_clear_all, Formatter.formatShortFileSize(context, (folder.canRead() ? FileSizeCalculator.sizeOf(folder) : 0) +
                (customFolder.canRead() ? FileSizeCalculator.sizeOf(customFolder) : 0) + (context.getCacheDir().canRead() ? FileSizeCalculator.sizeOf(context.getCacheDir()) : 0))));

        // The primary listeners are 0 for back, 1 for customButton and 2 for clearButton. The
        // secondary listeners are 0 for libraryButton and 1 for cacheButton.
        backButton.setOnClickListener(new ClearMemoryPrimaryClickListener(this, 0));
        libraryButton.setOnClickListener(new ClearMemorySecondaryClickListener(this, 0));
        customButton.setOnClickListener(new ClearMemoryPrimaryClickListener(this, 1));
        cacheButton.setOnClickListener(new ClearMemorySecondaryClickListener(this, 1));
        clearButton.setOnClickListener(new ClearMemoryPrimaryClickListener(this, 2));
    }
}
