/*
 * Wraps a remote IBinder and runs one request–reply exchange per transact call. The remote
 * exception written into the reply is rethrown in the caller. On success, the returned reply
 * belongs to the caller, who must recycle it.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    public final IBinder mRemote;

    public BinderProxy(IBinder iBinder) {
        this.mRemote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }

    // Recycles the request parcel; the caller recycles the returned reply.
    public final Parcel transact(Parcel parcel, int code) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            // Flags 0 make this a blocking two-way call that waits for the reply.
            this.mRemote.transact(code, parcel, obtain, 0);
            // Rethrows any exception the remote side wrote into the reply before the caller reads
            // its result.
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            // On a runtime failure the reply is recycled here, since the caller never receives it.
            obtain.recycle();
            throw e;
        } finally {
            // Runs on every path, so callers must not touch the request parcel after this call.
            parcel.recycle();
        }
    }
}
