/*
 * Supplies the arguments Bundle of LoadingQRCodeFragment to its lazy navigation arguments as a
 * no-argument Kotlin function. If the fragment carries no Bundle, it throws IllegalStateException
 * with the fragment in the message.
 */
package com.ralvovel.walltime.fragments.qr;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingArgumentsProvider extends Lambda implements Function0 {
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

    public LoadingArgumentsProvider(Fragment $receiver) {
        super(0);
        this.val$fragment = $receiver;
    }
}
