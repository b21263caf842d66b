/*
 * Holds the single integer navigation argument "type" for the QR error dialog, read from a Bundle.
 * Equality is by value, so two instances with the same type compare and hash alike.
 */
package app.listeners;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class QRErrorDialogFragmentArgs implements NavArgs {
    public final int type;

    public QRErrorDialogFragmentArgs() {
        // Defaults type to 0, the same value fromBundle uses when the key is absent.
        this(0);
    }

    public QRErrorDialogFragmentArgs(int i) {
        this.type = i;
    }

    public static final QRErrorDialogFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(QRErrorDialogFragmentArgs.class.getClassLoader());
        // A missing "type" key yields 0; for example, an empty Bundle gives
        // QRErrorDialogFragmentArgs(type=0).
        return new QRErrorDialogFragmentArgs(bundle.containsKey("type") ? bundle.getInt("type") : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QRErrorDialogFragmentArgs)) {
            return false;
        }
        return this.type == ((QRErrorDialogFragmentArgs) obj).type;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.type);
    }

    @Override
    public String toString() {
        return "QRErrorDialogFragmentArgs(type=" + this.type + ")";
    }
}
