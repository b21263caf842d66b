/*
 * Shows a confirmation dialog about leaving collection creation, with positive and negative
 * buttons. The dialog does not own its ItemViewModel. The viewModel lazy resolves the navigation
 * back stack entry for create_collection and takes the store, factory and extras from that entry,
 * so the dialog shares one instance with whatever else is scoped to that entry. navArgs reads
 * typed arguments from the fragment's arguments through ArgumentsProducer. The title switches to
 * an edit wording when the shared view model already holds items.
 */
package com.ralvovel.walltime.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavArgsLazy;
import androidx.viewbinding.ViewBindings;

import app.adapters.DialogClickListener;
import app.adapters.NavClickListener;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonView;

import app.databinding.CancelCreationDialogBinding;

import app.listeners.BaseDialogFragment;
import app.listeners.CancelCreationDialogFragmentArgs;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import viewmodels.collections.ItemViewModel;

public final class CancelCreationDialogFragment extends BaseDialogFragment {

    public static final int DEFAULT_MODE = 0;

    public CancelCreationDialogBinding binding;
    /**
     * Lazy: the arguments are read only on first access, and that access throws if the fragment
     * has no arguments.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(CancelCreationDialogFragmentArgs.class), new ArgumentsProducer(this));
    public final Lazy viewModel;
    {
        // Wrapped in a lazy so the back stack lookup happens once, on first use, and the three
        // producers below share that single entry. That first use needs create_collection on the
        // back stack, because NavController.getBackStackEntry throws otherwise.
        Lazy createGraphBackStackEntry = LazyKt.lazy(new CreateCollectionEntryProducer(this));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ItemViewModel.class), new ViewModelStoreProducer(createGraphBackStackEntry), new ViewModelExtrasProducer(createGraphBackStackEntry), new ViewModelFactoryProducer(createGraphBackStackEntry));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_cancel_created, viewGroup, false);
        // Five views are required; image and text are checked for presence but are not kept in the
        // binding. i names the first missing view in the exception.
        int i = R.id.image;
        ImageView button = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image);
        if (button != null) {
            i = R.id.negativeButton;
            ButtonView buttonView = (ButtonView) ViewBindings.findChildViewById(inflate, R.id.negativeButton);
            if (buttonView != null) {
                i = R.id.positiveButton;
                ButtonView buttonView2 = (ButtonView) ViewBindings.findChildViewById(inflate, R.id.positiveButton);
                if (buttonView2 != null) {
                    i = R.id.text;
                    TextView button2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.text);
                    if (button2 != null) {
                        i = R.id.title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                        if (textView != null) {
                            LinearLayout linearLayout = (LinearLayout) inflate;
                            this.binding = new CancelCreationDialogBinding(linearLayout, buttonView, buttonView2, textView);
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
        // The positive button gets a DialogClickListener and the negative button a
        // NavClickListener, each built with 1 and this fragment.
        binding.positiveButton.setOnClickListener(new DialogClickListener(1, this));
        binding.negativeButton.setOnClickListener(new NavClickListener(1, this));
        // Reading viewModel here triggers the back stack lookup if nothing has read it earlier. A
        // non-null items value swaps in the not_created_title_edit text; a null value keeps the
        // layout's title.
        if (((ItemViewModel)viewModel.getValue()).items.getValue() != null) {
            binding.title.setText(requireContext().getText(R.string.not_created_title_edit));
        }
    }

    @Override
    public void onDestroyView() {
        this.binding = null;
        super.onDestroyView();
    }
}
