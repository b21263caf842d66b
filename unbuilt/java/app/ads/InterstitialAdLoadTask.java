/*
 * A Runnable that holds a context, an ad unit id, a request and a callback, and starts a load with
 * them when run. An IllegalStateException from the load is caught and passed, with the label
 * "InterstitialAd.load", to t40.b(context).a instead of propagating out of run.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.fz;
import com.google.android.gms.internal.ads.t40;

import x6.e_2;

public final class InterstitialAdLoadTask implements Runnable {

    public final Context context;
    public final String adUnitId;
    public final e_2 adRequest;
    public final AdLoadCallback callback;

    public InterstitialAdLoadTask(Context context, String adUnitId, e_2 adRequest, AdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Context context = this.context;
        String adUnitId = this.adUnitId;
        e_2 adRequest = this.adRequest;
        AdLoadCallback callback = this.callback;
        try {
            // Only the request's field a is passed on, together with the callback.
            new fz(context, adUnitId).f(adRequest.a, callback);
        } catch (IllegalStateException e) {
            t40.b(context).a("InterstitialAd.load", e);
        }
    }
}
