package com.ralvovel.walltime.dialogs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import of.a_2;

import pf.j;

/**
 * Supplies the fragment's arguments bundle on demand and fails loudly when the fragment was opened
 * without arguments.
 */
public final class ArgumentsProvider extends j implements a_2 {
    public final Fragment fragment;

    @Override
    public final Object k() {
        Fragment fragment = this.fragment;
        Bundle bundle = fragment.getArguments();
        if (bundle != null) {
            return bundle;
        }
        // A null bundle means the dialog was shown without its required args, so reading them
        // cannot continue.
        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
