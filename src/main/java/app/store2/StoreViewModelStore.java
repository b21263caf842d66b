/*
 * Returns the view-model store of the lazily resolved owner. The lazy value is read on every call,
 * but the owner is only resolved the first time.
 */
package app.store2;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class StoreViewModelStore extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
        // A null store fails here with NullPointerException instead of failing later at its point
        // of use.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }

    public StoreViewModelStore(Lazy lazy) {
        super(0);
        this.lazyOwner = lazy;
    }
}
