/*
 * Gives the default view-model factory of the owner in the shared back-stack-entry lazy, read
 * through ViewModelLazyHelper.from; with the store and extras producers it builds
 * SaveIntroFragment's ItemViewModel.
 */
package com.ralvovel.walltime.fragments;

import androidx.lifecycle.ViewModelProvider;

import delegates.ViewModelLazyHelper;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveIntroFragment$OwnerViewModelFactory extends Lambda implements Function0 {

    public final Lazy owner;

    public SaveIntroFragment$OwnerViewModelFactory(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return ViewModelLazyHelper.from(owner).getDefaultViewModelProviderFactory();
    }

}
