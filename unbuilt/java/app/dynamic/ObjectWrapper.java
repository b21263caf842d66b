package app.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import app.dynamic.d_2;

public interface ObjectWrapper extends IInterface {

    /** Base stub implementation. */
    abstract class Stub extends n8.b_2
            implements ObjectWrapper {

        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        /** Returns the local ObjectWrapper behind the binder, or a proxy for a remote one. */
        public static ObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // The descriptor must match the one passed to super in the constructor, or local
            // lookups fail.
            final IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (iInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) iInterface;
            }
            return new d_2(iBinder);
        }
    }
}
