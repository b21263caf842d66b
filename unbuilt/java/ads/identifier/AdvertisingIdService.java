/*
 * Binder interface for an advertising ID and two tracking flags; each call can throw
 * RemoteException.
 */
package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    String getId() throws RemoteException;

    boolean isAdTrackingLimited() throws RemoteException;

    boolean isLimitedTrackingEnabled() throws RemoteException;
}
