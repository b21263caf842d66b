/*
 * Typed navigation arguments for the download screen: three required strings and one required
 * long, read from a Bundle and compared by value. fromBundle checks the keys in the order data,
 * name, timing, weight. It throws IllegalArgumentException at the first key that is missing or,
 * for the strings, null. The constructor takes weight first.
 */
package app.qr;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadQRCodeFragmentArgs implements NavArgs {
    public final String data;
    public final String name;
    public final String timing;
    public final long weight;

    /**
     * Setting this class's loader before any read lets the bundle unparcel values with the app's
     * classes.
     */
    public static final DownloadQRCodeFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(DownloadQRCodeFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("data")) {
            throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("data");
        if (string != null) {
            if (!bundle.containsKey("name")) {
                throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
            }
            String string2 = bundle.getString("name");
            if (string2 != null) {
                if (!bundle.containsKey("timing")) {
                    throw new IllegalArgumentException("Required argument \"timing\" is missing and does not have an android:defaultValue");
                }
                String string3 = bundle.getString("timing");
                if (string3 != null) {
                    // weight is a primitive long, so only its presence is checked. getLong cannot
                    // yield null, and a key with a value of another type comes back as 0.
                    if (!bundle.containsKey("weight")) {
                        throw new IllegalArgumentException("Required argument \"weight\" is missing and does not have an android:defaultValue");
                    }
                    return new DownloadQRCodeFragmentArgs(bundle.getLong("weight"), string, string2, string3);
                }
                throw new IllegalArgumentException("Argument \"timing\" is marked as non-null but was passed a null value.");
            } else {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
        }
    }

    /**
     * Parameter order is weight, data, name, timing. Swapping two of the String arguments would
     * still compile and silently mix up the fields.
     */
    public DownloadQRCodeFragmentArgs(long j, String str, String str2, String str3) {
        this.data = str;
        this.name = str2;
        this.timing = str3;
        this.weight = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadQRCodeFragmentArgs)) {
            return false;
        }
        DownloadQRCodeFragmentArgs downloadQRCodeFragmentArgs = (DownloadQRCodeFragmentArgs) obj;
        // Fields are compared in declaration order. Strings go through areEqual, which treats two
        // nulls as equal; weight is compared with ==.
        if (!Intrinsics.areEqual(this.data, downloadQRCodeFragmentArgs.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, downloadQRCodeFragmentArgs.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timing, downloadQRCodeFragmentArgs.timing)) {
            return false;
        }
        return this.weight == downloadQRCodeFragmentArgs.weight;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier fold over data, name, timing, then weight. This matches
        // equals because both use the same four fields. For example, if all three string hashes
        // were 0 and weight were 5, the result would be Long.hashCode(5), which is 5. All three
        // strings must be non-null, as fromBundle guarantees, or this throws NullPointerException.
        return Long.hashCode(this.weight) + (this.timing.hashCode() + (this.name.hashCode() + this.data.hashCode() * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "DownloadQRCodeFragmentArgs(data=" + this.data + ", name=" + this.name + ", timing=" + this.timing + ", weight=" + this.weight + ")";
    }
}
