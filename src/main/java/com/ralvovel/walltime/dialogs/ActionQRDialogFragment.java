/*
 * Shows a confirmation dialog with a title, a subtitle, a cancel button and an action button,
 * whose texts depend on an integer mode chosen when the dialog is shown. Callers pass a listener
 * to the constructor and call showIn, which stores the mode before calling show so that
 * onViewCreated can pick the strings. onCreateView inflates the layout and builds the binding, and
 * onViewCreated fills in the text and attaches the click listeners. showProgress swaps the action
 * button for a spinner and locks the dialog open. The binding lives only between onCreateView and
 * onDestroyView.
 */
package com.ralvovel.walltime.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonView;

import app.databinding.ActionQRDialogBinding;

import app.listeners.ActionQRCancelClickListener;
import app.listeners.BaseDialogFragment;
import app.listeners.PasswordVisibilityClickListener;

import kotlin.jvm.internal.Intrinsics;

import listeners.ActionListener;

public final class ActionQRDialogFragment extends BaseDialogFragment {

    public static final int DEFAULT_MODE = 0;

    public final ActionListener clickListener;
    public ActionQRDialogBinding binding;
    /**
     * Kept only in memory, not in any bundle, so onViewCreated sees only the value showIn set on
     * this instance.
     */
    public int mode;

    /**
     * Used by the framework to re-create a shown dialog after a rotation or a restored process. The
     * listener is not saved, so onCreate closes that copy at once.
     */
    public ActionQRDialogFragment() {
        this.clickListener = null;
    }

    public ActionQRDialogFragment(ActionListener clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = clickListener;
    }

    /**
     * Use this instead of calling show directly whenever a mode other than 0 is wanted, because
     * mode is read later in onViewCreated.
     */
    public final void showIn(FragmentManager fragment, String str, int i) {
        this.mode = i;
        show(fragment, str);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the framework re-created this fragment, and its mode has fallen
        // back to 0, so the copy is closed instead of shown.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_qr_action, viewGroup, false);
        // i tracks the ID being looked up, so if a lookup returns null the exception below names
        // the first missing view. For example, a layout without the progress bar fails with i
        // equal to R.id.progress.
        int i = R.id.negativeButton;
        ButtonView buttonView = (ButtonView) ViewBindings.findChildViewById(inflate, R.id.negativeButton);
        if (buttonView != null) {
            i = R.id.positiveButton;
            ButtonView buttonView2 = (ButtonView) ViewBindings.findChildViewById(inflate, R.id.positiveButton);
            if (buttonView2 != null) {
                i = R.id.progress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progress);
                if (progressBar != null) {
                    i = R.id.subtitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.subtitle);
                    if (textView != null) {
                        i = R.id.title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                        if (textView2 != null) {
                            LinearLayout linearLayout = (LinearLayout) inflate;
                            this.binding = new ActionQRDialogBinding(linearLayout, buttonView, buttonView2, progressBar, textView, textView2);
                            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                            return linearLayout;
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Modes 0 to 3 each set all four texts; any other value leaves the texts from the layout
        // unchanged.
        switch (mode) {
            case 0: {
                binding.title.setText(getString(R.string.dialog_qr_cancel_title));
                binding.subtitle.setText(getString(R.string.dialog_qr_cancel_subtitle));
                binding.negativeButton.setText(getString(R.string.button_cancel));
                binding.positiveButton.setText(getString(R.string.button_canceling));
            } break;
            case 1: {
                binding.title.setText(getString(R.string.dialog_qr_double_name_title));
                binding.subtitle.setText(getString(R.string.dialog_qr_double_name_subtitle));
                binding.negativeButton.setText(getString(R.string.button_cancel));
                binding.positiveButton.setText(getString(R.string.button_qr_replace));
            } break;
            case 2: {
                binding.title.setText(getString(R.string.dialog_qr_delete_title));
                binding.subtitle.setText(getString(R.string.dialog_qr_delete_subtitle));
                binding.negativeButton.setText(getString(R.string.button_cancel));
                binding.positiveButton.setText(getString(R.string.button_delete));
            } break;
            case 3: {
                binding.title.setText(getString(R.string.dialog_remove_wallpaper_collection_title));
                binding.subtitle.setText(getString(R.string.dialog_remove_wallpaper_collection_subtitle));
                binding.negativeButton.setText(getString(R.string.button_cancel));
                binding.positiveButton.setText(getString(R.string.button_delete));
            } break;
        }
        // Both listeners receive this fragment; the negative one is also built with a first
        // argument of 0.
        binding.negativeButton.setOnClickListener(new PasswordVisibilityClickListener(0, this));
        binding.positiveButton.setOnClickListener(new ActionQRCancelClickListener(this));
    }

    /**
     * Call this only while the dialog and its view exist: requireDialog throws when there is no
     * dialog, and binding is null after onDestroyView. Once it is called, a back press or an
     * outside touch no longer closes the dialog, and nothing here restores that.
     */
    public final void showProgress() {
        requireDialog().setCanceledOnTouchOutside(false);
        requireDialog().setCancelable(false);
        binding.positiveButton.setVisibility(View.GONE);
        binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Cleared so the fragment holds no view references between onDestroyView and a later
        // onCreateView.
        this.binding = null;
        super.onDestroyView();
    }
}
