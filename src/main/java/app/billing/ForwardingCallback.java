/*
 * Adapts one object to several callback interfaces: each callback casts the stored target to the
 * type it expects and hands the event on. BillingManager and BillingSetupListener wrap a
 * BillingManager, which receives product details, purchase updates and purchase query answers. The
 * activity-result path expects a ScannerQRCodeFragment and the observer path a Function1. An
 * instance works only through the callbacks that match its target's type; any other callback
 * throws ClassCastException.
 */
package app.billing;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.qr.QrImageDecoder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.ralvovel.walltime.fragments.qr.ScannerQRCodeFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ForwardingCallback implements Observer, ActivityResultCallback, ProductDetailsResponseListener, PurchasesUpdatedListener, PurchasesResponseListener {
    /**
     * Set once at construction; its runtime type decides which callback methods can run without a
     * cast failure.
     */
    public final Object target;

    @Override
    public void onActivityResult(Object o) {
        ScannerQRCodeFragment fragment = (ScannerQRCodeFragment) target;
        // A null Uri skips decoding; otherwise the fragment's context and the Uri go to a new
        // QrImageDecoder.
        Uri uri = (Uri) o;
        if (uri != null) {
            new QrImageDecoder(fragment).decode(fragment.requireContext(), uri);
        }
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> list) {
        BillingManager manager = (BillingManager) target;
        // A non-OK answer leaves productDetailsMap untouched, so details from an earlier
        // successful query stay.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (ProductDetails productDetails : list) {
                // Keyed by product id, so a repeated key replaces the earlier details.
                manager.productDetailsMap.put(productDetails.getProductId(), productDetails);
            }
        }
    }

    /**
     * The answer to a purchase flow started from the paywall.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        ((BillingManager) target).updateSubscription(result, purchases, true);
    }

    /**
     * The answer to the purchases query made after setup.
     */
    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        ((BillingManager) target).updateSubscription(result, purchases, false);
    }

    @Override
    public void onChanged(Object o) {
        // Each LiveData value goes straight to the wrapped function, and its return value is
        // dropped.
        Function1 function = (Function1) target;
        function.invoke(o);
    }

    public ForwardingCallback(Object obj) {
        this.target = obj;
    }
}
