/*
 * Typed navigation argument for the QR-generation screen, holding one required
 * CollectionEventEntity under the key "model". fromBundle throws IllegalArgumentException when the
 * key is missing or its value is null. It throws UnsupportedOperationException when the entity
 * type is neither Parcelable nor Serializable. Equality, hashing and toString all delegate to the
 * entity.
 */
package app.qr;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.ralvovel.walltime.entities.collections.CollectionEventEntity;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class GenerateQRCodeFragmentArgs implements NavArgs {
    public final CollectionEventEntity model;

    public static final GenerateQRCodeFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(GenerateQRCodeFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("model")) {
            throw new IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(CollectionEventEntity.class) || Serializable.class.isAssignableFrom(CollectionEventEntity.class)) {
            // The cast throws ClassCastException if the key holds a value of another type.
            CollectionEventEntity collectionEventEntity = (CollectionEventEntity) bundle.get("model");
            if (collectionEventEntity != null) {
                return new GenerateQRCodeFragmentArgs(collectionEventEntity);
            }
            throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(CollectionEventEntity.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    public GenerateQRCodeFragmentArgs(CollectionEventEntity collectionEventEntity) {
        this.model = collectionEventEntity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GenerateQRCodeFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.model, ((GenerateQRCodeFragmentArgs) obj).model);
    }

    @Override
    public final int hashCode() {
        // The hash comes from the entity alone, matching equals.
        return this.model.hashCode();
    }

    @Override
    public final String toString() {
        return "GenerateQRCodeFragmentArgs(model=" + this.model + ")";
    }
}
