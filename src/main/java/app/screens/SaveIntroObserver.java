/*
 * Receives the result of saving a pack as one Boolean and routes the save intro screen. On success
 * it clears the stored error pack name and removes the old title's files when an edited pack was
 * renamed. Unless paused, it then counts the pack and navigates to the main screen with an ads
 * flag. On failure or error it records the typed name, enqueues a unique cleanup worker and,
 * unless paused, shows an error alert and navigates to the main screen. It then disposes itself.
 */
package app.screens;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.databinding.SaveIntroBinding;
import app.model2.WallpaperCollection;
import app.ui.AlertMessages;
import app.ui.NavDefaults;
import app.ui.PreferenceStore;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.Workers.DeleteErrorPackWorker;
import com.ralvovel.walltime.fragments.SaveIntroFragment;

import java.io.File;
import java.io.IOException;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import app.util.NavigationHelper;
import io.reactivex.rxjava3.observers.DisposableObserver;
import util.FileUtils;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public final class SaveIntroObserver extends DisposableObserver<Object> {
    public final SaveIntroFragment fragment;

    @Override
    public final void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        e.printStackTrace();
        // Treats an exception as a false result, so errors take the same failure path as an
        // unsuccessful save.
        onNext(Boolean.FALSE);
    }

    @Override
    public final void onComplete() {}

    @Override
    public final void onNext(Object obj) {
        // The stream must emit Booleans; another type throws ClassCastException, and null throws
        // on unboxing.
        boolean isSuccess = (Boolean) obj;
        // Marked on every result, success or failure, before the paused checks below.
        fragment.shouldNavigate = true;

        if (isSuccess) {
            // Clears the name recorded by an earlier failed save.
            PreferenceStore.getPreferences().edit().putString("ErrorPack", null).apply();

            Lazy lazy = fragment.packArgs;
            // Old files are removed only in edit mode when the new displayName differs from the
            // old title. For example, editing "A" and renaming it to "B" deletes A's files, while
            // keeping "A" deletes nothing.
            if (((WallpaperCollection) lazy.getValue()).mode != null && Intrinsics.areEqual(((WallpaperCollection) lazy.getValue()).mode, "edit") && ((WallpaperCollection) lazy.getValue()).title != null && !Intrinsics.areEqual(((WallpaperCollection) lazy.getValue()).displayName, ((WallpaperCollection) lazy.getValue()).title)) {
                try {
                    // keeps the IOException handler valid when no call below declares it
                    if (false) {
                        throw (IOException) null;
                    }
                    File oldFile = null;
                    // Looks for the old title in two places, personal_collection/ and
                    // personal_collection/_, and deletes each one only if it is readable.
                    File file = ((WallpaperCollection) lazy.getValue()).title != null ? new File(fragment.requireActivity().getFilesDir().toString() + "/personal_collection/", ((WallpaperCollection) lazy.getValue()).title) : null;
                    if (((WallpaperCollection) lazy.getValue()).title != null) {
                        oldFile = new File(fragment.requireActivity().getFilesDir().toString() + "/personal_collection/_", ((WallpaperCollection) lazy.getValue()).title);
                    }
                    Intrinsics.checkNotNull(file);
                    if (file.canRead()) {
                        FileUtils.deleteFile(file);
                    }
                    Intrinsics.checkNotNull(oldFile);
                    if (oldFile.canRead()) {
                        FileUtils.deleteFile(oldFile);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Navigation happens only while the screen is not paused; a paused screen navigates
            // in onResume instead.
            if (!fragment.isPaused) {
                int count = PreferenceStore.getPreferences().getInt("CreatePacksCount", 0);
                SharedPreferences.Editor editor = PreferenceStore.getPreferences().edit();
                // The counter includes this save, so ads is true on every second pack, at counts
                // 2, 4 and so on, and never when the Subscription preference is set.
                int newCount = count + 1;
                editor.putInt("CreatePacksCount", newCount).apply();

                Bundle args = new Bundle();
                args.putBoolean("ads", newCount % 2 == 0 && !PreferenceStore.getPreferences().getBoolean("Subscription", false));
                NavigationHelper.findNavController(fragment).navigate(R.id.action_saveIntroFragment_to_mainScreenFragment, args, NavDefaults.defaultNavOptions());
            }
        } else {
            // Navigate to MainScreenFragment in case of error
            SharedPreferences.Editor editor = PreferenceStore.getPreferences().edit();
            SaveIntroBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            // Stores the typed name under ErrorPack, the key the success path clears.
            editor.putString("ErrorPack", binding.name.getText().toString()).apply();

            OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(DeleteErrorPackWorker.class).addTag("ErrorPack").build();
            WorkManager workManager = WorkManager.getInstance(fragment.requireContext());
            Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(requireContext())");
            // With KEEP, an existing unfinished ErrorPack work is left in place and this request
            // is dropped.
            workManager.enqueueUniqueWork("ErrorPack", ExistingWorkPolicy.KEEP, workRequest);

            if (!fragment.isPaused) {
                AlertMessages.showErrorAlert(fragment.requireActivity());
                NavigationHelper.findNavController(fragment).navigate(R.id.action_saveIntroFragment_to_mainScreenFragment, new Bundle(), null);
            }
            // Disposing stops further deliveries after a failure; the success path does not
            // dispose.
            dispose();
        }
    }

    public SaveIntroObserver(SaveIntroFragment saveIntroFragment) {
        this.fragment = saveIntroFragment;
    }
}
