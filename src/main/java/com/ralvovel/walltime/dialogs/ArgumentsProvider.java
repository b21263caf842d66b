/*
 * Wraps a fragment so that calling invoke returns its arguments bundle, letting NavArgsLazy fetch
 * the bundle only when first asked.
 */
package com.ralvovel.walltime.dialogs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        Bundle bundle = fragment.getArguments();
        if (bundle != null) {
            return bundle;
        }
        // A fragment with no bundle throws at once, and the message names that fragment.
        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
