/*
 * Produces the hosting activity's default view-model factory when invoked, so LibraryFragment's
 * activity-scoped view model is built by the activity's own factory.
 */
package com.ralvovel.walltime.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LibraryFragment$ActivityViewModelFactory extends Lambda implements Function0 {

    public final Fragment fragment;

    public LibraryFragment$ActivityViewModelFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }


    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        // A null factory fails here with a NullPointerException naming the expression, rather than
        // later inside the view-model lazy.
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
