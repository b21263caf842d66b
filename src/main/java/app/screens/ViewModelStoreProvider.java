/*
 * Gets a ViewModelStoreOwner by calling the wrapped DownloadFragmentProvider, so the
 * DownloadCollectionFragment itself serves as the owner. The cast throws if the function returns
 * anything else.
 */
package app.screens;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 function;

    public ViewModelStoreProvider(DownloadFragmentProvider downloadFragmentProvider) {
        super(0);
        this.function = downloadFragmentProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.function.invoke();
    }
}
