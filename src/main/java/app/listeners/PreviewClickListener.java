package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.Data;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.Workers.SaveBackupWallpaperWorker;
import com.ralvovel.walltime.dialogs.ClearMemoryDialogFragment;
import com.ralvovel.walltime.fragments.PreviewCollectionFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;

import app.databinding.OnboardingBinding;
import enums.ButtonStyle;
import ui.AccessChecker;
import app.ui.AlertMessages;
import app.ui.PreferenceStore;

/**
 * Click handler shared by two fragments; type 0 closes the clear-memory dialog, any other value
 * handles the preview play button.
 */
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
                BottomSheetDialogFragment clearFragment = (ClearMemoryDialogFragment) this.fragment;
                clearFragment.l0();
                return;
            }
            default: {
                PreviewCollectionFragment previewFragment = (PreviewCollectionFragment) this.fragment;
                OnboardingBinding binding = previewFragment.binding;
                pf.i_2.c(binding);
                ButtonStyle buttonType = binding.playButton.getType();
                ButtonStyle white = ButtonStyle.WHITE;
                // A WHITE button means nothing is playing, so a click starts setup; any other
                // style means stop.
                if (buttonType == white) {
                    // Only collection types 1 and 2 are open to everyone; other types need access.
                    boolean isLocked = !(previewFragment.getArgs().collection.getType() == 1
                            || previewFragment.getArgs().collection.getType() == 2);
                    if (isLocked && !AccessChecker.hasAccess(previewFragment.requireContext())) {
                        AlertMessages.showSubscriptionAlert(previewFragment.requireActivity());
                    } else {
                        DialogFragment dialog;
                        FragmentManager fragmentManager;
                        String tag;
                        // Once the attention dialog has been acknowledged, the start dialog opens
                        // directly; before that, the attention dialog opens first.
                        if (PreferenceStore.getPreferences().getBoolean("AttentionDialog", false)) {
                            dialog = previewFragment.startWallpaperDialog;
                            // A dialog not yet created makes the click do nothing.
                            if (dialog == null) {
                                return;
                            }
                            fragmentManager = previewFragment.requireActivity().getSupportFragmentManager();
                            tag = "startWallpaperDialog";
                        } else {
                            dialog = previewFragment.attentionDialog;
                            if (dialog == null) {
                                return;
                            }
                            fragmentManager = previewFragment.requireActivity().getSupportFragmentManager();
                            tag = "attentionDialog";
                        }
                        dialog.q0(fragmentManager, tag);
                    }
                } else {
                    // Stop path: pending "Wallpaper" work is cancelled and the stored selection
                    // reset to null and -1.
                    e3.j.d(previewFragment.requireContext()).c("Wallpaper");
                    SharedPreferences.Editor editor = PreferenceStore.getPreferences().edit();
                    editor.putString("Path", null);
                    editor.putInt("Timing", -1);
                    editor.putInt("Width", -1);
                    editor.putString("Type", null);
                    editor.apply();
                    OnboardingBinding iconBinding = previewFragment.binding;
                    pf.i_2.c(iconBinding);
                    iconBinding.playButton.setIcon(R.drawable.ic_icon_button_play);
                    OnboardingBinding typeBinding = previewFragment.binding;
                    pf.i_2.c(typeBinding);
                    typeBinding.playButton.setType(white);
                    previewFragment.getArgs().collection.setSelected(false);
                    OnboardingBinding containerBinding = previewFragment.binding;
                    pf.i_2.c(containerBinding);
                    // Removes the first child of the container, which the play state is expected
                    // to have added; an empty container throws.
                    containerBinding.container.removeViewAt(0);
                    d3.s_2.a_2<d3.m_2.a_2, d3.m_2> builder = new d3.m_2.a_2(SaveBackupWallpaperWorker.class);
                    // The tag matches the unique work name so this request can be found and
                    // replaced.
                    builder.a("SaveBackupWallpaper");
                    HashMap map = new HashMap<>();
                    map.put("function", "load");
                    Data inputData = new Data(map);
                    // The input data is checked before it is attached to the request.
                    Data.d(inputData);
                    builder.d(inputData);
                    d3.m_2 request = builder.b();
                    d3.r_2 workManager = e3.j.d(previewFragment.requireContext());
                    // Policy 1 for this unique name decides how an already queued backup-load
                    // request is handled.
                    workManager.b("SaveBackupWallpaper", 1, request);
                }
                return;
            }
        }
    }
}
