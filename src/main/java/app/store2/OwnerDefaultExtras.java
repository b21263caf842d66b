/*
 * Resolves creation extras for a view model from a lazily obtained owner. The owner's default
 * extras are used when it offers them, and the empty extras otherwise. Reading the lazy value here
 * triggers the owner lookup on the first call.
 */
package app.store2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class OwnerDefaultExtras extends Lambda implements Function0 {
    public final Lazy lazyOwner;
    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyOwner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras extras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
        // CreationExtras.Empty is the fallback when the owner has no default factory or returns
        // null, so the result is never null.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }

    public OwnerDefaultExtras(Lazy lazy) {
        super(0);
        this.lazyOwner = lazy;
    }
}
