/*
 * Holds a ButtonCardBinding for a RecyclerView row and registers its root view as the item view.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ButtonCardBinding;

public final class GenericBindingHolder3 extends RecyclerView.ViewHolder {
    public final ButtonCardBinding binding;

    public GenericBindingHolder3(ButtonCardBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
