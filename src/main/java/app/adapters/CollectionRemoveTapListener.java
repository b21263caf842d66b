/*
 * Forwards a remove tap on a collection card to the holder's callback, tagged REMOVE and carrying
 * the entity captured when the listener was made.
 */
package app.adapters;

import android.view.View;

import com.ralvovel.walltime.entities.collections.CollectionEventEntity;

import app.listeners.CardClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionRemoveTapListener implements View.OnClickListener {
    public final CollectionViewHolder owner;
    public final CollectionEventEntity collection;

    public CollectionRemoveTapListener(CollectionViewHolder collectionViewHolder, CollectionEventEntity collectionEventEntity) {
        this.owner = collectionViewHolder;
        this.collection = collectionEventEntity;
    }

    @Override
    public final void onClick(View view) {
        CollectionViewHolder collectionViewHolder = this.owner;
        // The captured references are null-checked at click time, so a listener built with a null
        // holder or entity fails only when tapped.
        Intrinsics.checkNotNullParameter(collectionViewHolder, "this$0");
        CollectionEventEntity collectionEventEntity = this.collection;
        Intrinsics.checkNotNullParameter(collectionEventEntity, "$collection");
        collectionViewHolder.callback.onCardClick(collectionEventEntity, CardClickListener.Action.REMOVE);
    }
}
