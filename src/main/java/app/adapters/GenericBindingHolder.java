/*
 * Holds a FrameTextBinding for a RecyclerView row, with the binding's root as the item view.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FrameTextBinding;

public final class GenericBindingHolder extends RecyclerView.ViewHolder {
    public final FrameTextBinding binding;

    public GenericBindingHolder(FrameTextBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
