/*
 * Sets up the app's main screen. attachBaseContext fixes the UI language from the "SettingsApp"
 * preferences before any resource loads. onCreate then binds the billing client into the static
 * BillingManager fields, starts the mobile ads SDK and ad loading, and gets the Firebase Messaging
 * instance. onDestroy tears the billing connection down and clears those statics. onResume and
 * onPause register and unregister a NetworkMonitor callback, so each resume builds a fresh monitor
 * that the next pause removes. The activity also hides the keyboard on taps, plays fade
 * transitions, and forwards activity results to the fragment in the navigation host.
 */
package com.ralvovel.walltime.Activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.o_2;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.Workers.LoadAdsWorker;
import com.google.android.gms.internal.ads.f0_2;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import p1.j_2;

import q2.g_2;
import q2.h_2;
import q2.l_2;

import x5.al;
import x5.hw;
import x5.jo;
import x5.oo;
import x5.xc0;

import ads.AdsLoader;
import app.BillingConnectionListener;
import app.BillingManager;
import common.AppSettings;
import common.NetworkListener;
import network.NetworkMonitor;
import ui.ActivityHelper;

public class Main extends e.e_2 implements NetworkListener {
    /**
     * Static so other classes can reach the loader; it is replaced on every onCreate and set to
     * null in onDestroy.
     */
    public static AdsLoader adsLoader;
    public ActivityHelper helper;
    public NetworkMonitor networkMonitor;

    @Override
    public void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so the preferences and locale are set here so
        // that resources resolve in the chosen language from the start.
        AppSettings.preferences = base.getSharedPreferences("SettingsApp", Context.MODE_PRIVATE);
        String language = AppSettings.preferences.getString("Language", null);
        // Only the first run stores a value: a device locale of "ru" stores "ru", and any other,
        // such as "de", stores "en".
        if (language == null) {
            // Set default language based on the device locale
            String defaultLanguage = Locale.getDefault().getLanguage().equals("ru") ? "ru" : "en";
            AppSettings.preferences.edit().putString("Language", defaultLanguage).apply();
        }

        // Use the default language if no saved setting
        String lang = AppSettings.preferences.getString("Language", Locale.getDefault().getLanguage().equals("ru") ? "ru" : "en");

        Configuration config = base.getResources().getConfiguration();
        Locale currentLocale = config.getLocales().get(0);
        // An empty saved language, or one matching the current configuration, keeps the context as
        // it is. Otherwise Locale.setDefault also changes later Locale.getDefault() results for
        // the whole process.
        if (!lang.equals("") && !currentLocale.getLanguage().equals(lang)) {
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            config.setLocale(locale);
            base = base.createConfigurationContext(config);
        }

