/*
 * Gives the default creation extras of the owner in the shared back-stack-entry lazy, read through
 * ViewModelLazyHelper.from, for SaveIntroFragment's ItemViewModel; the first read resolves the
 * entry.
 */
package com.ralvovel.walltime.fragments;

import androidx.lifecycle.viewmodel.CreationExtras;

import delegates.ViewModelLazyHelper;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveIntroFragment$OwnerCreationExtras extends Lambda implements Function0 {

    public final Lazy owner;

    public SaveIntroFragment$OwnerCreationExtras(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        return ViewModelLazyHelper.from(owner).getDefaultViewModelCreationExtras();
    }

}
