/*
 * Supplies the creation extras used when a ViewModel is built for the owner held in a shared lazy.
 * The first read of the lazy resolves the owner, and later reads reuse that same owner.
 */
package com.ralvovel.walltime.fragments.settings;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    /**
     * The value of this lazy is cast to ViewModelStoreOwner. The same lazy is also given to the
     * store and factory providers, so all three see one owner.
     */
    public final Lazy ownerLazy;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        ViewModelStoreOwner owner;
        owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
        // Falls back to CreationExtras.Empty when the owner has no default factory or reports no
        // extras, so the result is never null.
        return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
    }
}