        // The wrapped context is whichever one the branch above produced, so the activity reads
        // resources with the overridden configuration.
        super.attachBaseContext(new ContextWrapper(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        // The same fade pair is played again in finish(), so opening and closing look alike.
        overridePendingTransition(R.anim.layout_alpha_in, R.anim.layout_alpha_out);

        helper = new ActivityHelper(this);

        // Create the billing client and connect to the billing service
        BillingManager.context = this;
        // The cache is replaced with an empty map on each onCreate and set to null in onDestroy.
        BillingManager.cache = new HashMap<>();
        Context billingContext = BillingManager.context;
        d4.c_2 purchasesListener = d4.c_2.o;
        if (billingContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        com.android.billingclient.api.b_2 billingClient =
                new com.android.billingclient.api.b_2(null, true, billingContext, purchasesListener);
        BillingManager.billingClient = billingClient;
        BillingConnectionListener connectionListener = new BillingConnectionListener();
        // The labeled block lets a successful bind break out before connectionListener.a(result).
        // The listener is called directly only on the early-exit paths; the g_2 object built with
        // the listener below receives it for the bound case.
        connect: {
            q2.c_2 result;
            if (billingClient.a()) {
                d6.a_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
                result = h_2.i;
            } else if (billingClient.a == 1) {
                d6.a_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
                result = h_2.c;
            } else if (billingClient.a == 3) {
                d6.a_2.f("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                result = h_2.j;
            } else {
                // The client is marked with 1 before the receiver and bind steps, so a second call
                // arriving meanwhile takes the "already in the process" branch.
                billingClient.a = 1;
                e1.a_2 broadcastManager = billingClient.d;
                l_2 receiver = (l_2) broadcastManager.q;
                Context receiverContext = (Context) broadcastManager.p;
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // receiver.b records that the purchases-updated receiver is registered, so it is
                // registered at most once per receiver object.
                if (!receiver.b) {
                    receiverContext.registerReceiver((l_2) receiver.c.q, filter);
                    receiver.b = true;
                }
                d6.a_2.e("BillingClient", "Starting in-app billing setup.");
                billingClient.g = new g_2(billingClient, connectionListener);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                // The intent is limited to the com.android.vending package, and only the first
                // resolved service is used.
                List<ResolveInfo> services = billingClient.e.getPackageManager().queryIntentServices(intent, 0);
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String name = serviceInfo.name;
                        String message;
                        // Both the package must match exactly and a class name must be present.
                        // Otherwise the "valid Play Store" message is logged.
                        if ("com.android.vending".equals(packageName) && name != null) {
                            ComponentName component = new ComponentName(packageName, name);
                            Intent explicitIntent = new Intent(intent);
                            explicitIntent.setComponent(component);
                            explicitIntent.putExtra("playBillingLibraryVersion", billingClient.b);
                            // Flag value 1 is Context.BIND_AUTO_CREATE. A false return means the
                            // system refused the bind.
                            if (billingClient.e.bindService(explicitIntent, billingClient.g, 1)) {
                                d6.a_2.e("BillingClient", "Service was bonded successfully.");
                                break connect;
                            }
                            message = "Connection to Billing service is blocked.";
                        } else {
                            message = "The device doesn't have valid Play Store.";
                        }
                        d6.a_2.f("BillingClient", message);
                    }
                }
                // Every failure path ends here: no service found, null service info, wrong
                // package, or a refused bind. Resetting to 0 lets a later call try again.
                billingClient.a = 0;
                d6.a_2.e("BillingClient", "Billing service unavailable on device.");
                result = h_2.b;
            }
            connectionListener.a(result);
        }

        // Initialize the Mobile Ads SDK.
        Context applicationContext = getApplicationContext();
        f0_2 adsManager = f0_2.a();
        // Both flags are checked and d_4 is set under the lock on adsManager.b. Only the first
        // caller runs the body; repeated onCreate calls skip it.
        synchronized (adsManager.b) {
            if (!adsManager.d_4 && !adsManager.e) {
                adsManager.d_4 = true;
                if (applicationContext == null) {
                    throw new IllegalArgumentException("Context cannot be null.");
                }
                try {
                    if (xc0.q == null) {
                        xc0.q = new xc0(9);
                    }
                    xc0.q.x(applicationContext, null);
                    adsManager.c(applicationContext);
                    adsManager.c.K1(new hw());
                    adsManager.c.b();
                    adsManager.c.m3(null, new v5.b_2<>(null));
                    oo.a(applicationContext);
                    jo<Boolean> flag = oo.j3;
                    if (!al.d.c.a(flag).booleanValue() && !adsManager.b().endsWith("0")) {
                        d.l_2.n("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsManager.g = new xc0(adsManager);
                    }
                } catch (RemoteException e) {
                    d.l_2.v("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        adsLoader = new AdsLoader();
        // The work request carries the tag "LoadAds" and is passed to j_2 under the same name,
        // while the loader below also starts a load at once.
        androidx.work.h_2.a_2 requestBuilder = new androidx.work.e_2.a_2(LoadAdsWorker.class);
        requestBuilder.c.add("LoadAds");
        androidx.work.e_2 loadAdsRequest = (androidx.work.e_2) requestBuilder.a();
        j_2.d(this).b("LoadAds", 1, loadAdsRequest);
        adsLoader.load(getApplicationContext());

        // NOTIFICATIONS
        FirebaseMessaging messaging;
        // Instance lookup is done while holding the FirebaseMessaging class lock.
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(com.google.firebase.a_2.b());
        }
        messaging.i.n(new q2.j_2("release", 2)).b(s3.a_2.o);
    }

    @Override
    public void onDestroy() {
        // The cast relies on onCreate having stored the client.
        com.android.billingclient.api.b_2 billingClient =
                (com.android.billingclient.api.b_2) BillingManager.billingClient;
        // The order of teardown matters. The connection object is detached under its own lock,
        // then the service is unbound only when both g and f are set, then the executor is
        // stopped. An exception at any step is logged, and the finally block still writes 3.
        try {
            billingClient.d.u();
            if (billingClient.g != null) {
                g_2 connection = billingClient.g;
                synchronized (connection.a) {
                    connection.c = null;
                    connection.b = true;
                }
            }
            if (billingClient.g != null && billingClient.f != null) {
                d6.a_2.e("BillingClient", "Unbinding from service.");
                billingClient.e.unbindService(billingClient.g);
                billingClient.g = null;
            }
            billingClient.f = null;
            ExecutorService executor = billingClient.q;
            if (executor != null) {
                executor.shutdownNow();
                billingClient.q = null;
            }
        } catch (Exception e) {
            d6.a_2.f("BillingClient", "There was an exception while ending connection: " + e);
        } finally {
            billingClient.a = 3;
        }
        // Clearing the statics stops BillingManager from keeping this destroyed activity alive
        // through its context field.
        BillingManager.billingClient = null;
        BillingManager.cache = null;
        BillingManager.context = null;
        BillingManager.listener = null;
        adsLoader = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // This removes the callback that onResume registered on the same monitor.
        networkMonitor.connectivityManager.unregisterNetworkCallback(networkMonitor);
        super.onPause();
    }

    @Override
    public void onResume() {
        // The request is made only when both INTERNET and WRITE_EXTERNAL_STORAGE are ungranted; if
        // either is granted, nothing is asked. The request code is 0.
        if (d0.a_2.a(this, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED
                && d0.a_2.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions;
            permissions = new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            for (int i = 0; i < permissions.length; i++) {
                if (TextUtils.isEmpty(permissions[i])) {
                    throw new IllegalArgumentException("Permission request for permissions "
                            + Arrays.toString(permissions) + " must not contain null or empty values");
                }
            }
            requestPermissions(permissions, 0);
        }
        // The activity is passed both as the context and as the NetworkListener that receives
        // network changes.
        networkMonitor = new NetworkMonitor(this, this);
        // connectivityManager must be assigned before registering, because onPause later
        // unregisters through the same field.
        networkMonitor.connectivityManager =
                (ConnectivityManager) networkMonitor.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkMonitor.connectivityManager.registerNetworkCallback(networkMonitor.request, networkMonitor);
        networkMonitor.scheduleCheck(1500);
        super.onResume();
    }

    @Override
    public void onTrimMemory(int level) {
        com.bumptech.glide.c_2.d(this.getApplicationContext());
        super.onTrimMemory(level);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. When an EditText has focus, its focus is cleared and the
        // keyboard hidden, and the event is still dispatched, so the tap reaches its target.
        // Tapping another EditText gives that field focus again.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if ( v instanceof EditText) {
                v.clearFocus();
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent( ev );
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is set after super.finish() so it applies to this activity's closing
        // animation.
        overridePendingTransition(R.anim.layout_alpha_in, R.anim.layout_alpha_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to the fragment currently shown in the navigation host
        ((o_2) n().H(R.id.nav_host_fragment).w().L().get(0)).U(requestCode, resultCode, data);
    }
}
