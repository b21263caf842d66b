/*
 * Handles a long press on a collection card by making it the adapter's selected card and revealing
 * its controls. If a position is already recorded as selected, an alert is shown and nothing else
 * changes. Otherwise the previously selected holder's panels are hidden, this holder is recorded,
 * and the card shows its selection controls when the collection's file is readable or a preview
 * otherwise. A coroutine on the activity's lifecycle scope then runs PageClickDelayContinuation
 * with the binding, position, adapter and holder.
 */
package app.adapters;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ralvovel.walltime.entities.collections.CollectionEventEntity;

import java.io.File;

import app.databinding.CollapsedCardBinding;
import app.databinding.ExpandedCardBinding;
import app.ui.AlertMessages;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.viewbinding.ViewBinding;

public final class CollectionLongClickListener implements View.OnLongClickListener {
    public final CollectionAdapter owner;
    public final CollectionViewHolder holder;
    public final CollectionEventEntity collection;
    public final FragmentActivity activity;
    public final ViewBinding view;
    public final int position;

    public CollectionLongClickListener(CollectionAdapter collectionAdapter, CollectionViewHolder collectionViewHolder, CollectionEventEntity collectionEventEntity, FragmentActivity fragmentActivity, ViewBinding bindingRoot, int i) {
        this.owner = collectionAdapter;
        this.holder = collectionViewHolder;
        this.collection = collectionEventEntity;
        this.activity = fragmentActivity;
        this.view = bindingRoot;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        View view2;
        final int i = this.position;
        CollectionAdapter collectionAdapter = this.owner;
        Intrinsics.checkNotNullParameter(collectionAdapter, "this$0");
        CollectionViewHolder collectionViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(collectionViewHolder, "$holder");
        CollectionEventEntity collectionEventEntity = this.collection;
        Intrinsics.checkNotNullParameter(collectionEventEntity, "$item");
        FragmentActivity fragmentActivity = this.activity;
        Intrinsics.checkNotNullParameter(fragmentActivity, "$activity");
        ViewBinding bindingRoot = this.view;
        Intrinsics.checkNotNullParameter(bindingRoot, "$view");
        // A selectedPosition of -1 means none is set; any other value blocks a new selection and
        // only shows the alert.
        if (collectionAdapter.selectedPosition != -1) {
            AlertMessages.showDownloadPackErrorAlert(fragmentActivity);
        } else {
            // In selection mode the old holder is left untouched, so its visible panels stay as
            // they are while this holder takes over the selectedHolder field.
            CollectionViewHolder collectionViewHolder2 = collectionAdapter.selectedHolder;
            // Hide the overlay of the previously selected card
            if (collectionViewHolder2 != null && !collectionAdapter.selectionMode) {
                ViewBinding bindingRoot2 = collectionViewHolder2.binding;
                // Both card layouts expose the same four views, so each branch hides them with
                // INVISIBLE, which keeps their space in the layout.
                if (bindingRoot2 instanceof ExpandedCardBinding) {
                    ExpandedCardBinding expandedCardBinding = (ExpandedCardBinding) bindingRoot2;
                    expandedCardBinding.content.setVisibility(4);
                    expandedCardBinding.frame.setVisibility(4);
                    expandedCardBinding.controls.setVisibility(4);
                    view2 = expandedCardBinding.previewView;
                    view2.setVisibility(4);
                } else if (bindingRoot2 instanceof CollapsedCardBinding) {
                    CollapsedCardBinding collapsedCardBinding = (CollapsedCardBinding) bindingRoot2;
                    collapsedCardBinding.content.setVisibility(4);
                    collapsedCardBinding.frame.setVisibility(4);
                    collapsedCardBinding.controls.setVisibility(4);
                    view2 = collapsedCardBinding.previewView;
                    view2.setVisibility(4);
                }
            }
            // Recorded before binding, so the next long press finds this holder as the one whose
            // panels it must hide.
            collectionAdapter.selectedHolder = collectionViewHolder;
            // Readability of the collection's path decides the branch: a readable file gets the
            // selection controls, while an unreadable one shows the alert in selection mode and a
            // preview otherwise.
            if (new File(collectionEventEntity.getPath()).canRead()) {
                collectionViewHolder.bindSelectionState(collectionEventEntity);
            } else if (collectionAdapter.selectionMode) {
                AlertMessages.showDownloadPackErrorAlert(fragmentActivity);
            } else {
                collectionViewHolder.bindPreview(collectionEventEntity);
            }
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragmentActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageClickDelayContinuation(bindingRoot, i, collectionAdapter, collectionViewHolder));
        }
        // Returning true marks the long press as consumed, so the view does not also run its click
        // listener when the finger lifts.
        return true;
    }
}
