/*
 * Navigation arguments of the publish screen. fromBundle reads the required Parcelable under
 * "model" and wraps it, and it throws when the key is absent or null.
 */
package sharecollection;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.ralvovel.walltime.entities.collections.CollectionEventEntity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation arguments of the publish screen (held in its "viewModel" lazy): "collection", the
 * pack to publish, passed under "model".
 */
public final class ShareCollectionViewModel implements NavArgs {
    public final CollectionEventEntity collection;

    public ShareCollectionViewModel(CollectionEventEntity collection) {
        this.collection = collection;
    }

    public static ShareCollectionViewModel fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader must be set before getParcelable can rebuild the app's own
        // CollectionEventEntity from the Bundle.
        bundle.setClassLoader(ShareCollectionViewModel.class.getClassLoader());
        CollectionEventEntity model = bundle.getParcelable("model");
        // A missing argument fails at once with IllegalArgumentException, so collection is never
        // null afterwards.
        if (model == null) {
            throw new IllegalArgumentException("Required argument \"model\" is missing or null.");
        }
        return new ShareCollectionViewModel(model);
    }
}
