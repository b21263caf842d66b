/*
 * Chooses the view-model factory for a lazily resolved owner: the owner's default factory if it
 * has one, else the fragment's own default factory. PackListFragment hands it, together with the
 * matching store and extras, to createViewModelLazy.
 */
package app.store2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelFactory extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy lazyOwner;
    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyOwner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        // This branch runs when the owner does not implement HasDefaultViewModelProviderFactory or
        // yields null. In that case the fragment supplies the factory.
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }
        // If even the fragment's factory is null, this throws NullPointerException, so a non-null
        // factory is always returned.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }

    public OwnerViewModelFactory(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.lazyOwner = lazy;
    }
}
