/*
 * Passes each value observed from a LiveData to a stored Kotlin function. Both switch branches
 * invoke the callback with the value unchanged, so the value reaches it the same way whatever
 * selector holds.
 */
package app.screens;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class FragmentObserver implements Observer {
    public final int selector;
    public final Function1 callback;

    public FragmentObserver(int selector, Function1 callback) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        int selector = this.selector;
        Function1 callback = this.callback;
        switch (selector) {
            case 0:
                callback.invoke(obj);
                return;
            default:
                callback.invoke(obj);
                return;
        }
    }
}
