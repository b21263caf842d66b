/*
 * Adapts a FragmentProvider into a function that returns a ViewModelStoreOwner, used as the
 * initializer of the owner lazy shared by the store, extras and factory providers.
 */
package com.ralvovel.walltime.fragments.settings;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {

    public final Function0 provider;

    public OwnerProvider(@NonNull FragmentProvider fragmentFunction0) {
        super(0);
        this.provider = fragmentFunction0;
    }

    @NonNull
    @Override
    public Object invoke() {
        Object fragment = this.provider.invoke();
        // The cast succeeds for any Fragment, since Fragment implements ViewModelStoreOwner.
        return (ViewModelStoreOwner) fragment;
    }
}
