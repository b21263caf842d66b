package enums;

/**
 * What a dialog asks its caller to refresh once it is done.
 */
public enum DialogAction {
    /**
     * One value per call. The receiver decides what each one refreshes.
     */
    UPDATE_LIBRARY,
    UPDATE_PERSONAL,
    UPDATE_COLLECTION,
    UPDATE_FRAGMENT,
    UPDATE_ALL
}
