/*
 * Passes a body tap on a collection card to the callback of the holder it was built with, using
 * the BODY action and the collection captured at construction.
 */
package app.adapters;

import android.view.View;

import com.ralvovel.walltime.entities.collections.CollectionEventEntity;

import app.listeners.CardClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionBodyTapListener implements View.OnClickListener {
    public final CollectionViewHolder owner;
    public final CollectionEventEntity collection;

    public CollectionBodyTapListener(CollectionViewHolder collectionViewHolder, CollectionEventEntity collectionEventEntity) {
        this.owner = collectionViewHolder;
        this.collection = collectionEventEntity;
    }

    @Override
    public final void onClick(View view) {
        CollectionViewHolder collectionViewHolder = this.owner;
        Intrinsics.checkNotNullParameter(collectionViewHolder, "this$0");
        CollectionEventEntity collectionEventEntity = this.collection;
        Intrinsics.checkNotNullParameter(collectionEventEntity, "$collection");
        // The callback receives the captured entity itself, not one read back from the holder, so
        // it carries whatever item this listener was created for.
        collectionViewHolder.callback.onCardClick(collectionEventEntity, CardClickListener.Action.BODY);
    }
}
