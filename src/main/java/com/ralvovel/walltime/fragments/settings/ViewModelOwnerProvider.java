/*
 * Supplies the ViewModelStoreOwner for a lazy view model lookup by invoking the wrapped provider
 * and casting its result, so that provider must return a ViewModelStoreOwner or the cast throws.
 */
package com.ralvovel.walltime.fragments.settings;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public ViewModelOwnerProvider(final FragmentProvider provider) {
        super(0);

        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
