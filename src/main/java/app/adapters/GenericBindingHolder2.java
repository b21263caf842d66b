/*
 * Holds an ItemBinding for a RecyclerView row, passing its root view up as the item view.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemBinding;

public final class GenericBindingHolder2 extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public GenericBindingHolder2(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
