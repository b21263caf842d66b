/*
 * Returns the hosting activity's ViewModelStore when invoked, so LibraryFragment's AdsViewModel is
 * kept in the activity and outlives this fragment's views.
 */
package com.ralvovel.walltime.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LibraryFragment$ActivityViewModelStore extends Lambda implements Function0 {

    public final Fragment fragment;

    public LibraryFragment$ActivityViewModelStore(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        // Fails fast with a NullPointerException naming the expression if the activity gives a
        // null store.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

}
