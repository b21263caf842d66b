/*
 * Hands a fragment's arguments Bundle to navigation argument parsing as a no-argument Kotlin
 * function. GenerateQRCodeFragment builds its lazy arguments with it, and a missing Bundle ends in
 * an IllegalStateException naming the fragment.
 */
package com.ralvovel.walltime.fragments.qr;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GenerateArgumentsProvider extends Lambda implements Function0 {
    public final Fragment val$fragment;

    @Override
    public final Object invoke() {
        Fragment fragment2 = this.val$fragment;
        Bundle arguments = fragment2.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + fragment2 + " has null arguments");
    }

    public GenerateArgumentsProvider(Fragment $receiver) {
        super(0);
        this.val$fragment = $receiver;
    }
}
