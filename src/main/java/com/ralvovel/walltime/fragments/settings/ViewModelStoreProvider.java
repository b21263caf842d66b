/*
 * Returns the ViewModelStore of the owner held by the shared lazy; the view model lazy keeps and
 * looks up its instance there.
 */
package com.ralvovel.walltime.fragments.settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Lazy ownerLazy;

    public ViewModelStoreProvider(@NonNull Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @NonNull
    @Override
    public Object invoke() {
        // Whichever provider is invoked first resolves the owner, and later calls reuse it, so the
        // store always belongs to the same owner.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        ViewModelStore store = owner.getViewModelStore();
        return store;
    }
}
