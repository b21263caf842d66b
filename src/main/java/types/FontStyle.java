package types;

/**
 * Font weight of the app's text views; the XML attribute fontType holds the ordinal.
 */
public enum FontStyle {
    /**
     * fontType in XML holds the ordinal, so keep this order and add new weights at the end.
     */
    SEMI_BOLD,
    MEDIUM
}
