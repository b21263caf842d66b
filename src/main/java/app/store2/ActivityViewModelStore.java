/*
 * Returns, on each invoke, the view-model store of the activity hosting the fragment, so view
 * models kept there outlive the fragment and can be shared with other fragments of that activity.
 */
package app.store2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelStore extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        // If the fragment is not attached to an activity yet, requireActivity throws
        // IllegalStateException.
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public ActivityViewModelStore(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
