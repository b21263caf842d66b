package com.ralvovel.walltime.fragments.store;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import pf.j;

// Supplies the default ViewModel factory of the hosting activity
public final class FragmentViewModelFactoryProvider extends j implements of.a_2 {
    public final Fragment fragment;

    public FragmentViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object k() {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        return factory;
    }
}
