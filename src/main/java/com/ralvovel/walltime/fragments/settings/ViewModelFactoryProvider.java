/*
 * Picks the ViewModelProvider.Factory for a view model lazy. It uses the owner's default factory
 * when the owner from the shared lazy implements HasDefaultViewModelProviderFactory, and otherwise
 * the given fragment's own default factory. In SettingAboutFragment the owner is that same
 * fragment, so both routes yield the fragment's factory.
 */
package com.ralvovel.walltime.fragments.settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    public final Fragment fragment;
    public final Lazy ownerLazy;

    public ViewModelFactoryProvider(@NonNull Fragment fragment, @NonNull Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @NonNull
    @Override
    public Object invoke() {

        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();

        boolean isOwnerWithDefaultFactory = owner instanceof HasDefaultViewModelProviderFactory;

        HasDefaultViewModelProviderFactory factoryOwner = isOwnerWithDefaultFactory
                ? (HasDefaultViewModelProviderFactory) owner
                : null;

        ViewModelProvider.Factory factory = factoryOwner != null
                ? factoryOwner.getDefaultViewModelProviderFactory()
                : null;

        // Fallback for an owner that offers no default factory.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        return factory;
    }
}
