/*
 * Holds a ChipCardBinding for a RecyclerView row, using the binding's root as the item view and
 * keeping the binding for bind code.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ChipCardBinding;

public final class GenericHolder extends RecyclerView.ViewHolder {
    public GenericHolder(ChipCardBinding chipCardBinding) {
        super(chipCardBinding.root);
        binding = chipCardBinding;
    }

    public final ChipCardBinding binding;
}
