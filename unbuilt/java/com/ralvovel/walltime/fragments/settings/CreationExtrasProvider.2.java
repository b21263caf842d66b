/*
 * Supplies creation extras for a lazily created view model. When the owner value from
 * FragmentViewModelLazyKt.a is a HasDefaultViewModelProviderFactory with non-null default extras,
 * those are returned.
 */
package com.ralvovel.walltime.fragments.settings;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public CreationExtrasProvider(final Lazy ownerLazy) {
        super(0);

        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        final var owner = FragmentViewModelLazyKt.a(this.ownerLazy);
        final var extrasOwner = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner
                : null;

        final var extras = extrasOwner != null
                ? extrasOwner.getDefaultViewModelCreationExtras()
                : null;

        // Never returns null: an owner without a default factory and a null extras value both fall
        // back to CreationExtras.Empty.
        return extras != null ? extras : CreationExtras.Empty.INSTANCE;
    }
}
