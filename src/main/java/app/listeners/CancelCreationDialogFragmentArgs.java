/*
 * Holds the two navigation arguments of a cancel-creation dialog, a card flag and an optional
 * state string, and rebuilds them from a Bundle. Equality, hashing and the text form all use both
 * fields, so two instances read from identical bundles compare equal.
 */
package app.listeners;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class CancelCreationDialogFragmentArgs implements NavArgs {
    public final boolean isCard;
    public final String state;

    /**
     * The no-argument form gives the same values fromBundle returns for an empty bundle: state
     * null and isCard false.
     */
    public CancelCreationDialogFragmentArgs() {
        this(null, false);
    }

    public CancelCreationDialogFragmentArgs(String state, boolean isCard) {
        this.isCard = isCard;
        this.state = state;
    }

    public static final CancelCreationDialogFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read. A key that is absent falls back to false or
        // null instead of failing.
        bundle.setClassLoader(CancelCreationDialogFragmentArgs.class.getClassLoader());
        boolean isCard = bundle.containsKey("isCard") ? bundle.getBoolean("isCard") : false;
        String state = bundle.containsKey("state") ? bundle.getString("state") : null;
        return new CancelCreationDialogFragmentArgs(state, isCard);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CancelCreationDialogFragmentArgs)) {
            return false;
        }
        CancelCreationDialogFragmentArgs cancelCreationDialogFragmentArgs = (CancelCreationDialogFragmentArgs) obj;
        return this.isCard == cancelCreationDialogFragmentArgs.isCard && Intrinsics.areEqual(this.state, cancelCreationDialogFragmentArgs.state);
    }

    @Override
    public int hashCode() {
        // Example: isCard true with a null state gives 1 * 31 + 0 = 31, and isCard false with
        // state "x" gives 0 + 120.
        int isCardHash = this.isCard ? 1 : 0;
        int result = isCardHash * 31;
        String str = this.state;
        return result + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return "CancelCreationDialogFragmentArgs(isCard=" + this.isCard + ", state=" + this.state + ")";
    }
}
