package listeners;

import enums.DialogAction;

/**
 * Told after a collection was removed or stopped: the stored path is read again and the lists
 * are fetched again.
 */
public interface DeleteListener {
    /**
     * action tells the receiver which lists to fetch again.
     */
    void onDeleted(DialogAction action);
}
