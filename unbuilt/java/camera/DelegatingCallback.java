/*
 * Wraps one untyped target and implements four unrelated callback interfaces. Each method casts
 * the target to a different type: Uploader, Host, ValueCallback or CaptureSessionImpl. An instance
 * therefore works only through the interface whose method matches its target's real type, and any
 * other call throws ClassCastException.
 */
package camera;

import androidx.lifecycle.Observer;

import async.Operation;
import binding.Binder;
import binding.Host;
import binding.Registry;
import callback.FutureAdapter;
import functions.ValueCallback;
import sync.Guard;
import upload.Uploader;
import util.Preconditions;

public final class DelegatingCallback implements FutureAdapter.Resolver, Observer, Guard.CriticalSection, Binder.Callback {
    public final Object target;

    public DelegatingCallback(Object target) {
        this.target = target;
    }

    /**
     * Runs as the guard's critical section, resets the uploader's metrics store and has no value
     * to return.
     */
    @Override
    public Object execute() {
        ((Uploader) target).metricsStore.reset();
        return null;
    }

    @Override
    public void bind(Object obj, Host.Listener listener) {
        Host host = (Host) this.target;
        Operation future = (Operation) obj;

        // The host is registered before the listener is attached to the operation.
        Registry.INSTANCE.register(host);

        future.addListener(listener);
    }

    @Override
    public void onChanged(Object object) {
        ((ValueCallback) target).invoke(object);
    }

    @Override
    public java.lang.String attachCompleter(FutureAdapter.Completer completer) {
        CaptureSessionImpl session = (CaptureSessionImpl) target;
        // Holding the session lock makes the null check and the assignment one step, so two
        // concurrent release requests cannot both store a completer.
        synchronized (session.lock) {
            Preconditions.checkState("Release completer expected to be null", session.releaseCompleter == null);
            session.releaseCompleter = completer;
            // The returned text only labels the pending future and includes the session's toString
            // output.
            return "Release[session=" + session + "]";
        }
    }
}
