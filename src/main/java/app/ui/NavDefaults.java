package app.ui;

import com.ralvovel.walltime.R;

import androidx.navigation.NavOptions;

/**
 * Holds the navigation options shared by screens that don't set their own transitions.
 */
public final class NavDefaults {

    // No single-top, no state restore, no pop-up destination (-1); default slide animations.
    public static NavOptions defaultNavOptions() {
        return new NavOptions(false, false, -1, false, false, R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim,
                R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim);
    }
}
