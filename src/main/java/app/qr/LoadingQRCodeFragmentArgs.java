/*
 * Reads and compares the navigation arguments of the QR loading screen. fromBundle validates the
 * bundle before building the object, and equality and hashing rest only on data.
 */
package app.qr;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation arguments for the loading screen: "data", the scanned code (the shared upload's base
 * name), required and non-null.
 */
public final class LoadingQRCodeFragmentArgs implements NavArgs {
    public final String data;

    public LoadingQRCodeFragmentArgs(String data) {
        this.data = data;
    }

    public static LoadingQRCodeFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(LoadingQRCodeFragmentArgs.class.getClassLoader());
        // containsKey separates an absent key from one stored as null, so each case gets its own
        // message.
        if (!bundle.containsKey("data")) {
            throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
        }
        String data = bundle.getString("data");
        if (data == null) {
            throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
        }
        return new LoadingQRCodeFragmentArgs(data);
    }

    @Override
    public boolean equals(Object obj) {
        // Intrinsics.areEqual compares with equals and tolerates null on either side.
        return this == obj || (obj instanceof LoadingQRCodeFragmentArgs && Intrinsics.areEqual(data, ((LoadingQRCodeFragmentArgs) obj).data));
    }

    @Override
    public int hashCode() {
        // Assumes data is non-null, which fromBundle guarantees; the constructor itself does not
        // check it.
        return data.hashCode();
    }

    @Override
    public String toString() {
        return "LoadingQRCodeFragmentArgs(data=" + data + ")";
    }
}
