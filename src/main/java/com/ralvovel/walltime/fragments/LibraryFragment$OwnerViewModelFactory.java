/*
 * Chooses the factory for LibraryFragment's own view model: the owner's default factory when the
 * owner offers one, otherwise the fragment's default factory. The owner lazy is shared with the
 * store and extras producers.
 */
package com.ralvovel.walltime.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LibraryFragment$OwnerViewModelFactory extends Lambda implements Function0 {

    public final Fragment fragment;

    public final Lazy owner;

    public LibraryFragment$OwnerViewModelFactory(Fragment fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner hasDefaultViewModelProviderFactory = (ViewModelStoreOwner) owner.getValue();
        // An owner that is not a HasDefaultViewModelProviderFactory yields null here and sends
        // control to the fallback below.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory2 = hasDefaultViewModelProviderFactory instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) hasDefaultViewModelProviderFactory : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory2 == null ? null : hasDefaultViewModelProviderFactory2.getDefaultViewModelProviderFactory();
        // A null factory from the owner falls back the same way, so the fragment's factory covers
        // both cases.
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
        }
        // Throws NullPointerException if neither source gave a factory.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
