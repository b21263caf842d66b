/*
 * Turns a Function0 into a ViewModelStoreOwner producer by casting the wrapped provider's result;
 * invoke throws ClassCastException if that result is not an owner.
 */
package com.ralvovel.walltime.fragments;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LibraryFragment$OwnerProvider extends Lambda implements Function0 {

    public final Function0 provider;

    public LibraryFragment$OwnerProvider(LibraryFragment$FragmentProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) provider.invoke();
    }

}
