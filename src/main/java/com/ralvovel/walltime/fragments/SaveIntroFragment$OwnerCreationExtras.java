package com.ralvovel.walltime.fragments;

import androidx.lifecycle.viewmodel.CreationExtras;

import ff.i_2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the back stack entry's default creation extras, matching the entry-scoped store.
 */
public final class SaveIntroFragment$OwnerCreationExtras extends Lambda implements Function0 {

    public final Lazy owner;

    public SaveIntroFragment$OwnerCreationExtras(i_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        return a1.a_2.a(owner).getDefaultViewModelCreationExtras();
    }

}
