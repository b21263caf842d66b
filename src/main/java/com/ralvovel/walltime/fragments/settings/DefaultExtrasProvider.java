/*
 * Supplies CreationExtras to a view model lazy by reading the shared owner lazy. It takes the
 * owner's default creation extras when the owner implements HasDefaultViewModelProviderFactory,
 * and otherwise returns CreationExtras.Empty.
 */
package com.ralvovel.walltime.fragments.settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultExtrasProvider extends Lambda implements Function0 {

    public final Lazy ownerLazy;

    public DefaultExtrasProvider(@NonNull Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @NonNull
    @Override
    public Object invoke() {

        // Reading ownerLazy here may run the owner provider for the first time; the resolved value
        // is shared with the other providers built on the same lazy.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();

        boolean isOwnerWithDefaultFactory = owner instanceof HasDefaultViewModelProviderFactory;

        HasDefaultViewModelProviderFactory factoryOwner = isOwnerWithDefaultFactory
                ? (HasDefaultViewModelProviderFactory) owner
                : null;

        CreationExtras extras = factoryOwner != null
                ? factoryOwner.getDefaultViewModelCreationExtras()
                : null;

        // A missing factory owner and null extras both fall back to the empty extras, so the
        // result is never null.
        if (extras == null) {
            extras = CreationExtras.Empty.INSTANCE;
        }

        return extras;
    }
}
