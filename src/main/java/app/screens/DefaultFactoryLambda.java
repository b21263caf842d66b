/*
 * Supplies the ViewModelProvider.Factory for a view model of DownloadCollectionFragment. It
 * prefers the lazily resolved owner's default factory.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ralvovel.walltime.fragments.DownloadCollectionFragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryLambda extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy viewModel;

    public DefaultFactoryLambda(DownloadCollectionFragment downloadCollectionFragment, Lazy lazy) {
        super(0);
        this.fragment = downloadCollectionFragment;
        this.viewModel = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.viewModel.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        // Uses the fragment's own default factory when the owner does not implement
        // HasDefaultViewModelProviderFactory or returns null from it.
        ViewModelProvider.Factory factory = defaultViewModelProviderFactory != null ? defaultViewModelProviderFactory : this.fragment.getDefaultViewModelProviderFactory();
        // Makes a null factory fail here with an exception instead of later inside the view model
        // provider.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
