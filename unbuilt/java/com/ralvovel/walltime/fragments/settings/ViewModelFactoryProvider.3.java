/*
 * Supplies the factory for a lazily created view model. If the owner value from
 * FragmentViewModelLazyKt.a is a HasDefaultViewModelProviderFactory with a non-null default
 * factory, that factory is used.
 */
package com.ralvovel.walltime.fragments.settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
       public final Fragment fragment;

       public final Lazy ownerLazy;

       public ViewModelFactoryProvider(final Fragment fragment, final Lazy ownerLazy) {
           super(0);
           this.fragment = fragment;
           this.ownerLazy = ownerLazy;
       }

       @Override
       public final Object invoke() {
           final var owner = FragmentViewModelLazyKt.a(this.ownerLazy);
           final var factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                   ? (HasDefaultViewModelProviderFactory) owner
                   : null;
           var factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;

           // Otherwise it falls back to the fragment's own default factory, which covers owners
           // that offer none.
           if (factory == null) {
               factory = this.fragment.getDefaultViewModelProviderFactory();
           }
           // Throws if even the fragment's default factory is null, so callers never receive null.
           Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");

           return factory;
       }
}
