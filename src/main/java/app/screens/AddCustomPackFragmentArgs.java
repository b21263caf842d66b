/*
 * Holds the single navigation argument number for the custom-pack screen. It is read from a Bundle
 * and defaults to 3 when the key is absent. Equality and hashing depend only on number, so two
 * instances with the same value are interchangeable.
 */
package app.screens;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class AddCustomPackFragmentArgs implements NavArgs {
    public final int number;

    public AddCustomPackFragmentArgs() {
        this(3);
    }

    public static final AddCustomPackFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before reading so the Bundle can unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(AddCustomPackFragmentArgs.class.getClassLoader());
        return new AddCustomPackFragmentArgs(bundle.containsKey("number") ? bundle.getInt("number") : 3);
    }

    public final String toString() {
        return "AddCustomPackFragmentArgs(number=" + this.number + ")";
    }

    public AddCustomPackFragmentArgs(int number) {
        this.number = number;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddCustomPackFragmentArgs)) {
            return false;
        }
        return this.number == ((AddCustomPackFragmentArgs) obj).number;
    }

    public final int hashCode() {
        // The int itself serves as the hash, e.g. number 3 hashes to 3, consistent with equals.
        return this.number;
    }
}
