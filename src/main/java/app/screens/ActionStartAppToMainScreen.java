/*
 * Navigation directions from the start screen to the main screen. They carry one ads flag, false
 * by default, delivered as the "ads" boolean argument.
 */
package app.screens;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ralvovel.walltime.R;

public final class ActionStartAppToMainScreen implements NavDirections {
    public final boolean ads;
    public final int actionId;

    public ActionStartAppToMainScreen() {
        this(false);
    }

    public ActionStartAppToMainScreen(boolean z) {
        this.ads = z;
        this.actionId = R.id.action_startAppFragment_to_mainScreenFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("ads", this.ads);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionStartAppToMainScreen)) {
            return false;
        }
        return this.ads == ((ActionStartAppToMainScreen) other).ads;
    }

    /**
     * Returns 1 for true and 0 for false, which agrees with equals comparing only the ads flag.
     */
    public final int hashCode() {
        boolean z = this.ads;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public final String toString() {
        return "ActionStartAppFragmentToMainScreenFragment(ads=" + this.ads + ")";
    }
}
