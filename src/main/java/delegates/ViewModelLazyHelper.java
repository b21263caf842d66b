package delegates;

import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;

/**
 * Resolves the lazily looked-up back stack entry whose store, extras and factory scope a view model
 * to a navigation graph (the same step navGraphViewModels takes).
 */
public final class ViewModelLazyHelper {

    private ViewModelLazyHelper() {
    }

    /**
     * getValue runs the lookup now. The cast throws unless the lazy yields a NavBackStackEntry.
     */
    public static NavBackStackEntry from(Lazy backStackEntry) {
        return (NavBackStackEntry) backStackEntry.getValue();
    }
}
