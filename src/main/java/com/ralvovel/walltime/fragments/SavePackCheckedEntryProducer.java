/*
 * Supplies, on demand, the back-stack entry for the create_collection destination from this
 * fragment's nav controller. Wrapped in a Lazy, it lets several view-model producers share one
 * lookup.
 */
package com.ralvovel.walltime.fragments;

import androidx.fragment.app.Fragment;

import com.ralvovel.walltime.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.util.NavigationHelper;

public final class SavePackCheckedEntryProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public SavePackCheckedEntryProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return NavigationHelper.findNavController(this.fragment).getBackStackEntry(R.id.create_collection);
    }
}
