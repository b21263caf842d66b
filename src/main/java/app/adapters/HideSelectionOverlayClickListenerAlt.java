/*
 * On click, sets a card's content, frame, controls and preview views to INVISIBLE, but only when
 * the position given at construction differs from the adapter's selectedPosition at that moment.
 * The binding is read from the holder and checked against the expanded and collapsed layouts, so
 * either kind of card works.
 */
package app.adapters;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import app.databinding.CollapsedCardBinding;
import app.databinding.ExpandedCardBinding;

public final class HideSelectionOverlayClickListenerAlt implements View.OnClickListener {
    public final CollectionAdapter adapter;
    public final CollectionViewHolder holder;
    public final int position;

    public HideSelectionOverlayClickListenerAlt(int i, CollectionAdapter collectionAdapter, CollectionViewHolder collectionViewHolder) {
        this.position = i;
        this.adapter = collectionAdapter;
        this.holder = collectionViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Example: selectedPosition -1 with a captured position 0 hides the overlay; a captured
        // position equal to selectedPosition is a no-op.
        if (this.position != this.adapter.selectedPosition) {
            CollectionViewHolder collectionViewHolder = this.holder;
            ViewBinding binding = collectionViewHolder.binding;
            // Any binding that is neither layout is left alone.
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
