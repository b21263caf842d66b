package listeners;

import enums.DialogAction;

/**
 * Told by a dialog (start wallpaper, reset) that the lists it changed should be fetched again.
 */
public interface UpdateListener {
    /**
     * action names which lists the receiver should fetch again.
     */
    void onDialogAction(DialogAction action);
}
