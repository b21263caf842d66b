/*
 * Returns the view model store of the object obtained through ViewModelLazyHelper.from on the
 * given lazy, at each invoke. With the create_collection entry lazy, the view model lives in, and
 * is shared through, that entry's store.
 */
package com.ralvovel.walltime.dialogs;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import delegates.ViewModelLazyHelper;

public final class ViewModelStoreProducer extends Lambda implements Function0 {

    final Lazy lazy;

    public ViewModelStoreProducer(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        return ViewModelLazyHelper.from(this.lazy).getViewModelStore();
    }
}
