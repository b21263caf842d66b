/*
 * Click handler that makes a card's content, frame, controls and preview views invisible, unless
 * its captured position equals the adapter's current selectedPosition. The holder and position are
 * fixed at construction. The layout type is checked at click time, so one class serves both
 * expanded and collapsed cards.
 */
package app.adapters;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import app.databinding.CollapsedCardBinding;
import app.databinding.ExpandedCardBinding;

public final class HideSelectionOverlayClickListener implements View.OnClickListener {
    public final CollectionAdapter adapter;
    public final CollectionViewHolder holder;
    public final int position;

    public HideSelectionOverlayClickListener(int i, CollectionAdapter collectionAdapter, CollectionViewHolder collectionViewHolder) {
        this.position = i;
        this.adapter = collectionAdapter;
        this.holder = collectionViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // With selectedPosition 5, a listener made for position 2 hides its card, while the one
        // for position 5 leaves it visible.
        if (this.position != this.adapter.selectedPosition) {
            CollectionViewHolder collectionViewHolder = this.holder;
            ViewBinding binding = collectionViewHolder.binding;
            // Bindings of any other type stay unchanged.
            if (binding instanceof ExpandedCardBinding) {
                ExpandedCardBinding expandedCardBinding = (ExpandedCardBinding) binding;
                expandedCardBinding.content.setVisibility(4);
                expandedCardBinding.frame.setVisibility(4);
                expandedCardBinding.controls.setVisibility(4);
                expandedCardBinding.previewView.setVisibility(4);
            } else if (binding instanceof CollapsedCardBinding) {
                CollapsedCardBinding collapsedCardBinding = (CollapsedCardBinding) binding;
                collapsedCardBinding.content.setVisibility(4);
                collapsedCardBinding.frame.setVisibility(4);
                collapsedCardBinding.controls.setVisibility(4);
                collapsedCardBinding.previewView.setVisibility(4);
            }
        }
    }
}
