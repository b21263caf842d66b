/*
 * Robolectric tests drive MainActivity through the paywall, the promo dialog, the subscriber pack
 * limit and the store callbacks, checking the boolean "Subscription" preference after each step.
 * setUp writes preferences and three images into each of three folders under personal_collection,
 * so every test starts with three own packs. The store test wraps BillingManager.instance, which
 * must exist once the activity is launched, in a ForwardingCallback and feeds it objects built by
 * result and purchase. BOUGHT is shared by the purchase JSON and the renewal date expected on the
 * subscription page.
 */
package com.ralvovel.walltime;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.ralvovel.walltime.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import app.billing.BillingManager;
import app.billing.ForwardingCallback;

import static com.ralvovel.walltime.AppTestSupport.*;
import static com.ralvovel.walltime.CreatePackTest.*;
import static com.ralvovel.walltime.SettingsTest.openRow;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The paywall, the purchase check and the promo code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubscriptionTest {
    /**
     * Epoch milliseconds used as purchaseTime in every fake purchase; the store test expects it
     * copied into SubscriptionTime, and the subscriber page test derives the expected renewal date
     * from it.
     */
    private static final long BOUGHT = 1700000000000L;

    @Before
    public void setUp() throws Exception {
        startServers();
        // commit writes synchronously, unlike apply, so these values are already stored when the
        // activity launches and reads them.
        prefs().edit().putBoolean("Sliders", true).putString("Language", "en").commit();
        Application app = ApplicationProvider.getApplicationContext();
        // The shadow application reports this permission as granted, so a check of it in the app
        // passes without a request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Three folders of three images make three own packs: the first test expects that to be
        // the free limit, and the subscriber test grows it to four.
        for (String name : new String[]{"One", "Two", "Three"}) {
            for (int i = 0; i < 3; i++) {
                writeImage(new File(app.getFilesDir(), "personal_collection/" + name + "/" + i + ".jpg"), Color.CYAN);
            }
        }
    }

    @Test
    public void subscribingWithoutAStoreLeavesTheAppUnpaid() {
        MainActivity activity = launch().get();
        openSettings(activity);
        // For a non-subscriber, row 0 of the settings list is expected to be the banner; the
        // subscriber page test expects the system row there instead.
        View banner = settingRows(activity).getChildAt(0);
        assertTrue(texts(banner).startsWith(activity.getString(R.string.setting_banner_title)));
        banner.performClick();
        idle(500);
        assertEquals("the banner opens the paywall", R.id.subsFragment, destination(activity));

        // Opening the paywall must have created the BillingManager singleton; without a store, the
        // purchase button must end in the error alert and leave Subscription false.
        assertNotNull("the store connection was started", BillingManager.instance);
        activity.findViewById(R.id.complete).performClick();
        idle(300);
        assertTrue(screen(activity), screen(activity).contains(activity.getString(R.string.alert_error_title)));
        assertFalse(prefs().getBoolean("Subscription", false));

        activity.findViewById(R.id.back).performClick();
        idle(500);
        assertEquals(R.id.settingMainFragment, destination(activity));
        assertTrue("the banner stays", texts(settingRows(activity).getChildAt(0)).startsWith(activity.getString(R.string.setting_banner_title)));

        // On the home tab, three packs without a subscription should show the subscribe card in
        // place of the create card, and its button leads back to the paywall.
        activity.findViewById(R.id.bottom_navigation).findViewById(R.id.mainScreenFragment).performClick();
        idle(1000);
        String cards = personalCards(activity);
        assertTrue("three own packs are the free limit: " + cards, cards.contains(activity.getString(R.string.custom_card_subs_title)));
        assertFalse(cards.contains(activity.getString(R.string.custom_card_create)));
        clickPersonalCard(activity, R.id.button);
        assertEquals(R.id.subsFragment, destination(activity));
    }

    @Test
    public void wrongPromoCodeIsRefused() {
        MainActivity activity = launch().get();
        openRow(activity, R.string.setting_subs_title);
        assertEquals(R.id.settingSubsFragment, destination(activity));
        activity.findViewById(R.id.promo).performClick();
        idle(500);
        assertEquals(R.id.promoDialogFragment, destination(activity));

        // From here Robolectric checks that each started activity is declared in the manifest, so
        // a stray launch from the dialog fails the test.
        shadowOf(activity.getApplication()).checkActivities(true);
        View dialog = current(activity).requireView();
        ((EditText) dialog.findViewById(R.id.promoInput)).setText("WRONG-CODE");
        dialog.findViewById(R.id.activate).performClick();
        idle(300);
        // A wrong code must raise the error alert, keep the dialog open for another try and leave
        // Subscription unset.
        assertTrue(screen(activity), screen(activity).contains(activity.getString(R.string.alert_error_title)));
        assertEquals("the dialog stays for another try", R.id.promoDialogFragment, destination(activity));
        assertFalse(prefs().getBoolean("Subscription", false));
    }

    @Test
    public void subscriberKeepsUpToEightPacksWithoutInterstitial() throws Exception {
        // CreatePacksCount starts at 1 and is expected to read 2 after one save; the subtitle is
        // expected to name 8 as the subscriber limit.
        prefs().edit().putBoolean("Subscription", true).putInt("CreatePacksCount", 1).commit();
        MainActivity activity = launch().get();
        String cards = personalCards(activity);
        assertTrue(cards, cards.contains(activity.getString(R.string.custom_card_empty_subtitle2, "8")));
        assertFalse(cards.contains(activity.getString(R.string.custom_card_subs_title)));

        clickPersonalCard(activity, R.id.button);
        pickThree(activity, Color.MAGENTA);
        ((EditText) current(activity).requireView().findViewById(R.id.input)).setText("Four");
        current(activity).requireView().findViewById(R.id.button_save).performClick();
        waitForMainScreen(activity);
        // Three seeded folders plus the new "Four" give four entries.
        assertEquals(4, new File(activity.getFilesDir(), "personal_collection").list().length);
        assertEquals(2, prefs().getInt("CreatePacksCount", 0));
        assertFalse("no interstitial for a subscriber", nav(activity).getCurrentBackStackEntry().getArguments().getBoolean("ads"));
        assertTrue(personalCards(activity).contains("Four"));
    }

    @Test
    public void subscriberSeesTheActiveSubscriptionPage() {
        // SubscriptionTime holds BOUGHT, the base for the next payment date shown on the page.
        prefs().edit().putBoolean("Subscription", true).putLong("SubscriptionTime", BOUGHT).commit();
        MainActivity activity = launch().get();
        openSettings(activity);
        assertTrue("no banner for a subscriber", texts(settingRows(activity).getChildAt(0)).startsWith(activity.getString(R.string.setting_system)));
        openRow(activity, R.string.setting_subs_title);

        // Expected date: BOUGHT plus one calendar month in the default time zone, written as day,
        // English month name and year, separated by spaces.
        Calendar next = Calendar.getInstance();
        next.setTime(new Date(BOUGHT));
        next.add(Calendar.MONTH, 1);
        String date = next.get(Calendar.DAY_OF_MONTH) + " "
                + next.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH) + " " + next.get(Calendar.YEAR);
        assertTrue(screen(activity), screen(activity).contains(activity.getString(R.string.setting_mysubs_next_price, date)));
        // findViewById returns null when no promo button is in the view hierarchy, so a subscriber
        // gets no promo entry.
        assertNull("no promo code for a subscriber", activity.findViewById(R.id.promo));

        activity.findViewById(R.id.action).performClick();
        // The shadow records started intents; the manage link must be the subs_manage_url string
        // filled with the product id and the package name.
        Intent manage = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.subs_manage_url, activity.getString(R.string.app_subs), activity.getPackageName()),
                manage.getDataString());
    }

    @Test
    public void onlyAnAcknowledgedStorePurchaseMakesASubscriber() throws Exception {
        // Starting as a subscriber lets the test see that an OK answer with an empty purchase list
        // revokes the subscription, while an ERROR answer leaves it as it was.
        prefs().edit().putBoolean("Subscription", true).commit();
        MainActivity activity = launch().get();
        ForwardingCallback store = new ForwardingCallback(BillingManager.instance);
        String product = activity.getString(R.string.app_subs);

        store.onQueryPurchasesResponse(result(BillingClient.BillingResponseCode.ERROR), null);
        assertTrue("a failed answer changes nothing", prefs().getBoolean("Subscription", false));
        store.onQueryPurchasesResponse(result(BillingClient.BillingResponseCode.OK), Collections.emptyList());
        assertFalse("a subscription the store no longer has ends", prefs().getBoolean("Subscription", true));

        // In the billing library's JSON a purchaseState of 4 reads as PENDING and 0 as PURCHASED,
        // so these two cover a wrong product and an unfinished payment.
        store.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), Collections.singletonList(purchase("other_product", 0, true)));
        store.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), Collections.singletonList(purchase(product, 4, true)));
        assertFalse("another product or a pending payment grants nothing", prefs().getBoolean("Subscription", false));
        // A purchased but unacknowledged item of the right product is expected to grant nothing;
        // idle lets any work the callback posted run first.
        store.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), Collections.singletonList(purchase(product, 0, false)));
        idle(300);
        assertFalse("a purchase that cannot be acknowledged grants nothing", prefs().getBoolean("Subscription", false));

        // Only an acknowledged, purchased item of app_subs sets Subscription, stores its
        // purchaseTime and shows the fragment tagged subscriptionDialog.
        store.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), Collections.singletonList(purchase(product, 0, true)));
        idle(300);
        assertTrue(prefs().getBoolean("Subscription", false));
        assertEquals(BOUGHT, prefs().getLong("SubscriptionTime", 0));
        assertNotNull("a new purchase is confirmed", activity.getSupportFragmentManager().findFragmentByTag("subscriptionDialog"));
    }

    /**
     * Only the response code is set; the debug message is left at the builder default.
     */
    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    /**
     * Purchase parses this JSON in its constructor and throws on bad JSON, hence throws Exception;
     * each call differs only in product, purchaseState and acknowledged.
     */
    private static Purchase purchase(String product, int state, boolean acknowledged) throws Exception {
        return new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.ralvovel.walltime\",\"productId\":\"" + product
                + "\",\"purchaseTime\":" + BOUGHT + ",\"purchaseState\":" + state
                + ",\"purchaseToken\":\"token\",\"acknowledged\":" + acknowledged + "}", "signature");
    }

    /**
     * Switches to the settings tab through the bottom navigation, then idles 500 ms so the
     * settings screen is showing before rows are read.
     */
    private static void openSettings(MainActivity activity) {
        activity.findViewById(R.id.bottom_navigation).findViewById(R.id.settingMainFragment).performClick();
        idle(500);
    }

    private static RecyclerView settingRows(MainActivity activity) {
        // A RecyclerView holds no child views until it is laid out, so the callers' getChildAt(0)
        // needs the layout done first.
        RecyclerView list = activity.findViewById(R.id.settingList);
        layout(list);
        return list;
    }
}
