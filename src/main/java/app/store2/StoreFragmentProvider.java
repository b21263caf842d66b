/*
 * Holds a StoreCurrentTimeFragment and returns it unchanged when invoked. StoreOwnerProvider wraps
 * it so that this fragment acts as the view-model store owner.
 */
package app.store2;

import androidx.fragment.app.Fragment;

import com.ralvovel.walltime.fragments.store.StoreCurrentTimeFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class StoreFragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return this.fragment;
    }

    public StoreFragmentProvider(StoreCurrentTimeFragment storeCurrentTimeFragment) {
        super(0);
        this.fragment = storeCurrentTimeFragment;
    }
}
