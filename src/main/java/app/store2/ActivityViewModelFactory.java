/*
 * Returns, when invoked, the host activity's default view-model factory for the wrapped fragment.
 * PackListFragment passes it together with the activity store and extras to build a view model
 * scoped to the activity.
 */
package app.store2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelFactory extends Lambda implements Function0 {
    public final Fragment fragment;
    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        // If the platform returned null, this throws NullPointerException, so callers always
        // receive a factory.
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }

    public ActivityViewModelFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
