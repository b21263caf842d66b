/*
 * Routes a click by its type code to one of two fragments. Type 0 confirms the attention dialog
 * and opens the start-wallpaper dialog; every other code pops the FAQ screen off the navigation
 * stack.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralvovel.walltime.dialogs.AttentionDialogFragment;
import com.ralvovel.walltime.fragments.settings.SettingFaqFragment;

import app.databinding.CheckBoxRowBinding;
import app.util.NavigationHelper;
import app.ui.PreferenceStore;

public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Fragment fragment;

    public ClickHandler(int i, Fragment fragment) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // With type 0 the fragment must be an AttentionDialogFragment, and any other code
                // needs a SettingFaqFragment, or the cast throws.
                AttentionDialogFragment attentionFragment = (AttentionDialogFragment) this.fragment;
                attentionFragment.dismiss();
                CheckBoxRowBinding binding = attentionFragment.binding;
                Intrinsics.checkNotNull(binding);
                // A ticked box stores AttentionDialog as true. PreviewClickListener reads this
                // key, so the next press of play skips this dialog and opens the start-wallpaper
                // dialog directly.
                if (binding.checkBox.isChecked()) {
                    PreferenceStore.getPreferences().edit().putBoolean("AttentionDialog", true).apply();
                }
                FragmentManager fragmentManager = attentionFragment.requireActivity().getSupportFragmentManager();
                attentionFragment.wallpaperFlagDialog.show(fragmentManager, "startWallpaperDialog");
                return;
            }
            default: {
                SettingFaqFragment faqFragment = (SettingFaqFragment) this.fragment;
                NavigationHelper.findNavController(faqFragment).popBackStack();
                return;
            }
        }
    }
}
