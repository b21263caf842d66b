/*
 * Supplies the ViewModelStore for a lazily created view model from the owner value that
 * FragmentViewModelLazyKt.a returns for ownerLazy, so the view model is kept in that owner's
 * store.
 */
package com.ralvovel.walltime.fragments.settings;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public ViewModelStoreProvider(final Lazy ownerLazy) {
        super(0);

        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        final var owner = FragmentViewModelLazyKt.a(this.ownerLazy);
        final var store = owner.getViewModelStore();
        // Throws if the owner reports a null store rather than passing null on.
        Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");

        return store;
    }
}
