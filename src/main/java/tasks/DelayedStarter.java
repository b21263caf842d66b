package tasks;

import androidx.fragment.app.Fragment;

/**
 * Posted by the home screen 150 ms after its view is created: starts the fragment's postponed
 * enter transition, if one is postponed, once the first layout pass is done. kind is kept as the
 * caller passes it (the home screen passes 2).
 */
public final class DelayedStarter implements Runnable {
    public final int kind;
    public final Fragment fragment;

    public DelayedStarter(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The fragment can be removed during the 150 ms delay; then no transition is started.
        if (fragment.isAdded()) {
            fragment.startPostponedEnterTransition();
        }
    }
}
