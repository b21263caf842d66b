package com.ralvovel.walltime.dialogs;

import kotlin.Lazy;
import kotlin.SynchronizedLazyImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import navgraph.LazyEntries;

/**
 * Produces the view-model store of the lazily resolved back-stack entry, so the view models live
 * as long as that entry does.
 */
public final class ViewModelStoreProducer extends Lambda implements Function0 {

    final Lazy lazy;

    public ViewModelStoreProducer(SynchronizedLazyImpl lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        return LazyEntries.entry(this.lazy).h();
    }
}
