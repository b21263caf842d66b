/*
 * Carries the boolean ads navigation argument for the main screen, read from a Bundle. It defaults
 * to false when the key is missing or the no-argument constructor is used. Equality compares only
 * ads.
 */
package app.screens;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class MainScreenFragmentArgs implements NavArgs {
    public final boolean ads;

    public MainScreenFragmentArgs() {
        this(false);
    }

    public static final MainScreenFragmentArgs fromBundle(Bundle bundle) {
        // Setting the class loader first lets the Bundle unparcel with this app's classes before
        // the lookup.
        bundle.setClassLoader(MainScreenFragmentArgs.class.getClassLoader());
        return new MainScreenFragmentArgs(bundle.containsKey("ads") ? bundle.getBoolean("ads") : false);
    }

    public MainScreenFragmentArgs(boolean ads) {
        this.ads = ads;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainScreenFragmentArgs)) {
            return false;
        }
        return this.ads == ((MainScreenFragmentArgs) obj).ads;
    }

    public final int hashCode() {
        // The hash is 1 for true and 0 for false, matching equals.
        boolean ads = this.ads;
        if (ads) {
            return 1;
        }
        return ads ? 1 : 0;
    }

    public final String toString() {
        return "MainScreenFragmentArgs(ads=" + this.ads + ")";
    }
}
