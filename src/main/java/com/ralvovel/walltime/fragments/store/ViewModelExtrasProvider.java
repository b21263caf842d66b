package com.ralvovel.walltime.fragments.store;

import androidx.fragment.app.Fragment;

import pf.j;

// Supplies the default creation extras of the hosting activity
public final class ViewModelExtrasProvider extends j implements of.a_2 {
    public final Fragment fragment;

    public ViewModelExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object k() {
        return fragment.requireActivity().e();
    }
}
