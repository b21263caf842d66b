/*
 * Returns the fragment it was built with, so LibraryFragment can wrap it in OwnerProvider and use
 * itself as the view-model owner.
 */
package com.ralvovel.walltime.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LibraryFragment$FragmentProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public LibraryFragment$FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
