package app.adapters;

import android.view.View;

import app.databinding.ChipCardBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Clears the chosen image on a chip card and drops the adapter's selection.
 */
public final class ClearSelectionClickListener implements View.OnClickListener {
    public final GenericHolder holder;
    public final CardAdapter owner;

    public ClearSelectionClickListener(GenericHolder genericHolder, CardAdapter cardAdapter) {
        this.holder = genericHolder;
        this.owner = cardAdapter;
    }

    @Override
    public final void onClick(View view) {
        CardAdapter cardAdapter = this.owner;
        Intrinsics.f(cardAdapter, "this$0");
        GenericHolder genericHolder = this.holder;
        Intrinsics.f(genericHolder, "$holder");
        ChipCardBinding chipCardBinding = genericHolder.binding;
        // The hint is shown while label, thumbnail and remove button are hidden, without changing
        // layout size.
        chipCardBinding.selectedLabel.setVisibility(4);
        chipCardBinding.thumbnail.setVisibility(4);
        chipCardBinding.emptyHint.setVisibility(0);
        chipCardBinding.removeButton.setVisibility(4);
        cardAdapter.selectedHolder = null;
    }
}
