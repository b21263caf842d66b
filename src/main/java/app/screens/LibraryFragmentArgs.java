/*
 * Navigation arguments for the library screen, holding one optional ads flag.
 */
package app.screens;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryFragmentArgs implements NavArgs {
    public final boolean ads;

    public LibraryFragmentArgs() {
        this(false);
    }

    public LibraryFragmentArgs(boolean z) {
        this.ads = z;
    }

    public static final LibraryFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(LibraryFragmentArgs.class.getClassLoader());
        // A missing "ads" key falls back to false, so an empty bundle yields ads=false instead of
        // an error.
        boolean ads = bundle.containsKey("ads") ? bundle.getBoolean("ads") : false;
        return new LibraryFragmentArgs(ads);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LibraryFragmentArgs)) {
            return false;
        }
        return this.ads == ((LibraryFragmentArgs) other).ads;
    }

    public final int hashCode() {
        // Returns 1 for true and 0 for false, matching equals on the single flag.
        boolean z = this.ads;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public final String toString() {
        return "LibraryFragmentArgs(ads=" + this.ads + ")";
    }
}
