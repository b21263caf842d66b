/*
 * Holds a DualCardBinding for a RecyclerView row, using the binding's root as the item view and
 * keeping the binding for bind code.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DualCardBinding;

public final class RowHolder extends RecyclerView.ViewHolder {
    public final DualCardBinding binding;

    public RowHolder(DualCardBinding dualCardBinding) {
        super(dualCardBinding.root);
        binding = dualCardBinding;
    }
}
