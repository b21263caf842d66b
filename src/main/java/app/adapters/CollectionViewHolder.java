/*
 * Holds one collection card, whose binding may be either the expanded or the collapsed layout,
 * plus the callback its click listeners report to. Two bind methods switch the card into its
 * selection state or its preview state by making views visible and writing the collection's text
 * into both the title and its shadow. Any other binding type is left unchanged by both methods.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovel.walltime.entities.collections.CollectionEventEntity;

import app.databinding.CollapsedCardBinding;
import app.databinding.ExpandedCardBinding;
import app.listeners.CardClickListener;
import androidx.viewbinding.ViewBinding;

public final class CollectionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Typed as the base ViewBinding so one holder class serves both card layouts; callers test it
     * with instanceof before touching views.
     */
    public final ViewBinding binding;
    public final CardClickListener callback;

    public CollectionViewHolder(ViewBinding bindingRoot, CardClickListener cardClickListener) {
        super(bindingRoot.getRoot());
        this.binding = bindingRoot;
        this.callback = cardClickListener;
    }

    /**
     * Shows content, frame and controls plus one of the two icons chosen by isSelected; it only
     * sets views to VISIBLE, so the other icon keeps whatever visibility it already had.
     */
    public final void bindSelectionState(CollectionEventEntity collection) {
        ViewBinding bindingRoot = this.binding;
        if (bindingRoot instanceof ExpandedCardBinding) {
            ExpandedCardBinding expandedCardBinding = (ExpandedCardBinding) bindingRoot;
            expandedCardBinding.content.setVisibility(0);
            expandedCardBinding.frame.setVisibility(0);
            expandedCardBinding.controls.setVisibility(0);
            // The same text goes to both title views so the shadow always matches the title.
            expandedCardBinding.titleText.setText(collection.getText());
            expandedCardBinding.titleShadow.setText(collection.getText());
            (collection.isSelected() ? expandedCardBinding.selectedIcon : expandedCardBinding.unselectedIcon).setVisibility(0);
            return;
        }
        if (bindingRoot instanceof CollapsedCardBinding) {
            CollapsedCardBinding collapsedCardBinding = (CollapsedCardBinding) bindingRoot;
            collapsedCardBinding.content.setVisibility(0);
            collapsedCardBinding.frame.setVisibility(0);
            collapsedCardBinding.controls.setVisibility(0);
            collapsedCardBinding.titleText.setText(collection.getText());
            collapsedCardBinding.titleShadow.setText(collection.getText());
            (collection.isSelected() ? collapsedCardBinding.selectedIcon : collapsedCardBinding.unselectedIcon).setVisibility(0);
        }
    }

    /**
     * Unlike bindSelectionState, this reveals the preview view and its indicator instead of the
     * controls, and shows no selection icon.
     */
    public final void bindPreview(CollectionEventEntity collection) {
        ViewBinding bindingRoot = this.binding;
        if (bindingRoot instanceof ExpandedCardBinding) {
            ExpandedCardBinding expandedCardBinding = (ExpandedCardBinding) bindingRoot;
            expandedCardBinding.content.setVisibility(0);
            expandedCardBinding.frame.setVisibility(0);
            expandedCardBinding.previewView.setVisibility(0);
            expandedCardBinding.previewIndicator.setVisibility(0);
            expandedCardBinding.titleText.setText(collection.getText());
            expandedCardBinding.titleShadow.setText(collection.getText());
            return;
        }
        if (bindingRoot instanceof CollapsedCardBinding) {
            CollapsedCardBinding collapsedCardBinding = (CollapsedCardBinding) bindingRoot;
            collapsedCardBinding.content.setVisibility(0);
            collapsedCardBinding.frame.setVisibility(0);
            collapsedCardBinding.previewView.setVisibility(0);
            collapsedCardBinding.previewIndicator.setVisibility(0);
            collapsedCardBinding.titleText.setText(collection.getText());
            collapsedCardBinding.titleShadow.setText(collection.getText());
        }
    }
}
