package com.ralvovel.walltime.dialogs;

import kotlin.Lazy;
import kotlin.SynchronizedLazyImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import navgraph.LazyEntries;

/**
 * Produces the view-model factory of the same back-stack entry, so the view models are built the
 * way that entry builds them.
 */
public final class ViewModelFactoryProducer extends Lambda implements Function0 {

    final Lazy lazy;

    public ViewModelFactoryProducer(SynchronizedLazyImpl lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        return LazyEntries.entry(this.lazy).e();
    }
}
