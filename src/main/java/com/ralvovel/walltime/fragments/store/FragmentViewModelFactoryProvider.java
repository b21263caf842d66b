/*
 * Hands the fragment the default ViewModel factory of its host activity, looked up when invoked;
 * StoreCurrentTimeFragment uses it to create its AdsViewModel.
 */
package com.ralvovel.walltime.fragments.store;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the default ViewModel factory of the hosting activity
public final class FragmentViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Throws IllegalStateException if the fragment is detached when called.
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        return factory;
    }
}
