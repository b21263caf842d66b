/*
 * Pairs a SwitchableRootBinding with a view holder whose item view is the binding's root.
 */
package app.adapters;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SwitchableRootBinding;

public final class RelativeItemHolder extends RecyclerView.ViewHolder {
    public final SwitchableRootBinding binding;

    public RelativeItemHolder(SwitchableRootBinding switchableRootBinding) {
        // The cast fails if the root view is not a RelativeLayout.
        super((RelativeLayout) switchableRootBinding.rootView);
        this.binding = switchableRootBinding;
    }
}
