/*
 * Shows a dialog with a text input and two buttons. onCreateView requires the activate and cancel
 * buttons, the input field and the title, in that order. onViewCreated then sets the field's font
 * and gives each button its listener, and onDestroyView releases the binding.
 */
package com.ralvovel.walltime.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.databinding.PromoDialogBinding;
import handlers.ActivateClickListener;
import app.listeners.BaseDialogFragment;
import app.listeners.PromoQrClickListener;
import app.ui.FontLoader;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonView;

import androidx.viewbinding.ViewBindings;

public final class PromoDialogFragment extends BaseDialogFragment {
    public PromoDialogBinding binding;
    public static final int DEFAULT_STATE = 0;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_promo, container, false);
        // id follows each lookup, so the exception names the first missing view; for example, a
        // missing input field throws naming R.id.promoInput even if the title is also absent.
        int id = R.id.activate;
        ButtonView activate = ViewBindings.findChildViewById(view, R.id.activate);
        if (activate != null) {
            id = R.id.cancel;
            ButtonView cancel = ViewBindings.findChildViewById(view, R.id.cancel);
            if (cancel != null) {
                id = R.id.promoInput;
                EditText promoInput = ViewBindings.findChildViewById(view, R.id.promoInput);
                if (promoInput != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(view, R.id.title);
                    if (title != null) {
                        // The root is cast to LinearLayout, so the layout's top element must be
                        // one.
                        LinearLayout linearLayout = (LinearLayout) view;
                        binding = new PromoDialogBinding(
                            linearLayout,
                            activate,
                            cancel,
                            promoInput,
                            title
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
        // The semi_bold typeface is loaded for the current context and applied each time the view
        // is created, since every inflation starts from the layout's own font.
        binding.promoInput.setTypeface(FontLoader.getTypeface(requireContext(), "semi_bold"));
        // Activate gets tag 1 and cancel gets 0, each with this fragment, so the two listeners can
        // tell which button they serve.
        binding.activate.setOnClickListener(new ActivateClickListener(1, this));
        ((ButtonView)binding.cancel).setOnClickListener(new PromoQrClickListener(0, this));
    }

    @Override
    public void onDestroyView() {
        // Released before the superclass call so no view reference outlives the destroyed view.
        binding = null;
        super.onDestroyView();
    }
}
