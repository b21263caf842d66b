/*
 * Holds the preview screen's navigation arguments: a required CollectionEventEntity model and an
 * optional isSharing flag defaulting to false. fromBundle validates the Bundle before building an
 * instance. equals, hashCode and toString all cover both fields.
 */
package app.screens;

import android.os.Bundle;
import android.os.Parcelable;

import com.ralvovel.walltime.entities.collections.CollectionEventEntity;

import java.io.Serializable;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewCollectionFragmentArgs implements NavArgs {
    public final boolean isSharing;
    public final CollectionEventEntity model;

    public static final PreviewCollectionFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(PreviewCollectionFragmentArgs.class.getClassLoader());
        // The checks run in order: a missing model key, a model type that is neither Parcelable
        // nor Serializable, and a null model value each throw instead of returning an instance.
        if (!bundle.containsKey("model")) {
            throw new IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(CollectionEventEntity.class) && !Serializable.class.isAssignableFrom(CollectionEventEntity.class)) {
            throw new UnsupportedOperationException(CollectionEventEntity.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // Bundle.get returns the stored object untyped, and the cast expects it to be a
        // CollectionEventEntity.
        CollectionEventEntity collectionEventEntity = (CollectionEventEntity) bundle.get("model");
        if (collectionEventEntity != null) {
            return new PreviewCollectionFragmentArgs(collectionEventEntity, bundle.containsKey("isSharing") ? bundle.getBoolean("isSharing") : false);
        }
        throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
    }

    public PreviewCollectionFragmentArgs(CollectionEventEntity model, boolean isSharing) {
        this.model = model;
        this.isSharing = isSharing;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreviewCollectionFragmentArgs)) {
            return false;
        }
        PreviewCollectionFragmentArgs previewCollectionFragmentArgs = (PreviewCollectionFragmentArgs) obj;
        // Intrinsics.areEqual compares the models with equals, treating two nulls as equal.
        if (!Intrinsics.areEqual(this.model, previewCollectionFragmentArgs.model)) {
            return false;
        }
        return this.isSharing == previewCollectionFragmentArgs.isSharing;
    }

    public final int hashCode() {
        // Combines the two fields as model hash × 31 plus 1 or 0 for isSharing: a model hash of 10
        // with isSharing true gives 311.
        int hashCode = this.model.hashCode() * 31;
        int isSharing = this.isSharing ? 1 : 0;
        if (isSharing != 0) {
             isSharing = 1;
        }
        return hashCode + isSharing;
    }

    public final String toString() {
        return "PreviewCollectionFragmentArgs(model=" + this.model + ", isSharing=" + this.isSharing + ")";
    }
}
