/*
 * Handles two buttons, chosen by a type code. Type 0 only dismisses the clear-memory dialog. Every
 * other code is the play button of the collection preview, which either starts or stops a
 * wallpaper collection. Starting is gated by the collection's model type and a permission check,
 * then opens either the attention dialog or the start-wallpaper dialog. Stopping cancels the
 * wallpaper work, clears the stored settings, resets the button and queues a backup worker to
 * load.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.Workers.SaveBackupWallpaperWorker;
import com.ralvovel.walltime.dialogs.ClearMemoryDialogFragment;
import com.ralvovel.walltime.fragments.PreviewCollectionFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;

import app.databinding.PreviewCollectionBinding;
import kotlin.jvm.internal.Intrinsics;
import types.ButtonStyle;
import utils.PermissionChecks;
import app.ui.AlertMessages;
import app.ui.PreferenceStore;

public final class PreviewClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment fragment;

    public PreviewClickListener(int i, Fragment fragment) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // With type 0 the fragment must be a ClearMemoryDialogFragment, and other codes
                // require a PreviewCollectionFragment, or the cast throws.
                BottomSheetDialogFragment clearFragment = (ClearMemoryDialogFragment) this.fragment;
                clearFragment.dismiss();
                return;
            }
            default: {
                PreviewCollectionFragment previewFragment = (PreviewCollectionFragment) this.fragment;
                PreviewCollectionBinding binding = previewFragment.getBinding();
                Intrinsics.checkNotNull(binding);
                ButtonStyle buttonType = binding.play.getType();
                ButtonStyle white = ButtonStyle.WHITE;
                // WHITE is the style the stop branch below restores, together with the play icon,
                // so a press on it starts a collection; any other style takes the stop branch.
                if (buttonType == white) {
                    // Only model types 1 and 2 skip the permission check. For example, type 0 or 3
                    // counts as locked and needs hasPermission to pass.
                    boolean isLocked = !(previewFragment.getModel().model.getType() == 1
                            || previewFragment.getModel().model.getType() == 2);
                    if (isLocked && !PermissionChecks.hasPermission(previewFragment.requireContext())) {
                        AlertMessages.showLimitCollectionsWithoutSubscriptionAlert(previewFragment.requireActivity());
                    } else {
                        DialogFragment dialog;
                        FragmentManager fragmentManager;
                        String tag;
                        // ClickHandler sets AttentionDialog when its checkbox is ticked. Until
                        // then, the attention dialog comes first and leads on to the
                        // start-wallpaper dialog.
                        if (PreferenceStore.getPreferences().getBoolean("AttentionDialog", false)) {
                            dialog = previewFragment.getStartWallpaperFragment();
                            // A null dialog ends the click silently, with nothing shown.
                            if (dialog == null) {
                                return;
                            }
                            fragmentManager = previewFragment.requireActivity().getSupportFragmentManager();
                            tag = "startWallpaperDialog";
                        } else {
                            dialog = previewFragment.getAttentionFragment();
                            if (dialog == null) {
                                return;
                            }
                            fragmentManager = previewFragment.requireActivity().getSupportFragmentManager();
                            tag = "attentionDialog";
                        }
                        dialog.show(fragmentManager, tag);
                    }
                } else {
                    // Cancelling by tag stops every job tagged Wallpaper, not only the jobs of
                    // this collection.
                    WorkManager.getInstance(previewFragment.requireContext()).cancelAllWorkByTag("Wallpaper");
                    SharedPreferences.Editor editor = PreferenceStore.getPreferences().edit();
                    editor.putString("Path", null);
                    editor.putInt("Timing", -1);
                    editor.putInt("Width", -1);
                    editor.putString("Type", null);
                    editor.apply();
                    PreviewCollectionBinding iconBinding = previewFragment.getBinding();
                    Intrinsics.checkNotNull(iconBinding);
                    iconBinding.play.setIcon(R.drawable.ic_icon_button_play);
                    PreviewCollectionBinding typeBinding = previewFragment.getBinding();
                    Intrinsics.checkNotNull(typeBinding);
                    typeBinding.play.setType(white);
                    previewFragment.getModel().model.setSelected(false);
                    PreviewCollectionBinding containerBinding = previewFragment.getBinding();
                    Intrinsics.checkNotNull(containerBinding);
                    // Removing index 0 relies on the header container holding at least one child
                    // view at this point.
                    containerBinding.headerContent.removeViewAt(0);
                    // The backup worker is queued under a unique name with REPLACE, so a second
                    // press cancels any pending or running copy and starts a fresh one. Its input
                    // data asks it to run its load function.
                    OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(SaveBackupWallpaperWorker.class);
                    builder.addTag("SaveBackupWallpaper");
                    HashMap map = new HashMap<>();
                    map.put("function", "load");
                    Data inputData = new Data.Builder().putAll(map).build();
                    builder.setInputData(inputData);
                    OneTimeWorkRequest request = builder.build();
                    WorkManager workManager = WorkManager.getInstance(previewFragment.requireContext());
                    workManager.enqueueUniqueWork("SaveBackupWallpaper", ExistingWorkPolicy.REPLACE, request);
                }
                return;
            }
        }
    }
}
