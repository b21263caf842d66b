/*
 * Navigation arguments for the download collection screen, holding one required
 * CollectionEventEntity under the key "model". fromBundle rebuilds them from an argument bundle.
 * It rejects a missing key or a null value with IllegalArgumentException, so instances built that
 * way always have a non-null model.
 */
package app.screens;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.ralvovel.walltime.entities.collections.CollectionEventEntity;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadCollectionFragmentArgs implements NavArgs {
    public final CollectionEventEntity model;

    public DownloadCollectionFragmentArgs(CollectionEventEntity collectionEventEntity) {
        this.model = collectionEventEntity;
    }

    public static final DownloadCollectionFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets this class's loader on the bundle so the stored entity can be read back with the
        // app's classes.
        bundle.setClassLoader(DownloadCollectionFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("model")) {
            throw new IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue");
        }
        // A Bundle yields only Parcelable or Serializable objects. This check looks at the class,
        // not the value, so it fails on every call if the entity type implements neither.
        if (!Parcelable.class.isAssignableFrom(CollectionEventEntity.class) && !Serializable.class.isAssignableFrom(CollectionEventEntity.class)) {
            throw new UnsupportedOperationException(CollectionEventEntity.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        CollectionEventEntity collectionEventEntity = (CollectionEventEntity) bundle.get("model");
        if (collectionEventEntity != null) {
            return new DownloadCollectionFragmentArgs(collectionEventEntity);
        }
        throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");

    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadCollectionFragmentArgs)) {
            return false;
        }
        DownloadCollectionFragmentArgs downloadCollectionFragmentArgs = (DownloadCollectionFragmentArgs) other;
        return Intrinsics.areEqual(this.model, downloadCollectionFragmentArgs.model);
    }

    public final int hashCode() {
        // Depends on a non-null model, which fromBundle guarantees but the public constructor does
        // not check.
        return this.model.hashCode();
    }

    public final String toString() {
        return "DownloadCollectionFragmentArgs(model=" + this.model + ")";
    }
}
