package app.screens;

import androidx.lifecycle.Observer;

import callbacks.UnaryFunction;

public final class FragmentObserver implements Observer {
    public final int selector;
    public final UnaryFunction callback;

    public FragmentObserver(int selector, UnaryFunction callback) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        int selector = this.selector;
        UnaryFunction callback = this.callback;
        // Both selector values run the same code, so the selector does not change behaviour.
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
