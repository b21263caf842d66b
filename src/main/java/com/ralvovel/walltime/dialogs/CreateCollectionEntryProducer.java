/*
 * Looks up the back stack entry for the create_collection destination in the fragment's
 * NavController each time it is invoked. CancelCreationDialogFragment wraps it in a lazy, so the
 * lookup runs once and that entry serves as the view model owner.
 */
package com.ralvovel.walltime.dialogs;

import androidx.fragment.app.Fragment;

import com.ralvovel.walltime.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.NavigationHelper;

public final class CreateCollectionEntryProducer extends Lambda implements Function0 {

    final Fragment fragment;

    public CreateCollectionEntryProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return NavigationHelper.findNavController(this.fragment).getBackStackEntry(R.id.create_collection);
    }
}
