/*
 * Returns the ViewModelStore of the owner held in the shared lazy, obtained through
 * FragmentViewModelLazyKt.a. The ViewModel is stored in and looked up from this store, so on the
 * FAQ screen it lives as long as the fragment's store does.
 */
package com.ralvovel.walltime.fragments.settings;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    public final Lazy ownerLazy;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStoreOwner owner;
        owner = FragmentViewModelLazyKt.a(this.ownerLazy);
        ViewModelStore viewModelStore = owner.getViewModelStore();
        // Throws if the owner reports a null store.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
