package types;

/**
 * Look of the app's buttons (background and text colour); the XML attribute buttonType holds the
 * ordinal.
 */
public enum ButtonStyle {
    /**
     * Stored in XML by ordinal. Reordering or inserting entries changes existing layouts.
     */
    WHITE,
    RED,
    GREY,
    S_GREY,
    S_RED,
    TEAM_COLOR
}
