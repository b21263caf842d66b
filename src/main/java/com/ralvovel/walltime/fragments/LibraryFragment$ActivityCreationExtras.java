/*
 * Supplies the hosting activity's default view-model creation extras when invoked, for the
 * activity-scoped view model that LibraryFragment creates.
 */
package com.ralvovel.walltime.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LibraryFragment$ActivityCreationExtras extends Lambda implements Function0 {

    public final Fragment fragment;

    public LibraryFragment$ActivityCreationExtras(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // may only run after attachment.
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

}
