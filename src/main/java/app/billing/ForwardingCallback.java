package app.billing;

import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.qr.QrImageDecoder;

import com.ralvovel.walltime.fragments.qr.ScannerQRCodeFragment;

import f4.f;

import java.util.ArrayList;

import k0.e_2;

import of.l_2;

import t6.d_2;

import y.r_2;

/**
 * One adapter for many callback interfaces; each method casts target to the type it expects, so an
 * instance only works for the interface matching the object it was built with.
 */
public final class ForwardingCallback implements Observer, ActivityResultCallback, u6.b_2.a_2, fc.a_2.a_3, r_2.b_2, r0.b_2.c_2 {
    public final Object target;

    @Override
    public void onActivityResult(Object o) {
        ScannerQRCodeFragment fragment = (ScannerQRCodeFragment) target;
        Uri uri = (Uri) o;
        // A null Uri means nothing was picked, so decoding is skipped.
        if (uri != null) {
            new QrImageDecoder(fragment).decode(fragment.g0(), uri);
        }
    }

    @Override
    public String b(r0.b_2.a_2 completer) {
        e_2.a_2 future = (e_2.a_2) target;
        // Stores the completer in the future so it can later be completed; the returned string
        // only labels the future.
        future.n = completer;
        return "SettableFuture hashCode: " + future.hashCode();
    }

    @Override
    public void d(fc.b_2 provider) {
        lb.c_2 proxy = (lb.c_2) target;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        lb.a_2 component = (lb.a_2) provider.get();
        proxy.b.set(component);
    }

    public void e(f4.e_2 result, ArrayList list) {
        BillingManager manager = (BillingManager) target;
        // Only a result code of 0 fills the map; any other code leaves earlier entries untouched.
        if (result.a == 0) {
            for (f productDetails : (ArrayList<f>) list) {
                // Keyed by field c, so a repeated key replaces the earlier details.
                manager.productDetailsMap.put(productDetails.c, productDetails);
            }
        }
    }

    @Override
    public void onChanged(Object o) {
        l_2 function = (l_2) target;
        function.g(o);
    }

    public ForwardingCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public Object c() {
        return ((d_2) target).f();
    }
}
