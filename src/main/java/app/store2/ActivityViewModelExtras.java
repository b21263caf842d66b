/*
 * Hands back, when invoked, the default view-model creation extras of the activity hosting the
 * given fragment, so that a view model can be scoped to that activity.
 */
package app.store2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelExtras extends Lambda implements Function0 {
    public final Fragment fragment;
    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

    public ActivityViewModelExtras(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
