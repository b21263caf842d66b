/*
 * Handles a long press on a collection card, and acts only while the adapter's selectedPosition is
 * -1; otherwise it shows the download-pack error alert. It hides the overlays of the card selected
 * earlier unless selection mode is on, then records the pressed holder as the adapter's
 * selectedHolder. Next it binds selection state, shows the alert or binds a preview, depending on
 * whether the item's file can be read. Finally it launches ThumbnailClickDelayContinuation with
 * the card's binding and position.
 */
package app.adapters;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;

import com.ralvovel.walltime.entities.collections.CollectionEventEntity;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.databinding.CollapsedCardBinding;
import app.databinding.ExpandedCardBinding;
import app.ui.AlertMessages;

public final class CollapsedCardLongClickListener implements View.OnLongClickListener {
    public final CollectionAdapter adapter;
    public final FragmentActivity activity;
    public final CollectionViewHolder holder;
    public final CollectionEventEntity item;
    /**
     * Adapter position captured when the listener was made, and passed on to the delayed
     * continuation.
     */
    public final int position;
    public final ViewBinding view;

    public CollapsedCardLongClickListener(CollectionAdapter collectionAdapter, CollectionViewHolder collectionViewHolder, CollectionEventEntity collectionEventEntity, FragmentActivity fragmentActivity, ViewBinding layoutBinding, int i) {
        this.adapter = collectionAdapter;
        this.holder = collectionViewHolder;
        this.item = collectionEventEntity;
        this.activity = fragmentActivity;
        this.view = layoutBinding;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.position;
        CollectionAdapter collectionAdapter = this.adapter;
        CollectionViewHolder collectionViewHolder = this.holder;
        CollectionEventEntity collectionEventEntity = this.item;
        FragmentActivity fragmentActivity = this.activity;
        ViewBinding binding = this.view;
        // The progress receivers reset this to -1 when a download ends, so a long press during a
        // download falls to the else branch.
        if (collectionAdapter.selectedPosition == -1) {
            CollectionViewHolder collectionViewHolder2 = collectionAdapter.selectedHolder;
            // The earlier card's overlays are hidden only when that card exists and selection mode
            // is off.
            if (!(collectionViewHolder2 == null || collectionAdapter.selectionMode)) {
                ViewBinding selectedBinding = collectionViewHolder2.binding;
                if (selectedBinding instanceof ExpandedCardBinding) {
                    ExpandedCardBinding expandedCardBinding = (ExpandedCardBinding) selectedBinding;
                    // 4 is View.INVISIBLE, so these views keep their layout space.
                    expandedCardBinding.content.setVisibility(4);
                    expandedCardBinding.frame.setVisibility(4);
                    expandedCardBinding.controls.setVisibility(4);
                    expandedCardBinding.previewView.setVisibility(4);
                } else if (selectedBinding instanceof CollapsedCardBinding) {
                    CollapsedCardBinding collapsedCardBinding = (CollapsedCardBinding) selectedBinding;
                    collapsedCardBinding.content.setVisibility(4);
                    collapsedCardBinding.frame.setVisibility(4);
                    collapsedCardBinding.controls.setVisibility(4);
                    collapsedCardBinding.previewView.setVisibility(4);
                }
            }
            // Stored before binding so that the next long press finds this card to hide.
            collectionAdapter.selectedHolder = collectionViewHolder;
            // A readable file selects the card. An unreadable one shows the alert in selection
            // mode and a preview otherwise.
            if (new File(collectionEventEntity.getPath()).canRead()) {
                collectionViewHolder.bindSelectionState(collectionEventEntity);
            } else if (collectionAdapter.selectionMode) {
                AlertMessages.showDownloadPackErrorAlert(fragmentActivity);
            } else {
                collectionViewHolder.bindPreview(collectionEventEntity);
            }
            // runs the delayed click handling in the activity's lifecycle scope
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragmentActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThumbnailClickDelayContinuation(binding, i, collectionAdapter, collectionViewHolder));
        } else {
            AlertMessages.showDownloadPackErrorAlert(fragmentActivity);
        }
        // Returning true consumes the long press.
        return true;
    }
}
