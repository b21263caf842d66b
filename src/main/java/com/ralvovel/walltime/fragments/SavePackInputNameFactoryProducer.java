/*
 * Yields the default view-model provider factory of the back-stack entry behind a shared Lazy, via
 * ViewModelLazyHelper. The view model is then built by that entry's factory instead of the
 * fragment's.
 */
package com.ralvovel.walltime.fragments;

import delegates.ViewModelLazyHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class SavePackInputNameFactoryProducer extends Lambda implements Function0 {
    public final Lazy backStackEntry;

    public SavePackInputNameFactoryProducer(Lazy backStackEntry) {
        super(0);
        this.backStackEntry = backStackEntry;
    }

    @Override
    public final Object invoke() {
        return ViewModelLazyHelper.from(this.backStackEntry).getDefaultViewModelProviderFactory();
    }
}
