/*
 * Base type for a loaded rewarded ad that can be shown on an Activity. Its static load entry point
 * rejects a null context or ad unit id, then either posts the load to a background executor or
 * performs it on the calling thread.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.dr;
import com.google.android.gms.internal.ads.e70;
import com.google.android.gms.internal.ads.f70;
import com.google.android.gms.internal.ads.g31;
import com.google.android.gms.internal.ads.l90;
import com.google.android.gms.internal.ads.ms;
import com.google.android.gms.internal.ads.v90;

import e7.c4_2;
import e7.k2;
import e7.r_2;

import x6.e_2;
import x6.o_2;

import y7.n_2;

public abstract class RewardedAdLoader {

    public abstract o_2 getLoadedAd();

    public abstract void show(Activity activity);

    public static void load(final Context context, final String adUnitId, e_2 request, final g31 callback) {
        if (context == null) throw new NullPointerException("Context cannot be null.");
        if (adUnitId == null) throw new NullPointerException("AdUnitId cannot be null.");

        n_2.d("#008 Must be called on the main UI thread.");
        dr.b(context);
        // Both flags must be true to take the executor path; the kind 0 AdLoadRunnable used there
        // repeats the inline steps below and also catches IllegalStateException.
        if (((Boolean) ms.l.d()).booleanValue()) {
            if (((Boolean) r_2.d.c.a(dr.q8)).booleanValue()) {
                // load on a background executor instead of the calling thread
                l90.b.execute(new AdLoadRunnable(context, adUnitId, request, callback, 0));
                return;
            }
        }
        f70 ad2 = new f70(context, adUnitId);
        // request must be non-null, since its field is read here without a check.
        k2 p = request.a;
        try {
            if (ad2.a != null) {
                ad2.a.P1(c4_2.a(ad2.b, p), new e70(callback, ad2));
            }
        } catch (RemoteException e) {
            // The RemoteException is logged and not rethrown, so the callback gets no call from
            // this path.
            v90.i("#007 Could not call remote method.", e);
        }
    }
}
