/*
 * Holds the single int "type" navigation argument for the clear-memory dialog, with value equality
 * on that int.
 */
package app.listeners;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class ClearMemoryDialogFragmentArgs implements NavArgs {
    public final int type;

    public ClearMemoryDialogFragmentArgs() {
        this(0);
    }

    public ClearMemoryDialogFragmentArgs(int type) {
        this.type = type;
    }

    public static final ClearMemoryDialogFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(ClearMemoryDialogFragmentArgs.class.getClassLoader());
        // A bundle without "type" yields 0, the same value as the no-argument constructor; an
        // empty bundle gives type=0.
        int type = bundle.containsKey("type") ? bundle.getInt("type") : 0;
        return new ClearMemoryDialogFragmentArgs(type);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality depends only on type, so two instances built with type 3 are equal and also
        // share a hash code.
        return (other instanceof ClearMemoryDialogFragmentArgs)
                && type == ((ClearMemoryDialogFragmentArgs) other).type;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(type);
    }

    @Override
    public final String toString() {
        return "ClearMemoryDialogFragmentArgs(type=" + type + ')';
    }
}
