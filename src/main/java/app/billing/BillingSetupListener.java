package app.billing;

import f4.e_2;
import f4.g_2;
import f4.r_2;
import f4.u_2;
import f4.v_2;

import java.util.ArrayList;

import r8.i_2;
import r8.s_2;

/**
 * Runs after billing setup; on success it queries details of the single subscription product, then
 * fetches purchases.
 */
public final class BillingSetupListener implements f4.c_2 {
    public final BillingManager manager;

    @Override
    public final void a(e_2 setupResult) {
        if (setupResult.a == 0) {
            BillingManager manager = this.manager;
            ArrayList productList = new ArrayList<>();
            g_2.b_2.a_2 productBuilder = new g_2.b_2.a_2();
            String productId = productBuilder.a = manager.subscriptionId;
            productBuilder.b = "subs";
            // A missing subscription id stops setup with an exception.
            if (productId == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            productList.add(new g_2.b_2(productBuilder));
            g_2.a_2 paramsBuilder = new g_2.a_2();
            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            boolean hasInApp = false;
            boolean hasSubs = false;
            for (g_2.b_2 product : (ArrayList<g_2.b_2>) productList) {
                hasInApp |= product.b.equals("inapp");
                hasSubs |= product.b.equals("subs");
            }
            // Mixing "inapp" and "subs" products in one query is rejected; here all are "subs".
            if (hasInApp && hasSubs) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            paramsBuilder.a = s_2.n(productList);
            g_2 queryProductDetailsParams = new g_2(paramsBuilder);
            f4.b_2 billingClient = manager.billingClient;
            ForwardingCallback callback = new ForwardingCallback(manager);
            e_2 result;
            ArrayList emptyList;
            // Each failure path delivers an empty list; the callback ignores it because the result
            // code is not 0.
            if (!billingClient.d()) {
                result = r_2.h;
                emptyList = new ArrayList<>();
                callback.e(result, emptyList);
            } else if (!billingClient.p) {
                i_2.f("BillingClient", "Querying product details is not supported.");
                result = r_2.m;
                emptyList = new ArrayList<>();
                callback.e(result, emptyList);
            } else if (billingClient.g(new u_2(billingClient, queryProductDetailsParams, callback), 30000L, new v_2(0, callback), billingClient.e()) == null) {
                result = billingClient.f();
                emptyList = new ArrayList<>();
                callback.e(result, emptyList);
            }
            // Runs whatever the outcome of the details query, even when it was only scheduled.
            manager.getPurchases();
        }
    }

    public BillingSetupListener(BillingManager manager) {
        this.manager = manager;
    }
}
