/*
 * Supplies a fragment's argument bundle on demand as a Kotlin Function0, reading it at each invoke
 * rather than at construction. When the fragment has no arguments, it fails with an
 * IllegalStateException that names the fragment.
 */
package com.ralvovel.walltime.dialogs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProducer extends Lambda implements Function0 {

    final Fragment fragment;

    public ArgumentsProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Bundle bundle = this.fragment.getArguments();
        if (bundle != null) {
            return bundle;
        }
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }
}
