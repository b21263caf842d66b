/*
 * Returns the ViewModelStore of the shared owner lazy; the first read resolves the owner, and that
 * same owner then serves the extras and factory producers.
 */
package com.ralvovel.walltime.fragments;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LibraryFragment$OwnerViewModelStore extends Lambda implements Function0 {

    public final Lazy owner;

    public LibraryFragment$OwnerViewModelStore(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
        // A null store fails here with a NullPointerException naming the expression.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
