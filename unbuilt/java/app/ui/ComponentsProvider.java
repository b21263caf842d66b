/*
 * Holds small unrelated helpers: a StringBuilder starter, int-to-name lookups for dialogs and
 * session states, and a ComponentRegistrarProvider that passes the registrar's components straight
 * through.
 */
package app.ui;

import com.google.firebase.components.ComponentRegistrar;

import components.ComponentRegistrarProvider;

import java.util.List;

public final class ComponentsProvider implements ComponentRegistrarProvider {

    public static StringBuilder stringBuilderOf(String s) {
        // append(String) writes the text "null" for a null s, so stringBuilderOf(null) holds
        // "null".
        return new StringBuilder().append(s);
    }

    // Only the values 1 and 2 have a name.
    public static String dialogName(int dialog) {
        if (dialog == 1) {
            return "subscription";
        }
        if (dialog != 2) {
            // throw null raises a NullPointerException, so any value other than 1 or 2, such as 0
            // or 3, fails here instead of returning a name.
            throw null;
        }
        return "editCollection";
    }

    // Names of the numbered states 1..8; any other value gives "null".
    public static String sessionStateName(int state) {
        if (state == 1) {
            return "UNINITIALIZED";
        }
        if (state == 2) {
            return "INITIALIZED";
        }
        if (state == 3) {
            return "GET_SURFACE";
        }
        if (state == 4) {
            return "OPENING";
        }
        if (state == 5) {
            return "OPENED";
        }
        if (state == 6) {
            return "CLOSED";
        }
        if (state == 7) {
            return "RELEASING";
        }
        if (state == 8) {
            return "RELEASED";
        }
        return "null";
    }

    @Override
    public List getComponents(ComponentRegistrar component) {
        // Returns the registrar's own list without filtering it.
        return component.getComponents();
    }
}
