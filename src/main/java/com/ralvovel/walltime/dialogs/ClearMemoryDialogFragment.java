/*
 * Shows a confirmation dialog that reports how much storage one area of the app uses and wires its
 * two buttons to act on that area. The navigation argument type picks the area in onViewCreated: 0
 * the folder named after the app under filesDir, 1 the personal_collection folder, 2 the cache
 * directory, and 3 all three together. Confirmation arrives through the ActionListener callback
 * onActionConfirmed, which may queue a backup worker, deletes files, removes shared uploads from
 * Firebase Storage and resets stored preferences before rebuilding the settings screen. The
 * isFullClear flag set in onViewCreated decides how much onActionConfirmed removes, so the view
 * must be set up before confirmation.
 */
package com.ralvovel.walltime.dialogs;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.navigation.NavArgsLazy;
import androidx.viewbinding.ViewBindings;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.adapters.DialogClickListener2;
import listeners.ActionListener;
import app.databinding.SwitchableRootBinding;
import app.listeners.BaseDialogFragment;
import app.listeners.ClearFilesClickListener;
import app.listeners.ClearLibraryClickListener;
import app.listeners.ClearMemoryDialogFragmentArgs;
import app.listeners.DeleteFileClickListener;
import app.listeners.DismissClickListener;
import app.listeners.FragmentActionClickListener;
import app.listeners.PreviewClickListener;
import app.listeners.PreviewErrorListener;
import app.listeners.PreviewLoadedListener;
import app.listeners.ResetClickListener;
import app.model2.LocalWallpaper;
import app.model2.WallpaperListType;
import app.ui.PreferenceStore;
import app.util.NavigationHelper;
import util.FileUtils;

import com.ralvovel.walltime.Workers.SaveBackupWallpaperWorker;
import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.Reflection;

