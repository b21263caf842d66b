package listeners;

/**
 * Told which entry of an action sheet was picked (the preview's sheet: 0 edit, 1 share by QR,
 * 2 delete, 3 publish).
 */
public interface ItemActionListener {
    /**
     * position counts entries from 0, in the order the sheet lists them.
     */
    void onItemAction(int position);
}
