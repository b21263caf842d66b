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

import p8.zc_2;

/**
 * Observer for the save result of a pack; the emitted value is a Boolean telling whether the save
 * succeeded.
 */
public final class SaveIntroObserver extends bf.a_2 {
    public final SaveIntroFragment fragment;

    @Override
    public final void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        e.printStackTrace();
    }

    @Override
    public final void a() {}

    @Override
    public final void c(Object obj) {
        boolean isSuccess = (Boolean) obj;
        // Set before branching so the fragment sees the save as started whether it succeeded or
        // failed.
        fragment.saveStarted = true;

        if (isSuccess) {
            // Clearing ErrorPack on success means a stale failed pack name is not left behind.
            PreferenceStore.getPreferences().edit().putString("ErrorPack", null).apply();

            Lazy lazy = fragment.collectionLazy;
            // Only when editing renames a pack: the old files stored under the previous title are
            // removed so two copies do not remain.
            if (((WallpaperCollection) lazy.getValue()).mode != null && Intrinsics.areEqual(((WallpaperCollection) lazy.getValue()).mode, "edit") && ((WallpaperCollection) lazy.getValue()).title != null && !Intrinsics.areEqual(((WallpaperCollection) lazy.getValue()).name, ((WallpaperCollection) lazy.getValue()).title)) {
                try {
                    // keeps the IOException handler valid when no call below declares it
                    if (false) {
                        throw (IOException) null;
                    }
                    File oldFile = null;
                    // The pack lives in personal_collection, with a second copy under the "_"
                    // prefixed folder; both paths are built from the old title.
                    File file = ((WallpaperCollection) lazy.getValue()).title != null ? new File(fragment.requireActivity().getFilesDir().toString() + "/personal_collection/", ((WallpaperCollection) lazy.getValue()).title) : null;
                    if (((WallpaperCollection) lazy.getValue()).title != null) {
                        oldFile = new File(fragment.requireActivity().getFilesDir().toString() + "/personal_collection/_", ((WallpaperCollection) lazy.getValue()).title);
                    }
                    // Both paths are non-null here because the outer condition already required a
                    // non-null title.
                    Intrinsics.checkNotNull(file);
                    if (file.canRead()) {
                        lg.a_2.c(file);
                    }
                    Intrinsics.checkNotNull(oldFile);
                    if (oldFile.canRead()) {
                        lg.a_2.c(oldFile);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Navigation happens only when not opened from the editor; from the editor the caller
            // stays on screen.
            if (!fragment.fromEditor) {
                int count = PreferenceStore.getPreferences().getInt("CreatePacksCount", 0);
                SharedPreferences.Editor editor = PreferenceStore.getPreferences().edit();
                // Counter is incremented before the ad check, so the second, fourth, and later
                // even saves set the Ads flag, and never for subscribers.
                int newCount = count + 1;
                editor.putInt("CreatePacksCount", newCount).apply();

                Bundle args = new Bundle();
                args.putBoolean("Ads", newCount % 2 == 0 && !PreferenceStore.getPreferences().getBoolean("Subscription", false));
                zc_2.e(fragment).navigate(R.id.action_saveIntroFragment_to_mainScreenFragment, args, NavDefaults.defaultNavOptions());
            }
        } else {
            // Navigate to MainScreenFragment in case of error
            SharedPreferences.Editor editor = PreferenceStore.getPreferences().edit();
            SaveIntroBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            // The failed pack name is kept so the scheduled worker can find and delete it.
            editor.putString("ErrorPack", binding.errorPackText.getText().toString()).apply();

            d3.m_2 workRequest = new d3.m_2.a_2(DeleteErrorPackWorker.class).a("ErrorPack").b();
            d3.r_2 workManager = e3.j.d(fragment.requireContext());
            Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(requireContext())");
            // Unique work named ErrorPack, so repeated failures do not queue duplicate cleanup
            // jobs.
            workManager.b("ErrorPack", 2, workRequest);

            if (!fragment.fromEditor) {
                AlertMessages.showErrorAlert(fragment.requireActivity());
                zc_2.e(fragment).navigate(R.id.action_saveIntroFragment_to_mainScreenFragment, new Bundle(), null);
            }
            // Called after handling so the subscription ends once the result is processed.
            d();
        }
    }

    public SaveIntroObserver(SaveIntroFragment saveIntroFragment) {
        this.fragment = saveIntroFragment;
    }
}
