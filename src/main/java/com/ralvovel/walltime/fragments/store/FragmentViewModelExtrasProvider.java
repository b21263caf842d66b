/*
 * Returns the activity's default creation extras each time it is invoked, letting the fragment
 * create its AdsViewModel with the same extras as its host activity.
 */
package com.ralvovel.walltime.fragments.store;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the default creation extras of the hosting activity
public final class FragmentViewModelExtrasProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentViewModelExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
