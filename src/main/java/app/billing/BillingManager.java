package app.billing;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.ralvovel.walltime.R;
import com.ralvovel.walltime.dialogs.SubscriptionDialogFragment;

import java.util.HashMap;
import java.util.List;

import app.ui.PreferenceStore;

/**
 * Owns the billing client and caches product details per key; setup starts from the constructor.
 */
public final class BillingManager {
    @SuppressLint("StaticFieldLeak")
    public static BillingManager instance;
    public HashMap productDetailsMap = new HashMap<>();
    public final String subscriptionId;
    public final Context context;
    public ContextHolder contextHolder;
    public BillingClient billingClient;

    public BillingManager(Context context) {
        subscriptionId = context.getString(R.string.app_subs);
        this.context = context;
        contextHolder = new ContextHolder(context);
        ForwardingCallback purchasesUpdatedListener = new ForwardingCallback(this);
        BillingClient client = BillingClient.newBuilder(context).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
        billingClient = client;
        BillingSetupListener setupListener = new BillingSetupListener(this);
        // The client binds to the store's billing service and reports to the setup listener; with
        // no store on the device it reports "billing unavailable" at once, and nothing is bought.
        client.startConnection(setupListener);
    }

    /**
     * The manager of the running activity; the first call creates it with that activity.
     */
    public static BillingManager getInstance(Context context) {
        if (instance == null) {
            instance = new BillingManager(context);
        }
        return instance;
    }

    /**
     * Closes the store connection when the activity goes; the next activity gets a new manager.
     */
    public final void endConnection() {
        billingClient.endConnection();
        if (instance == this) {
            instance = null;
        }
    }

    public final void getPurchases() {
        ForwardingCallback purchasesListener = new ForwardingCallback(this);
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), purchasesListener);
    }

    /**
     * Applies what the store reports about the subscription. A purchased subscription is
     * acknowledged first when it is new, then stored as "Subscription" with its purchase time in
     * "SubscriptionTime"; one bought just now is confirmed by SubscriptionDialogFragment. When the
     * purchases query finds none, the subscription has ended. Failed answers change nothing.
     */
    public final void updateSubscription(BillingResult result, List<Purchase> purchases, boolean fromPurchaseFlow) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        Purchase subscription = null;
        for (Purchase purchase : purchases) {
            if (purchase.getProducts().contains(subscriptionId) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                subscription = purchase;
            }
        }
        if (subscription == null) {
            if (!fromPurchaseFlow) {
                PreferenceStore.getPreferences().edit().putBoolean("Subscription", false).apply();
            }
            return;
        }
        final Purchase purchase = subscription;
        if (purchase.isAcknowledged()) {
            saveSubscription(purchase, fromPurchaseFlow);
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        billingClient.acknowledgePurchase(params, acknowledgeResult -> {
            if (acknowledgeResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                saveSubscription(purchase, fromPurchaseFlow);
            }
        });
    }

    private void saveSubscription(Purchase purchase, boolean fromPurchaseFlow) {
        PreferenceStore.getPreferences().edit()
                .putBoolean("Subscription", true)
                .putLong("SubscriptionTime", purchase.getPurchaseTime())
                .apply();
        if (fromPurchaseFlow && context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            activity.runOnUiThread(() -> new SubscriptionDialogFragment().show(activity.getSupportFragmentManager(), "subscriptionDialog"));
        }
    }

    public static final class ContextHolder {
        public final Context context;

        public ContextHolder(Context context) {
            this.context = context;
        }
    }
}
