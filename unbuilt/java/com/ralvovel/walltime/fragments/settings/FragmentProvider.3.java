/*
 * Returns the fragment given at construction on every call; SettingMainFragment wraps it in
 * ViewModelOwnerProvider so that this fragment serves as the view model owner.
 */
package com.ralvovel.walltime.fragments.settings;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(final Fragment fragment) {
        super(0);

        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
