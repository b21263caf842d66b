/*
 * Client side of the advertising ID binder service. Each method writes the service's interface
 * token and sends a fixed transaction code: 1 for the ID, 2 and 6 for the two flags. It then reads
 * one value from the reply and recycles the reply. BinderProxy.transact recycles the request
 * parcel, so no method here recycles its own request.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends BinderProxy implements AdvertisingIdService {
    public AdvertisingIdServiceProxy(IBinder iBinder) {
        super(iBinder);
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        // The token must match the remote descriptor or the remote side rejects the call.
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel transact = transact(obtain, 1);
        String readString = transact.readString();
        transact.recycle();
        return readString;
    }

    @Override
    public final boolean isAdTrackingLimited() throws RemoteException {
        int flags = ParcelFlags.DEFAULT;
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Sends 1 as the call's single int argument before the transaction.
        obtain.writeInt(1);
        Parcel transact = transact(obtain, 2);
        // The boolean arrives as an int; any nonzero value means true.
        boolean limited = transact.readInt() != 0;
        transact.recycle();
        return limited;
    }

    @Override
    public final boolean isLimitedTrackingEnabled() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel transact = transact(obtain, 6);
        int flags = ParcelFlags.DEFAULT;
        boolean enabled = transact.readInt() != 0;
        transact.recycle();
        return enabled;
    }
}
