/*
 * Returns the wrapped fragment itself. OwnerProvider calls it so that PackListFragment's own
 * view-model store owner is resolved lazily.
 */
package app.store2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    @Override
    public final Object invoke() {
        return this.fragment;
    }

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
