/*
 * Calls the wrapped fragment provider and casts the result to ViewModelStoreOwner, which gives a
 * lazy owner its value. A result that is not an owner throws ClassCastException.
 */
package app.store2;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class StoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;
    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerProvider.invoke();
    }

    public StoreOwnerProvider(StoreFragmentProvider storeFragmentProvider) {
        super(0);
        this.ownerProvider = storeFragmentProvider;
    }
}
