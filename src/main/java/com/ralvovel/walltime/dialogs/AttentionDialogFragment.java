/*
 * Shows an attention dialog with a checkbox and a confirm button, built from the dialog_attention
 * layout. The constructor receives the StartWallpaperDialogFragment it keeps as
 * wallpaperFlagDialog. onCreateView fills the binding, onViewCreated attaches a ClickHandler built
 * with 0 and this fragment, and onDestroyView drops the binding.
 */
package com.ralvovel.walltime.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.CheckBoxView;
import com.ralvovel.walltime.components.buttons.ButtonView;

import app.databinding.CheckBoxRowBinding;

import app.listeners.BaseDialogFragment;
import app.listeners.ClickHandler;

import kotlin.jvm.internal.Intrinsics;

public final class AttentionDialogFragment extends BaseDialogFragment {

    public static final int DEFAULT_MODE = 0;

    public final StartWallpaperDialogFragment wallpaperFlagDialog;
    public CheckBoxRowBinding binding;

    /**
     * Used by the framework to re-create a shown dialog after a rotation or a restored process. The
     * wallpaper dialog is not saved, so onCreate closes that copy at once.
     */
    public AttentionDialogFragment() {
        this.wallpaperFlagDialog = null;
    }

    public AttentionDialogFragment(StartWallpaperDialogFragment wallpaperFlagDialog) {
        Intrinsics.checkNotNullParameter(wallpaperFlagDialog, "wallpaperFlagDialog");
        this.wallpaperFlagDialog = wallpaperFlagDialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_attention, viewGroup, false);
        // Views are checked in order, checkbox first and then positiveButton; i holds the ID under
        // check, so the thrown message names the first one missing.
        int i = R.id.checkbox;
        CheckBoxView button = (CheckBoxView) ViewBindings.findChildViewById(inflate, R.id.checkbox);
        if (button != null) {
            i = R.id.positiveButton;
            ButtonView buttonView = (ButtonView) ViewBindings.findChildViewById(inflate, R.id.positiveButton);
            if (buttonView != null) {
                LinearLayout linearLayout = (LinearLayout) inflate;
                this.binding = new CheckBoxRowBinding(linearLayout, button, buttonView);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                return linearLayout;
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The binding's actionButton field receives the handler; binding is already set here
        // because onCreateView runs before onViewCreated.
        binding.actionButton.setOnClickListener(new ClickHandler(0, this));
    }

    @Override
    public void onDestroyView() {
        // Dropped so that no view is referenced after the view is destroyed; binding must not be
        // read again until onCreateView runs.
        this.binding = null;
        super.onDestroyView();
    }
}
