package app.adapters;

import android.view.View;

import app.databinding.ChipCardBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hides a personal card's actions again and drops the adapter's selection.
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
        Intrinsics.checkNotNullParameter(cardAdapter, "this$0");
        GenericHolder genericHolder = this.holder;
        Intrinsics.checkNotNullParameter(genericHolder, "$holder");
        ChipCardBinding chipCardBinding = genericHolder.binding;
        // The unselected mark is shown while the check mark, dim layer and actions are hidden,
        // without changing layout size.
        chipCardBinding.checkMark.setVisibility(4);
        chipCardBinding.overlay.setVisibility(4);
        chipCardBinding.unselectedMark.setVisibility(0);
        chipCardBinding.selectedOverlay.setVisibility(4);
        cardAdapter.selectedHolder = null;
    }
}
