/*
 * Supplies the fragment's argument bundle to NavArgsLazy, which parses LibraryFragmentArgs from it
 * on first access.
 */
package com.ralvovel.walltime.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class LibraryFragment$ArgumentsProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public LibraryFragment$ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = fragment.getArguments();
        // Missing arguments are an error, not an empty bundle, so the first read of navArgs fails
        // when none were set.
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }

}
