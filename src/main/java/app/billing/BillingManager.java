package app.billing;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import com.ralvovel.walltime.R;

import f4.e_2;
import f4.j;
import f4.m_2;
import f4.q;
import f4.r_2;
import f4.t_2;

import java.util.HashMap;
import java.util.List;

import r8.i_2;

import u.u0_2;
import u.v0_2;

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
    public f4.b_2 billingClient;

    public BillingManager(Context context) {
        subscriptionId = context.getString(R.string.app_subs);
        this.context = context;
        contextHolder = new ContextHolder(context);
        u0_2 purchasesUpdatedListener = new u0_2(3, this);
        f4.b_2 client = new f4.b_2(true, context, purchasesUpdatedListener);
        billingClient = client;
        BillingSetupListener setupListener = new BillingSetupListener(this);
        e_2 result;
        // Client state b: 1 means connecting, 3 means closed and not reusable; an already valid
        // connection reports success straight away.
        if (client.d()) {
            i_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
            result = r_2.g;
        } else if (client.b == 1) {
            i_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
            result = r_2.c;
        } else if (client.b == 3) {
            i_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            result = r_2.h;
        } else {
            // Marked as connecting before the receiver and bind, and reset to 0 on any path that
            // fails to bind.
            client.b = 1;
            y.c_2 broadcastManager = client.e;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
            t_2 receiverHolder = (t_2) broadcastManager.t;
            Context receiverContext = (Context) broadcastManager.s;
            // Flag b keeps the broadcast receiver from being registered twice.
            if (!receiverHolder.b) {
                receiverContext.registerReceiver((t_2) receiverHolder.c.t, filter);
                receiverHolder.b = true;
            }
            i_2.e("BillingClient", "Starting in-app billing setup.");
            client.h = new q(client, setupListener);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            // Only the first service found is used, and only when it belongs to
            // com.android.vending with a class name.
            List<ResolveInfo> services = client.f.getPackageManager().queryIntentServices(intent, 0);
            if (services != null && !services.isEmpty()) {
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String name = serviceInfo.name;
                    String message;
                    if ("com.android.vending".equals(packageName) && name != null) {
                        ComponentName componentName = new ComponentName(packageName, name);
                        Intent bindIntent = new Intent(intent);
                        bindIntent.setComponent(componentName);
                        bindIntent.putExtra("playBillingLibraryVersion", client.c);
                        if (client.f.bindService(bindIntent, client.h, 1)) {
                            i_2.e("BillingClient", "Service was bonded successfully.");
                            // On a successful bind the listener is not called here; the connection
                            // object q reports the result later.
                            return;
                        }
                        message = "Connection to Billing service is blocked.";
                    } else {
                        message = "The device doesn't have valid Play Store.";
                    }
                    i_2.f("BillingClient", message);
                }
            }
            client.b = 0;
            i_2.e("BillingClient", "Billing service unavailable on device.");
            result = r_2.b;
        }
        // Every path that does not bind reports its result to the setup listener synchronously,
        // from inside the constructor.
        setupListener.a(result);
    }

    public final void getPurchases() {
        f4.b_2 client = billingClient;
        v0_2 purchasesListener = new v0_2(2, this);
        e_2 result;
        if (!client.d()) {
            result = r_2.h;
        } else if (TextUtils.isEmpty("subs")) {
            i_2.f("BillingClient", "Please provide a valid product type.");
            result = r_2.d;
        } else {
            // A non-null return means the query was scheduled and will answer purchasesListener
            // itself; null falls back to the client's failure result.
            if (client.g(new m_2(client, "subs", purchasesListener), 30000L, new j(purchasesListener), client.e()) != null) {
                return;
            }
            result = client.f();
        }
        // Failure paths report with an empty-result value, so the listener is always called
        // exactly once.
        purchasesListener.c(result, r8.b_2.w);
    }

    public static final class ContextHolder {
        public final Context context;

        public ContextHolder(Context context) {
            this.context = context;
        }
    }
}
