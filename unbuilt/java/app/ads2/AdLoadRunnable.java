/*
 * Runnable that holds up to four untyped arguments and a kind code; run() casts the arguments to
 * the types that kind expects and performs one task. Kind 0 makes an f70 request for adUnitId with
 * the callback, kind 1 passes its last three arguments to gb1.c, and any other kind queues a q4_2
 * built from a u3_2 source. RewardedAdLoader posts kind 0 to a background executor.
 */
package app.ads2;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.cn1;
import com.google.android.gms.internal.ads.e70;
import com.google.android.gms.internal.ads.eb1;
import com.google.android.gms.internal.ads.f70;
import com.google.android.gms.internal.ads.g31;
import com.google.android.gms.internal.ads.gb1;
import com.google.android.gms.internal.ads.q71;
import com.google.android.gms.internal.ads.t40;
import com.google.android.gms.internal.ads.v90;
import com.google.android.gms.internal.ads.wm1;

import e7.c4_2;
import e7.k2;

import java.util.concurrent.atomic.AtomicReference;

import w8.b6_2;
import w8.q4_2;
import w8.u3_2;
import w8.v4_2;

import x6.e_2;

public final class AdLoadRunnable implements Runnable {

    // selects which of the tasks below run() performs
    public final int kind;
    /**
     * The meaning of each slot depends on kind, and a wrong type for the chosen kind fails with
     * ClassCastException inside run().
     */
    public final Object first, second, third, fourth;

    public AdLoadRunnable(Object o1, Object o2, Object o3, Object o4, int kind) {
        this.kind = kind;
        this.first = o1;
        this.second = o2;
        this.third = o3;
        this.fourth = o4;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                final Context context = (Context) first;
                final String adUnitId = (String) second;
                final e_2 request = (e_2) third;
                final g31 callback = (g31) fourth;
                try {
                    final f70 ad2 = new f70(context, adUnitId);
                    final k2 p = request.a;
                    try {
                        // When ad2.a is null, no request is made and the callback is not invoked.
                        if (ad2.a != null) {
                            ad2.a.P1(c4_2.a(ad2.b, p), new e70(callback, ad2));
                        }
                    } catch (RemoteException e) {
                        v90.i("#007 Could not call remote method.", e);
                    }
                } catch (IllegalStateException e) {
                    t40.b(context).a("RewardedInterstitialAd.load", e);
                }
                break;
            case 1:
                final gb1 delegate = ((eb1) first).d;
                gb1.c((cn1)second, (wm1)third, (q71)fourth);
                break;
            default:
                final u3_2 source = (u3_2) fourth;
                final AtomicReference reference = (AtomicReference) first;
                final String firstText = (String) second;
                final String secondText = (String) third;
                final v4_2 service = source.s.r();
                // The calls run in the order e(), f(), n(false), q(...); the queued q4_2 captures
                // the b6_2 returned by n(false) together with the reference and both strings.
                service.e();
                service.f();
                final b6_2 state = service.n(false);
                service.q(new q4_2(service, reference, firstText, secondText, state));
                break;
        }
    }

    public AdLoadRunnable(u3_2 source, AtomicReference reference, String firstText, String secondText) {
        // Puts source in fourth and the rest in first to third, matching where the default branch
        // of run() casts them.
        this.kind = 2;
        this.fourth = source;
        this.first = reference;
        this.second = firstText;
        this.third = secondText;
    }

}
