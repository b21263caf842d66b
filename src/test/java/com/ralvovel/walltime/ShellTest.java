/*
 * Robolectric tests of the app shell around MainActivity: the changelog and update check on
 * launch, notifications and topic from the push service, the no-network dialog driven by
 * connectivity callbacks, the bottom bar per destination, the exit dialog and the first-start
 * language. The changelog tests launch through launchWithVersions, which waits for the
 * UpdateChecker singleton to receive its version list; the other tests use launch().
 * UpdateChecker's instance and UpdateFactoryShadow.fake are static, so the fake has to be assigned
 * before the activity starts. The push tests call PushMessageService directly, with no activity,
 * and read the posted notifications from the NotificationManager shadow.
 */
package com.ralvovel.walltime;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.firebase.messaging.RemoteMessage;
import com.ralvovel.walltime.activities.MainActivity;
import com.ralvovel.walltime.services.PushMessageService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Locale;

import update.version.UpdateChecker;
import update.version.VersionHolder;

import static com.ralvovel.walltime.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Changelog and update check, push, no-network dialog, bottom bar, exit dialog, language. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShellTest {
    @Before
    public void setUp() throws Exception {
        startServers();
        // The flag is committed synchronously, so it is already stored before any launch in the
        // test.
        prefs().edit().putBoolean("Sliders", true).commit();
    }

    /** Starts the app once the version list has come from the stand-in server, then lets the splash end. */
    private static ActivityController<MainActivity> launchWithVersions() throws InterruptedException {
        // setup() takes the activity through create, start and resume before the polling begins.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Polls for at most 200 rounds; each one idles the main looper and then sleeps 50 ms,
        // about ten seconds in all. The loop ends as soon as versions is non-null, so the asserts
        // never depend on a fixed delay.
        for (int i = 0; i < 200 && UpdateChecker.getInstance().versions == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        idle(5000);
        return controller;
    }

    private static DialogFragment changelog(MainActivity activity) {
        // Returns null when no changelog dialog has been added under the tag changelogDialog.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("changelogDialog");
    }

    @Test
    public void changelogShowsNewerVersionsOnceForAnOldStoredVersion() throws Exception {
        // With 1.6 stored, the changelog lists only newer entries. After closing, the stored
        // version becomes 1.7, which is the version the app reports.
        prefs().edit().putString("Version", "1.6").commit();
        ActivityController<MainActivity> controller = launchWithVersions();
        DialogFragment dialog = changelog(controller.get());
        assertNotNull(dialog);
        layout(dialog.getView());
        String text = texts(dialog.getView());
        assertTrue(text, text.contains("Share your own packs by QR code"));
        assertFalse("the stored version's own entry is left out", text.contains("New packs every 3 hours"));
        // Recreation replaces the fragment manager, so the dialog is looked up again instead of
        // reusing the old reference.
        controller.get().recreate();
        idle(500);
        dialog = changelog(controller.get());
        assertNotNull("the changelog is shown again after a rotation", dialog);

        // Closing through the exit button stores the current version. That is why a fresh launch
        // afterwards finds no changelog.
        dialog.getView().findViewById(R.id.exit).performClick();
        idle(500);
        assertEquals("1.7", prefs().getString("Version", null));
        assertNull(changelog(launchWithVersions().get()));
    }

    @Test
    public void updateCheckOffLoadsNoVersionsAndShowsNoChangelog() throws Exception {
        // With CheckUpdate off, the test expects no Retrofit instance, no version list, no
        // changelog and an unchanged stored Version.
        prefs().edit().putBoolean("CheckUpdate", false).putString("Version", "1.6").commit();
        MainActivity activity = launch().get();
        assertNull(VersionHolder.retrofit);
        assertNull(UpdateChecker.getInstance().versions);
        assertNull(changelog(activity));
        assertEquals("1.6", prefs().getString("Version", null));
    }

    /** Play's update service stands in a FakeAppUpdateManager that has an immediate update. */
    @Implements(AppUpdateManagerFactory.class)
    public static class UpdateFactoryShadow {
        /**
         * Set by the test before launch. create returns this same instance for any context.
         */
        static FakeAppUpdateManager fake;

        @Implementation
        public static AppUpdateManager create(Context context) {
            return fake;
        }
    }

    @Test
    @Config(shadows = UpdateFactoryShadow.class, instrumentedPackages = "com.google.android.play.core.appupdate")
    public void anAvailableUpdateStartsTheUpdateFlowInsteadOfTheChangelog() throws Exception {
        UpdateFactoryShadow.fake = new FakeAppUpdateManager(ApplicationProvider.getApplicationContext());
        // Reports an immediate update as available with version code 100. Starting that flow has
        // to disable UpdateChecker and keep the changelog from showing.
        UpdateFactoryShadow.fake.setUpdateAvailable(100, AppUpdateType.IMMEDIATE);
        prefs().edit().putString("Version", "1.6").commit();
        MainActivity activity = launchWithVersions().get();
        assertFalse(UpdateChecker.getInstance().enabled);
        assertTrue(UpdateFactoryShadow.fake.isImmediateFlowVisible());
        assertNull(changelog(activity));
    }

    private static RemoteMessage message(String... pairs) {
        // The arguments are key, value pairs read two at a time; an odd count would throw at the
        // last key.
        RemoteMessage.Builder builder = new RemoteMessage.Builder("walltime@fcm.googleapis.com");
        for (int i = 0; i < pairs.length; i += 2) {
            builder.addData(pairs[i], pairs[i + 1]);
        }
        return builder.build();
    }

    @Test
    public void pushDataMessagePostsANotificationUnlessPushIsOff() {
        PushMessageService service = Robolectric.setupService(PushMessageService.class);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        service.onMessageReceived(message("title", "New packs", "body", "Three new packs"));
        // The first notification is posted with id 0.
        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull(notification);
        assertEquals("New packs", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Three new packs", notification.extras.getString(Notification.EXTRA_TEXT));

        // cancelAll empties the shadow, so size() afterwards counts only what the second message
        // posts.
        manager.cancelAll();
        prefs().edit().putBoolean("PushVisible", false).commit();
        service.onMessageReceived(message("title", "New packs", "body", "Three new packs"));
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void pushPicksTheLanguageAndVersionAndTheNewTokenSubscribesOnce() {
        PushMessageService service = Robolectric.setupService(PushMessageService.class);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // With Language set to en, the -en keys win. The version list "1.6, 1.7" has a space after
        // the comma and still matches the running 1.7.
        prefs().edit().putString("Language", "en").commit();
        service.onMessageReceived(message("title", "Новое", "title-en", "New", "body", "Текст", "body-en", "Text", "version", "1.6, 1.7"));
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("New", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Text", notification.extras.getString(Notification.EXTRA_TEXT));

        manager.cancelAll();
        prefs().edit().putString("Language", "ru").commit();
        // "1.5,1.6" leaves out 1.7, so nothing is posted. The next message has no version key and
        // shows the plain Russian title under ru.
        service.onMessageReceived(message("title", "Новое", "title-en", "New", "body", "Текст", "version", "1.5,1.6"));
        assertEquals("a message for other versions is not shown", 0, shadowOf(manager).size());
        service.onMessageReceived(message("title", "Новое", "title-en", "New", "body", "Текст"));
        assertEquals("Новое", shadowOf(manager).getNotification(0).extras.getString(Notification.EXTRA_TITLE));

        service.onNewToken("token");
        // The token handling finishes on the main looper; after that, Topic holds release.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("release", prefs().getString("Topic", null));
    }

    private static void setConnected(MainActivity activity, boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is captured before the change, so onLost is handed the network that
        // was lost, while onAvailable gets the new one.
        Network network = manager.getActiveNetwork();
        // A null network info is how the shadow reports no connection at all.
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        shadowOf(manager).setDefaultNetworkActive(connected);
        // Calls each callback the app registered, so it reacts as it would to a real connectivity
        // change.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            if (connected) {
                callback.onAvailable(manager.getActiveNetwork());
            } else {
                callback.onLost(network);
            }
        }
        idle(500);
    }

    private static boolean networkDialogShown(MainActivity activity) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("NetworkDialog");
        // The dialog counts as shown only when a fragment exists under the tag NetworkDialog and
        // it is added.
        return dialog != null && dialog.isAdded();
    }

    @Test
    public void losingTheConnectionShowsTheNoNetworkDialogExceptForSubscribers() {
        MainActivity activity = launch().get();
        assertFalse(networkDialogShown(activity));
        setConnected(activity, false);
        assertTrue(networkDialogShown(activity));
        assertTrue(screen(activity), screen(activity).contains(activity.getString(R.string.dialog_connection_title)));
        // Uses the activity's own networkDialog field and sends back to its dialog, which must
        // stay open.
        activity.networkDialog.getDialog().onBackPressed();
        idle(500);
        assertTrue("only its button closes it", networkDialogShown(activity));
        setConnected(activity, true);
        assertFalse(networkDialogShown(activity));

        // With Subscription on, losing the connection no longer brings up the dialog.
        prefs().edit().putBoolean("Subscription", true).commit();
        setConnected(activity, false);
        assertFalse(networkDialogShown(activity));
    }

    @Test
    public void bottomBarShowsOnListedScreensAndHidesOnOthers() {
        MainActivity activity = launch().get();
        View bar = activity.findViewById(R.id.bottom_navigation);
        // After launch() the app is on the main screen with the bar visible. The following
        // navigate calls go straight to destinations without clicks.
        assertEquals(R.id.mainScreenFragment, destination(activity));
        assertEquals(View.VISIBLE, bar.getVisibility());
        nav(activity).navigate(R.id.settingFaqFragment);
        idle(500);
        assertEquals(View.GONE, bar.getVisibility());
        nav(activity).navigate(R.id.storeFragment);
        idle(500);
        assertEquals("the store and its pages keep the bar", View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void backOnTheMainScreenOpensTheExitDialog() {
        MainActivity activity = launch().get();
        // Back on the main screen opens the exit dialog as a destination, and the bar stays
        // visible.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(500);
        assertEquals(R.id.exitDialogFragment, destination(activity));
        assertEquals("dialogs leave the bar as it is", View.VISIBLE, activity.findViewById(R.id.bottom_navigation).getVisibility());
        ((DialogFragment) current(activity)).getDialog().findViewById(R.id.positiveButton).performClick();
        idle(500);
        assertEquals(R.id.mainScreenFragment, destination(activity));
        assertFalse(activity.isFinishing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(500);
        ((DialogFragment) current(activity)).getDialog().findViewById(R.id.negativeButton).performClick();
        assertTrue(activity.isFinishing());
    }

    private static String startLanguage(Locale device) {
        // The JVM default locale is restored in finally, so later tests keep their own default.
        Locale before = Locale.getDefault();
        Locale.setDefault(device);
        try {
            // create() alone is enough to choose, store and apply the language. The result is the
            // stored value and the applied language joined by a space.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
            return prefs().getString("Language", null) + " " + activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void firstStartTakesRussianFromTheDeviceAndEnglishOtherwise() {
        // The first call stores ru. The German call still gives ru because the preference stays
        // between calls in one test. Once it is removed, German falls back to en.
        assertEquals("ru ru", startLanguage(new Locale("ru")));
        assertEquals("the stored language wins", "ru ru", startLanguage(Locale.GERMAN));
        prefs().edit().remove("Language").commit();
        assertEquals("en en", startLanguage(Locale.GERMAN));
    }
}
