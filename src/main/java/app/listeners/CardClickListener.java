package app.listeners;

import com.ralvovel.walltime.entities.collections.CollectionEventEntity;

/**
 * Receives the taps on a collection card. The order of Action is the order the screens dispatch on
 * (open, start, stop, remove, download).
 */
public interface CardClickListener {

    /**
     * Called with the card's collection and the Action of the part that was tapped.
     */
    void onCardClick(CollectionEventEntity model, Action action);

    enum Action {
        BODY,
        START,
        STOP,
        REMOVE,
        DOWNLOAD
    }
}
