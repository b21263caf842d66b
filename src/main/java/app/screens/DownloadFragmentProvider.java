/*
 * A function that returns the DownloadCollectionFragment it was built with. ViewModelStoreProvider
 * wraps it and casts the result to a ViewModelStoreOwner.
 */
package app.screens;

import androidx.fragment.app.Fragment;

import com.ralvovel.walltime.fragments.DownloadCollectionFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadFragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public DownloadFragmentProvider(DownloadCollectionFragment downloadCollectionFragment) {
        super(0);
        this.fragment = downloadCollectionFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
