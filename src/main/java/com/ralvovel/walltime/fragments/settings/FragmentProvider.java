/*
 * Wraps a fixed Fragment as a no-argument function so it can seed a lazily resolved view model
 * store owner; every invoke returns the same instance.
 */
package com.ralvovel.walltime.fragments.settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public FragmentProvider(@NonNull Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public Object invoke() {
        return this.fragment;
    }
}