public final class ClearMemoryDialogFragment extends BaseDialogFragment implements ActionListener {
    /**
     * Filled in onCreateView and null after onDestroyView, so onViewCreated relies on onCreateView
     * having succeeded.
     */
    public SwitchableRootBinding binding;
    /**
     * Set only for argument type 3; it makes onActionConfirmed delete all three storage areas and
     * reset preferences instead of handling just the personal collection.
     */
    public boolean isFullClear;
    /**
     * When true, onActionConfirmed queues the backup worker before anything is deleted.
     */
    public boolean shouldBackup;
    /**
     * Created in onViewCreated with this fragment passed to it; both action callbacks dismiss it,
     * so they depend on onViewCreated having run first.
     */
    public ActionQRDialogFragment actionQRDialog;
    public static final int DEFAULT_ACTION = 0;
    /**
     * Turns the arguments bundle into ClearMemoryDialogFragmentArgs on first access;
     * ArgumentsProvider throws if the bundle is missing, so the dialog must be opened with
     * arguments.
     */
    public final NavArgsLazy viewModel = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(ClearMemoryDialogFragmentArgs.class), new ArgumentsProvider(this));

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_clear_memory, container, false);
        // id follows the view currently being looked up, so a failed lookup throws with that
        // view's name; for example, a layout lacking the positive button throws naming
        // R.id.positiveButton.
        int id = R.id.memory_dialog_title;
        TextView title = ViewBindings.findChildViewById(view, R.id.memory_dialog_title);
        if (title != null) {
            id = R.id.negativeButton;
            ButtonView negativeButton = ViewBindings.findChildViewById(view, R.id.negativeButton);
            if (negativeButton != null) {
                id = R.id.positiveButton;
                ButtonView positiveButton = ViewBindings.findChildViewById(view, R.id.positiveButton);
                if (positiveButton != null) {
                    id = R.id.weight;
                    TextView weight = ViewBindings.findChildViewById(view, R.id.weight);
                    if (weight != null) {
                        // The root is cast to LinearLayout, so the layout's top element must be
                        // one.
                        LinearLayout linearLayout = (LinearLayout) view;
                        binding = new SwitchableRootBinding(
                            linearLayout,
                            title,
                            negativeButton,
                            positiveButton,
                            weight
                        );
                        return linearLayout;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        actionQRDialog = new ActionQRDialogFragment(this);
        // The first access parses the bundle; later accesses reuse the parsed arguments.
        ClearMemoryDialogFragmentArgs args = (ClearMemoryDialogFragmentArgs) viewModel.getValue();
        // A type outside 0 to 3 matches no case, leaving the texts as inflated and the buttons
        // without listeners.
        switch (args.type) {
            case 0:
                File library = new File(requireContext().getFilesDir(), getString(R.string.app_name));
                // Listed now and handed to the clear listener as a snapshot; listFiles returns
                // null when the folder does not exist or is not a directory.
                File[] list = library.listFiles();
                binding.titleText.setText(requireContext().getResources().getText(R.string.clear_memory_title_library));
                // The size is measured only when the folder is readable, otherwise 0 bytes is
                // shown; formatShortFileSize turns a byte count such as 1500000 into a short
                // string of about 1.5 MB.
                binding.subtitleText.setText(requireContext().getString(R.string.clear_memory_subtitle, Formatter.formatShortFileSize(
                    getContext(),
                    library.canRead() ? FileUtils.getSize(library) : 0
                )));
                binding.startView.setOnClickListener(new DialogClickListener2(1, this));
                binding.endView.setOnClickListener(new ClearLibraryClickListener(this, library, list));
                break;
            case 1:
                File personal = new File(requireContext().getFilesDir(), "personal_collection");
                binding.titleText.setText(requireContext().getResources().getText(R.string.clear_memory_title_custom));
                binding.subtitleText.setText(requireContext().getString(R.string.clear_memory_subtitle, Formatter.formatShortFileSize(
                    getContext(),
                    personal.canRead() ? FileUtils.getSize(personal) : 0
                )));
                binding.startView.setOnClickListener(new PreviewClickListener(DEFAULT_ACTION, this));
                binding.endView.setOnClickListener(new FragmentActionClickListener(DEFAULT_ACTION, this));
                break;
            case 2:
                File cache = requireContext().getCacheDir();
                binding.titleText.setText(requireContext().getResources().getText(R.string.clear_memory_title_cache));
                binding.subtitleText.setText(requireContext().getString(R.string.clear_memory_subtitle, Formatter.formatShortFileSize(
                    getContext(),
                    cache.canRead() ? FileUtils.getSize(cache) : 0
                )));
                binding.startView.setOnClickListener(new DismissClickListener(this));
                binding.endView.setOnClickListener(new DeleteFileClickListener(cache, this));
                break;
            case 3:
                // clear all the files and shared preferences
                isFullClear = true;
                File walltimeAll = new File(requireContext().getFilesDir(), getString(R.string.app_name));
                File collectionAll = new File(requireContext().getFilesDir(), "personal_collection");
                File cacheAll = requireContext().getCacheDir();
                // Each area adds its size only when readable; with a 2000-byte library, an
                // unreadable collection and a 500-byte cache, the total is 2500.
                long total = 0;
                if (walltimeAll.canRead()) {
                    total += FileUtils.getSize(walltimeAll);
                }
                if (collectionAll.canRead()) {
                    total += FileUtils.getSize(collectionAll);
                }
                if (cacheAll.canRead()) {
                    total += FileUtils.getSize(cacheAll);
                }
                binding.titleText.setText(requireContext().getResources().getText(R.string.clear_memory_title_all));
                binding.subtitleText.setText(requireContext().getString(R.string.clear_memory_subtitle, Formatter.formatShortFileSize(
                    getContext(),
                    total
                )));
                binding.startView.setOnClickListener(new ResetClickListener(0, this));
                binding.endView.setOnClickListener(new ClearFilesClickListener(this, cacheAll, walltimeAll, collectionAll));
                break;
        }
    }

    @Override
    public void onActionConfirmed() {
        if (shouldBackup) {
            // Work tagged Wallpaper is cancelled first, then REPLACE swaps out any pending unique
            // work named SaveBackupWallpaper, so repeated confirmations keep at most one such
            // request queued.
            WorkManager.getInstance(requireContext()).cancelAllWorkByTag("Wallpaper");
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(SaveBackupWallpaperWorker.class);
            builder.addTag("SaveBackupWallpaper");
            HashMap map = new HashMap<>();
            // The worker's only input is the key function with the value load.
            map.put("function", "load");
            Data data = new Data.Builder().putAll(map).build();
            builder.setInputData(data);
            OneTimeWorkRequest wallpaperWorkRequest = builder.build();
            WorkManager workManager = WorkManager.getInstance(requireContext());
            workManager.enqueueUniqueWork("SaveBackupWallpaper", ExistingWorkPolicy.REPLACE, wallpaperWorkRequest);
        }
        
        // a full clear removes all local files and preferences, otherwise only the personal collection
        if (isFullClear) {
            File walltimeAll = new File(requireContext().getFilesDir(), getString(R.string.app_name));
            File collectionAll = new File(requireContext().getFilesDir(), "personal_collection");
            File cacheAll = requireContext().getCacheDir();
            // One try covers all three deletions, so an IOException on the cache leaves the
            // library and collection in place; the error is only printed and the method carries
            // on.
            try {
                if (cacheAll.canRead()) {
                    FileUtils.deleteFile(cacheAll);
                }
                if (walltimeAll.canRead()) {
                    FileUtils.deleteFile(walltimeAll);
                }
                if (collectionAll.canRead()) {
                    FileUtils.deleteFile(collectionAll);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // deleteSharedFiles must run before clearPreferences, because it reads the QRCodes
            // list that clearPreferences sets to null.
            deleteSharedFiles();
            clearPreferences();
        } else {
            // Shared uploads are read from QRCodes before deletePersonalCollection, which may
            // reset the preferences holding that list.
            deleteSharedFiles();
            deletePersonalCollection();
        }
        
        actionQRDialog.dismiss();
        dismiss();
        navigateToSettings();
    }
    
    // reopens the clear-memory settings screen
    public final void navigateToSettings() {
        // Popping inclusively removes the settings destination and everything above it, so the
        // following navigate pushes a fresh instance instead of returning to the old one.
        NavigationHelper.findNavController(this).popBackStack(R.id.settingClearMemoryFragment, true);
        NavigationHelper.findNavController(this).navigate(R.id.settingClearMemoryFragment, null, null);
    }

    public static String getType() {
        // Returns the stored Type value, or an empty string when none is stored.
        String type = PreferenceStore.getPreferences().getString("Type", "");
        return type;
    }

    public static void clearPreferences() {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences().edit();
        // The string keys are set to null and Timing and Width to -1; apply writes them in the
        // background, and PreferenceStore.path is then reset so the in-memory value matches.
        editor.putString("Path", null);
        editor.putInt("Timing", -1);
        editor.putInt("Width", -1);
        editor.putString("Type", null);
        
        // clear shared collections
        editor.putString("QRCodes", null);
        editor.apply();
        PreferenceStore.path = "";
    }

    public final void deleteSharedFiles() {
        Gson gsonSafe = new Gson();
        List<LocalWallpaper> imagesSafe = new ArrayList<>();
        // WallpaperListType supplies the generic list type Gson needs to rebuild LocalWallpaper
        // entries from the stored JSON.
        Type type = (new WallpaperListType()).getType();
        String list = PreferenceStore.getPreferences().getString("QRCodes", null);

        // With no stored list the empty default stays and no uploads are touched.
        if (list != null) {
            Object object = gsonSafe.fromJson(list, TypeToken.get(type));
            imagesSafe = (List<LocalWallpaper>) object;
        }

        if (imagesSafe.size() > 0) {
            for (final LocalWallpaper image : imagesSafe) {
                // Each entry's subtitle names its uploads; subtitle abc maps to shared/abc.wall
                // and preview/abc.png.
                StorageReference sharedRef = FirebaseStorage.getInstance().getReference().child("shared").child(image.subtitle + ".wall");
                StorageReference ref = FirebaseStorage.getInstance().getReference().child("preview").child(image.subtitle + ".png");

                // Only the shared file is deleted here; the preview reference goes to the
                // completion listener along with this fragment, and failures go to the error
                // listener.
                Task deletion = sharedRef.delete();
                deletion.addOnCompleteListener(new PreviewLoadedListener(ref, this));
                deletion.addOnFailureListener(new PreviewErrorListener(this));
            }
        }
    }

    public final void deletePersonalCollection() {
        File collection = new File(requireContext().getFilesDir(), "personal_collection");
        // The entries are listed before the folder is deleted, because afterwards there would be
        // nothing left to compare with the stored path.
        File[] items = new File(requireContext().getFilesDir(), "personal_collection").listFiles();

        if (collection.canRead()) {
            try {
                FileUtils.deleteFile(collection);
                if (items != null) {
                    for (File item : items) {
                        // If PreferenceStore.path equals one of the removed entries, the stored
                        // preferences are reset; one match is enough, so the loop stops there.
                        if (item.getPath().equals(PreferenceStore.path)) {
                            clearPreferences();
                            break;
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActionDismissed() {
        // Dismissing closes only the confirmation dialog; this dialog stays open and nothing is
        // deleted.
        actionQRDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        // Cleared before the superclass call so that no view reference outlives the destroyed
        // view.
        binding = null;
        super.onDestroyView();
    }
    
    public static boolean hasQRCodes() {
        Gson gsonImages = new Gson();
    
        List<LocalWallpaper> images = new ArrayList<>();
        Type type = (new WallpaperListType()).getType();
        String list = PreferenceStore.getPreferences().getString("QRCodes", null);
    
        if (list != null) {
            Object object = gsonImages.fromJson(list, TypeToken.get(type));
            images = (List<LocalWallpaper>) object;
        }
        // True only when a QRCodes JSON list is stored and has at least one entry; a missing key
        // gives false.
        return images.size() > 0;
    }
}
