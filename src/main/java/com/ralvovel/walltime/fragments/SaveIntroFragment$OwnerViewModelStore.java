/*
 * Gives the ViewModelStore of the owner in the shared back-stack-entry lazy, read through
 * ViewModelLazyHelper.from, so SaveIntroFragment's ItemViewModel lives in that entry's store.
 */
package com.ralvovel.walltime.fragments;

import androidx.lifecycle.ViewModelStore;

import delegates.ViewModelLazyHelper;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveIntroFragment$OwnerViewModelStore extends Lambda implements Function0 {

    public final Lazy owner;

    public SaveIntroFragment$OwnerViewModelStore(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        return ViewModelLazyHelper.from(owner).getViewModelStore();
    }

}
