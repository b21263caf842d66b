package com.ralvovel.walltime.fragments.store;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import pf.j;

// Supplies the ViewModelStore of the hosting activity
public final class FragmentViewModelStoreProvider extends j implements of.a_2 {
    public final Fragment fragment;

    public FragmentViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object k() {
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        return store;
    }
}
