/*
 * Returns the view-model store of the owner held in the lazy value, resolving that owner on first
 * use. In PackListFragment the owner is the fragment itself, so the view model is scoped to the
 * fragment rather than to its activity.
 */
package app.store2;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelStore extends Lambda implements Function0 {
    public final Lazy lazyOwner;
    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }

    public OwnerViewModelStore(Lazy lazy) {
        super(0);
        this.lazyOwner = lazy;
    }
}
