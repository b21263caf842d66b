/*
 * Yields the view-model store of the back-stack entry behind a shared Lazy, via
 * ViewModelLazyHelper. The view model is then kept in that entry's store rather than this
 * fragment's.
 */
package com.ralvovel.walltime.fragments;

import delegates.ViewModelLazyHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class SavePackCheckedStoreProducer extends Lambda implements Function0 {
    public final Lazy backStackEntry;

    public SavePackCheckedStoreProducer(Lazy backStackEntry) {
        super(0);
        this.backStackEntry = backStackEntry;
    }

    @Override
    public final Object invoke() {
        return ViewModelLazyHelper.from(this.backStackEntry).getViewModelStore();
    }
}
