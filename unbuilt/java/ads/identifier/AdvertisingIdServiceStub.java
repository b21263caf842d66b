/*
 * Abstract binder base for the advertising ID service, holding only a static flag set to 0.
 */
package ads.identifier;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub extends Binder implements IInterface, AdvertisingIdService {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }
}
