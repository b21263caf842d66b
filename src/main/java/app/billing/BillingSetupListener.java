package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;

/**
 * Runs after billing setup; on success it queries details of the single subscription product, then
 * fetches purchases.
 */
public final class BillingSetupListener implements BillingClientStateListener {
    public final BillingManager manager;

    @Override
    public final void onBillingSetupFinished(BillingResult setupResult) {
        if (setupResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            BillingManager manager = this.manager;
            ArrayList productList = new ArrayList<>();
            QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
            productBuilder.setProductId(manager.subscriptionId);
            productBuilder.setProductType(BillingClient.ProductType.SUBS);
            productList.add(productBuilder.build());
            QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
            BillingClient billingClient = manager.billingClient;
            ForwardingCallback callback = new ForwardingCallback(manager);
            // A failed query answers with an empty list; the callback ignores it because the result
            // code is not OK.
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, callback);
            // Runs whatever the outcome of the details query, which is only scheduled here.
            manager.getPurchases();
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // The next activity start connects a new manager (MainActivity ends this one).
    }

    public BillingSetupListener(BillingManager manager) {
        this.manager = manager;
    }
}
