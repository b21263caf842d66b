/*
 * Tests the home screen: the catalog carousel (cardPager) and the personal-pack carousel (pager),
 * a card download, the reset of a personal pack past the free count, ads with no fill, and the
 * battery prompt. Each test builds pack folders of solid-colour PNGs under filesDir, sets
 * preferences, launches MainActivity and reads the carousels back. It reads them through rows, the
 * card texts in adapter order, and through types, the item type codes. Setup marks the intro as
 * seen and the battery prompt as shown three times, so both stay out of the way unless a test
 * resets them.
 */
package com.ralvovel.walltime;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.ralvovel.walltime.activities.MainActivity;
import com.ralvovel.walltime.fragments.MainScreenFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.adapters.CardAdapter;
import app.adapters.CollectionAdapter;
import app.model2.LocalWallpaper;
import app.model2.WallpaperItem;
import enums.DialogAction;

import static com.ralvovel.walltime.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Home screen (library and personal-pack carousels, card download, lost-permission reset), no-fill ads, battery prompt. Back -> exit: ShellTest. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppTestSupport.WallpaperShadow.class)
public class MainScreenTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * The app's files folder; every pack folder the tests create lives below it.
     */
    private final File files = context.getFilesDir();
    /** The downloads folder under files. */
    private final String library = context.getString(R.string.app_name);

    @Before
    public void setUp() throws Exception {
        startServers();
        // Sliders true skips the intro (see IntroTest). EnergyDialog 3 is the count after which
        // the first test expects no battery prompt.
        prefs().edit().putBoolean("Sliders", true).putInt("EnergyDialog", 3).commit();
    }

    @Test
    public void homeShowsTheCatalogDownloadedFirstAndThePersonalPacks() throws Exception {
        pack(library + "/Night City", 3);
        pack(library + "/Desert Day", 3);
        pack("personal_collection/Beach", 4);
        pack("personal_collection/Mountains", 3);
        // Path names the running pack; here it is Night City, which the first assertion expects to
        // show first with the Active header.
        prefs().edit().putString("Path", files + "/" + library + "/Night City").commit();
        MainActivity activity = launch().get();
        assertEquals(R.id.mainScreenFragment, destination(activity));
        MainScreenFragment home = (MainScreenFragment) current(activity);

        // Each string is one card's visible texts as rows builds them, in carousel order.
        assertEquals("the active collection first, then the downloaded ones, then the catalog's others (by path)",
                Arrays.asList("Active | every 3 hours | Night City | ", "every 8 hours | Desert Day | ",
                        "Not downloaded | every 4 hours | Forest Walk | ", "New | Not downloaded | every 6 hours | Morning Sea | ",
                        "Not downloaded | every 6 hours | Morning Sea | "),
                rows(activity, home.getBinding().cardPager));
        assertEquals(Arrays.asList("every 6 hours | Beach | ", "every 8 hours | Mountains | ",
                        "Create your own pack | You can keep up to 3 packs of your own | Create | "),
                rows(activity, home.getBinding().pager));
        assertTrue("no fill: no ad was put in", home.getAdsViewModel().nativeAds.isEmpty());
        // With no fill, the loader tries once more and then stops, leaving the attempt count at 1
        // and the ad list empty.
        assertEquals("a failed native load is retried once, then no more", 1, home.getAdsViewModel().loadAttempts);
        assertFalse("the battery prompt stays away after 3 visits", screen(activity).contains(activity.getString(R.string.dialog_energy_title)));
    }

    @Test
    public void personalCarouselOrdersPacksAndEndsWithTheCardTheCountAllows() throws Exception {
        MainActivity activity = launch().get();
        MainScreenFragment home = (MainScreenFragment) current(activity);
        // With no personal packs the carousel holds only a type 9 item, whose row shows the
        // empty-state subtitle.
        assertEquals("no packs: the create card", Collections.singletonList(9), types(home));
        assertTrue(rows(activity, home.getBinding().pager).get(0).contains(activity.getString(R.string.custom_card_empty_subtitle)));

        // These packs are written after launch, so the carousel only sees them once onDeleted asks
        // it to rebuild.
        File a = pack("personal_collection/A", 3);
        File b = pack("personal_collection/B", 4);
        File c = pack("personal_collection/C", 6);
        List<LocalWallpaper> codes = Collections.singletonList(new LocalWallpaper(System.currentTimeMillis(), "C", "c_base", c.getPath()));
        // B becomes the running pack, and the QRCodes entry points at C's folder, which is what
        // marks C as shared.
        prefs().edit().putString("Path", b.getPath()).putString("QRCodes", new Gson().toJson(codes)).commit();
        home.onDeleted(DialogAction.UPDATE_PERSONAL);
        idle(300);
        List<?> items = ((CardAdapter) home.getBinding().pager.getAdapter()).items;
        // Three pack items (type 12), then one type 11 item, whose row the test checks for the
        // subscribe title.
        assertEquals(Arrays.asList(12, 12, 12, 11), types(home));
        WallpaperItem first = (WallpaperItem) items.get(0), second = (WallpaperItem) items.get(1), third = (WallpaperItem) items.get(2);
        assertEquals("the running pack first", "B", first.title);
        assertTrue(first.pinned);
        assertEquals(Arrays.asList("A", "C"), Arrays.asList(second.title, third.title));
        // Worked example: B has 4 images, so 24 / 4 = 6; A has 3, so 24 / 3 = 8; C has 6, so 24 /
        // 6 = 4. The order B, A, C puts the running pack first and then the rest by name.
        assertEquals("24 h over the image count: 3 -> 8, 4 -> 6, 6 -> 4", Arrays.asList(6, 8, 4),
                Arrays.asList(first.position, second.position, third.position));
        assertTrue("a pack with a QR code is marked shared", third.selected && !second.selected);
        List<String> rows = rows(activity, home.getBinding().pager);
        assertTrue(rows.get(0), rows.get(0).startsWith(activity.getString(R.string.card_header_active)));
        assertTrue(rows.get(2), rows.get(2).contains(activity.getString(R.string.card_header_sharewall)));
        assertTrue("3 free packs: the subscribe card", rows.get(3).contains(activity.getString(R.string.custom_card_subs_title)));

        ((RecyclerView) home.getBinding().pager.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_stop).performClick();
        // After Stop on the running card, no item may stay pinned; the check runs over every item,
        // not just the first.
        idle(300);
        for (Object item : ((CardAdapter) home.getBinding().pager.getAdapter()).items) {
            assertFalse("Stop on the card: no pack shows as running", ((WallpaperItem) item).pinned);
        }

        // With Subscription set, the trailing item turns into type 10 instead of the subscribe
        // card.
        prefs().edit().putBoolean("Subscription", true).commit();
        home.onDialogAction(DialogAction.UPDATE_PERSONAL);
        idle(300);
        assertEquals("a subscriber may add more", Arrays.asList(12, 12, 12, 10), types(home));
        for (String name : new String[]{"D", "E", "F", "G", "H"}) {
            pack("personal_collection/" + name, 3);
        }
        home.onDialogAction(DialogAction.UPDATE_PERSONAL);
        idle(300);
        // Eight packs (A to H) leave no trailing card, so every item is type 12.
        assertEquals("8 packs: no card to add one", Collections.nCopies(8, 12), types(home));
    }

    @Test
    public void aPersonalPackPastTheFreeCountIsStoppedAtStart() throws Exception {
        for (String name : new String[]{"A", "B", "C", "D"}) {
            // Four packs are one more than the three the free tier allows, and A is saved as the
            // running pack.
            pack("personal_collection/" + name, 3);
        }
        prefs().edit().putString("Type", "personal").putString("Path", files + "/personal_collection/A")
                .putInt("Timing", 8).putInt("Width", 1080).commit();
        // The activity is built directly, and the loop below waits up to 50 × 100 ms for the main
        // screen to become the destination.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 50 && destination(activity) != R.id.mainScreenFragment; i++) {
            idle(100);
        }
        idle(500);
        MainScreenFragment home = (MainScreenFragment) current(activity);

        // On start the app must clear the running pack: Path and Type are removed, and Timing and
        // Width are set to -1.
        assertNull(prefs().getString("Path", null));
        assertNull(prefs().getString("Type", null));
        assertEquals(-1, prefs().getInt("Timing", 0));
        assertEquals(-1, prefs().getInt("Width", 0));
        // The SaveBackupWallpaper unique work must have been queued during that reset.
        assertFalse(WorkManager.getInstance(context).getWorkInfosForUniqueWork("SaveBackupWallpaper").get().isEmpty());
        assertTrue(screen(activity).contains(activity.getString(R.string.alert_stop_collections_without_subscription_title)));
        for (Object item : ((CardAdapter) home.getBinding().pager.getAdapter()).items) {
            assertFalse(((WallpaperItem) item).title, ((WallpaperItem) item).pinned);
        }
    }

    @Test
    public void downloadFromAHomeCardReportsProgressAndMovesTheCardToTheDownloaded() throws Exception {
        MainActivity activity = launch().get();
        MainScreenFragment home = (MainScreenFragment) current(activity);
        List<String> states = new ArrayList<>();
        // Gathers every state extra sent for Forest Walk, so the test can see the last one and
        // count later ones.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                states.add(intent.getStringExtra("state"));
            }
        };
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter("download:Forest Walk"));
        CollectionAdapter adapter = (CollectionAdapter) home.getBinding().cardPager.getAdapter();
        // The card is found by its row text, so its position does not depend on the catalog order.
        int position = rows(activity, home.getBinding().cardPager).indexOf("Not downloaded | every 4 hours | Forest Walk | ");
        View card = ((RecyclerView) home.getBinding().cardPager.getChildAt(0)).findViewHolderForAdapterPosition(position).itemView;
        card.findViewById(R.id.progress_button).performClick();
        // The real sleep gives background threads time to work, and idle runs the main looper. The
        // loop allows up to 200 rounds, about 10 s of sleep.
        for (int i = 0; i < 200 && !states.contains("SUCCESS"); i++) {
            Thread.sleep(50);
            idle(100);
        }
        idle(300);

        assertEquals("the card hears the end on download:<name>", "SUCCESS", states.get(states.size() - 1));
        assertFalse("the card's receiver ended the selection", adapter.selectionMode);
        assertEquals("the 6 images of forestwalk.zip", 6, new File(files, library + "/Forest Walk").list().length);
        assertEquals(1, prefs().getInt("DownloadPacksCount", 0));
        assertTrue(screen(activity).contains(activity.getString(R.string.alert_download_finish_title)));
        // Once downloaded, Forest Walk loses its Not downloaded label and moves to the first row.
        assertEquals("every 4 hours | Forest Walk | ", rows(activity, home.getBinding().cardPager).get(0));

        // The state count is saved before the second download, to prove Forest Walk's receiver
        // hears nothing more.
        int heard = states.size();
        position = rows(activity, home.getBinding().cardPager).indexOf("Not downloaded | every 6 hours | Morning Sea | ");
        ((RecyclerView) home.getBinding().cardPager.getChildAt(0)).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.progress_button).performClick();
        // The wait polls the download counter, since no receiver is registered for Morning Sea.
        for (int i = 0; i < 200 && prefs().getInt("DownloadPacksCount", 0) < 2; i++) {
            Thread.sleep(50);
            idle(100);
        }
        idle(300);
        assertEquals("the next card's download counts once", 2, prefs().getInt("DownloadPacksCount", 0));
        assertEquals("and is not heard on the earlier card's download:<name>", heard, states.size());
    }

    @Test
    public void batteryPromptSendsToTheSettingsAndCountsTheVisits() throws Exception {
        // EnergyDialog 0 means no visits counted yet, so the prompt should show while battery
        // optimisation is on.
        prefs().edit().putInt("EnergyDialog", 0).commit();
        MainActivity activity = launch().get();
        DialogFragment prompt = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("energyDialog");
        assertNotNull("battery optimisation is on: the prompt shows", prompt);
        assertTrue(screen(activity).contains(activity.getString(R.string.dialog_energy_title)));

        // The positive button must close the dialog, raise the count to 1 and start the system
        // screen that asks to ignore battery optimisation for this package.
        prompt.requireView().findViewById(R.id.positiveButton).performClick();
        idle(300);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("energyDialog"));
        assertEquals(1, prefs().getInt("EnergyDialog", 0));
        Intent settings = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, settings.getAction());
        assertEquals("package:" + context.getPackageName(), settings.getDataString());

        // The PowerManager shadow now reports this package as ignored, and the test leaves the
        // home screen and comes back through the bottom navigation. Coming back rebuilds it with
        // optimisation off.
        shadowOf((PowerManager) context.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(context.getPackageName(), true);
        activity.findViewById(R.id.storeFragment).performClick();
        idle(500);
        activity.findViewById(R.id.mainScreenFragment).performClick();
        idle(500);
        assertEquals(R.id.mainScreenFragment, destination(activity));
        assertNull("once optimisation is off the home screen no longer asks", activity.getSupportFragmentManager().findFragmentByTag("energyDialog"));
    }

    /** folder (under filesDir) with count images. */
    private File pack(String folder, int count) throws Exception {
        // Images are named 1.png to count.png; with count 0 nothing is written and the folder may
        // not exist.
        File pack = new File(files, folder);
        for (int i = 1; i <= count; i++) {
            // The red channel is 40 × i, so each image differs; the largest count used, 6, gives
            // 240, still under 255.
            writeImage(new File(pack, i + ".png"), Color.rgb(40 * i, 0, 0));
        }
        return pack;
    }

    private static List<Integer> types(MainScreenFragment home) {
        List<Integer> types = new ArrayList<>();
        for (Object item : ((CardAdapter) home.getBinding().pager.getAdapter()).items) {
            // Every item is cast to WallpaperItem, so an item of any other class ends the test
            // with a ClassCastException.
            types.add(((WallpaperItem) item).type);
        }
        return types;
    }

    /** The visible texts of each card of a carousel, in adapter order. */
    private static List<String> rows(MainActivity activity, ViewPager2 pager) {
        // Layout first so the RecyclerView binds a view holder for each position;
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, which
        // would throw here.
        layout(activity.getWindow().getDecorView());
        // ViewPager2 holds its RecyclerView as child 0.
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getItemCount(); i++) {
            rows.add(texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return rows;
    }
}
