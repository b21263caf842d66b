package listeners;

/**
 * Owner of an ActionQRDialogFragment: told when its positive button (confirm) or its negative
 * button (dismiss) is pressed.
 */
public interface ActionListener {
    void onActionConfirmed();

    /**
     * Separate from confirm, so the owner can tell a refusal from an approval.
     */
    void onActionDismissed();
}
