/*
 * Returns the default creation extras of the object obtained through ViewModelLazyHelper.from on
 * the given lazy, at each invoke. CancelCreationDialogFragment passes its create_collection entry
 * lazy, so the view model is created with that entry's extras.
 */
package com.ralvovel.walltime.dialogs;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import delegates.ViewModelLazyHelper;

public final class ViewModelExtrasProducer extends Lambda implements Function0 {

    final Lazy lazy;

    public ViewModelExtrasProducer(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        return ViewModelLazyHelper.from(this.lazy).getDefaultViewModelCreationExtras();
    }
}
