/*
 * Holds a PackItemBinding for a RecyclerView row, using the binding's root as the item view and
 * keeping the binding for bind code.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PackItemBinding;

public final class SimpleHolder extends RecyclerView.ViewHolder {
    public final PackItemBinding binding;

    public SimpleHolder(PackItemBinding packItemBinding) {
        super(packItemBinding.root);
        binding = packItemBinding;
    }
}
