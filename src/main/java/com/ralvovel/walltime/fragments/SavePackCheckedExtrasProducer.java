/*
 * Yields the default view-model creation extras of the back-stack entry behind a shared Lazy, via
 * ViewModelLazyHelper. It is one of three producers passed to createViewModelLazy.
 */
package com.ralvovel.walltime.fragments;

import delegates.ViewModelLazyHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class SavePackCheckedExtrasProducer extends Lambda implements Function0 {
    public final Lazy backStackEntry;

    public SavePackCheckedExtrasProducer(Lazy backStackEntry) {
        super(0);
        this.backStackEntry = backStackEntry;
    }

    @Override
    public final Object invoke() {
        return ViewModelLazyHelper.from(this.backStackEntry).getDefaultViewModelCreationExtras();
    }
}
