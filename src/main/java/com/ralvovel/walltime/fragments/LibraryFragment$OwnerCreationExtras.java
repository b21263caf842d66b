/*
 * Yields creation extras for LibraryFragment's own view model, read from the lazily resolved owner
 * that the store and factory producers also use, so all three see one owner.
 */
package com.ralvovel.walltime.fragments;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LibraryFragment$OwnerCreationExtras extends Lambda implements Function0 {

    public final Lazy owner;

    public LibraryFragment$OwnerCreationExtras(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        ViewModelStoreOwner hasDefaultViewModelProviderFactory = (ViewModelStoreOwner) owner.getValue();
        // Only owners that also implement HasDefaultViewModelProviderFactory carry default extras;
        // any other owner gives null here.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory2 = hasDefaultViewModelProviderFactory instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) hasDefaultViewModelProviderFactory : null;
        CreationExtras defaultViewModelCreationExtras = null;
        if (hasDefaultViewModelProviderFactory2 != null) {
            defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory2.getDefaultViewModelCreationExtras();
        }
        // Missing owner extras become CreationExtras.Empty, so the factory always receives a
        // non-null extras object.
        return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
    }

}
