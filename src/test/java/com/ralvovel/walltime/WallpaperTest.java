/*
 * Drives the app's wallpaper packs end to end under Robolectric, with the system wallpaper
 * replaced by a shadow that keeps the bitmap set for each flag. Each test builds packs of
 * solid-colour images, moves the default time zone so the local hour falls in a known slot, then
 * acts through the preview screen, its dialogs, broadcasts or WallpaperTask directly. Results are
 * read back from the shadow's bitmaps, the shared preferences and the WorkManager jobs tagged
 * "Wallpaper". Enqueued jobs are run on demand through the WorkManager test driver, so each
 * rotation step happens only when a test asks for it.
 */
package com.ralvovel.walltime;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.gson.Gson;

import com.ralvovel.walltime.activities.MainActivity;
import com.ralvovel.walltime.components.buttons.ImageButtonView;
import com.ralvovel.walltime.entities.collections.CollectionEventEntity;
import com.ralvovel.walltime.fragments.PreviewCollectionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import app.directions.OpenCollectionDirections;
import app.ui.WallpaperTask;
import types.ButtonStyle;

import androidx.lifecycle.ViewModelProvider;

import app.model2.LocalWallpaper;
import app.model2.WallpaperCollection;
import viewmodels.collections.ItemViewModel;

import static com.ralvovel.walltime.AppTestSupport.*;
import static org.junit.Assert.*;

/** Preview, apply and stop a pack, the timed rotation, boot, remove, failed-pack clean-up. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppTestSupport.WallpaperShadow.class)
public class WallpaperTest {
    /**
     * Image i of every pack is filled with COLORS[i], so a wallpaper's top-left pixel tells which
     * image is showing; the eight entries cap a pack at eight images.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW,
            Color.CYAN, Color.MAGENTA, Color.GRAY, Color.WHITE};
    /**
     * JUnit builds a new instance per test, so this holds the zone from before the test runs and
     * before setLocalHour replaces it.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private Context context;

    /**
     * Clearing the shadow's bitmaps makes every later pixel or null check see only wallpapers set
     * during the current test.
     */
    @Before
    public void setUp() throws Exception {
        startServers();
        context = ApplicationProvider.getApplicationContext();
        WallpaperShadow.bitmaps.clear();
        // commit() writes synchronously, so the value is in place before any activity or receiver
        // reads it.
        prefs().edit().putBoolean("Sliders", true).commit();
    }

    /**
     * Puts back the default zone, which setLocalHour changes for the whole JVM and which would
     * otherwise shift the slots of later tests.
     */
    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void applyFromPreviewSetsTheSlotImageSchedulesRotationAndStopRestores() throws Exception {
        // At 07:xx with 6-hour slots the slot index is 7 / 6 = 1, and the next slot begins at
        // 12:00.
        setLocalHour(7);
        WallpaperManager manager = WallpaperManager.getInstance(context);
        // Distinct home and lock wallpapers are set first so that stopping can be shown to restore
        // each one.
        manager.setBitmap(solid(Color.BLACK), null, true, WallpaperManager.FLAG_SYSTEM);
        manager.setBitmap(solid(Color.DKGRAY), null, true, WallpaperManager.FLAG_LOCK);
        File pack = pack("Sea", 4);
        MainActivity activity = launch().get();
        PreviewCollectionFragment preview = openPreview(activity, pack, 6);

        // AttentionDialog is unset, so play opens the attention dialog first; ticking its checkbox
        // is what later stores AttentionDialog as true.
        preview.requireView().findViewById(R.id.play).performClick();
        idle(500);
        dialogView(activity, "attentionDialog", R.id.checkbox).performClick();
        dialogView(activity, "attentionDialog", R.id.positiveButton).performClick();
        idle(500);
        // The all button makes the pack apply to both screens and stores Flag as "all".
        dialogView(activity, "startWallpaperDialog", R.id.allButton).performClick();
        idle(1000);

        assertEquals("7 h with 6-hour slots is the second image", COLORS[1], pixel(WallpaperManager.FLAG_SYSTEM));
        assertEquals(COLORS[1], pixel(WallpaperManager.FLAG_LOCK));
        assertEquals(pack.getPath(), prefs().getString("Path", null));
        assertEquals(6, prefs().getInt("Timing", 0));
        assertEquals("all", prefs().getString("Flag", null));
        assertEquals("personal", prefs().getString("Type", null));
        assertTrue(prefs().getBoolean("AttentionDialog", false));
        assertEquals(ButtonStyle.RED, ((ImageButtonView) preview.requireView().findViewById(R.id.play)).getType());
        // The schedule is expected as exactly one enqueued job whose tag names the 6-hour worker.
        WorkInfo rotation = single(pending());
        assertTrue(rotation.getTags().contains("com.ralvovel.walltime.Workers.Wallpaper6HourWorker"));
        // The calendar uses the shifted default zone, so this is today's 12:00 local, still ahead
        // at 07:xx; the delta allows one minute for time spent in the test.
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 0);
        noon.set(Calendar.SECOND, 0);
        long untilNoon = noon.getTimeInMillis() - System.currentTimeMillis();
        assertEquals("the next slot starts at 12:00", untilNoon, rotation.getInitialDelayMillis(), 60_000);

        // A second click on the same play button stops the running pack.
        preview.requireView().findViewById(R.id.play).performClick();
        idle(500);
        assertTrue(pending().isEmpty());
        assertNull(prefs().getString("Path", null));
        assertEquals(ButtonStyle.WHITE, ((ImageButtonView) preview.requireView().findViewById(R.id.play)).getType());
        assertEquals("the previous home wallpaper is back", Color.BLACK, pixel(WallpaperManager.FLAG_SYSTEM));
        assertEquals(Color.DKGRAY, pixel(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void bootRebuildsTheScheduleAndTheWorkerMovesToTheNextImage() throws Exception {
        // 13 / 6 = 2, so the boot receiver must show the third image.
        setLocalHour(13);
        File pack = pack("Sea", 4);
        // These preferences stand in for a pack that was running before the reboot.
        prefs().edit().putString("Path", pack.getPath()).putInt("Timing", 6).putInt("Width", 1080)
                .putString("Flag", "system").commit();

        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle(200);
        assertEquals("13 h with 6-hour slots is the third image", COLORS[2], pixel(WallpaperManager.FLAG_SYSTEM));
        assertNull("the lock screen is left alone", WallpaperShadow.bitmaps.get(WallpaperManager.FLAG_LOCK));

        prefs().edit().putBoolean("BlackoutWallpaper", true).commit();
        // Marking the initial delay met makes the test driver run the rotation worker now.
        WorkManagerTestInitHelper.getTestDriver(context).setInitialDelayMet(single(pending()).getId());
        int dimmed = pixel(WallpaperManager.FLAG_SYSTEM);
        // The worker moves to image 3, yellow (255, 255, 0); under 40 % black each channel becomes
        // 255 × 0.6 = 153, and blue stays 0.
        assertEquals("the next image, yellow, under 40 % black with \"dim wallpaper\" on",
                Arrays.asList(153, 153, 0), Arrays.asList(Color.red(dimmed), Color.green(dimmed), Color.blue(dimmed)));
        assertEquals("the worker schedules the next turn", 1, pending().size());
    }

    @Test
    public void eachIntervalStartsOnItsSlotAndItsWorkerWrapsToTheFirstImage() throws Exception {
        // Slot counts are 8, 6, 4 and 3; the hour is chosen two slots before the end, e.g. timing
        // 3 gives 18 h and index 18 / 3 = 6 = slots − 2.
        int[] timings = {3, 4, 6, 8};
        for (int timing : timings) {
            int slots = 24 / timing;
            setLocalHour((slots - 2) * timing);
            // A separate folder per timing keeps earlier packs from adding images to this one.
            File pack = pack("P" + timing, slots);
            new WallpaperTask(context, pack.getPath(), timing, 1080, "all").start();
            assertEquals("timing " + timing, COLORS[slots - 2], pixel(WallpaperManager.FLAG_SYSTEM));
            WorkInfo rotation = single(pending());
            assertTrue(rotation.getTags().contains("com.ralvovel.walltime.Workers.Wallpaper" + timing + "HourWorker"));

            WorkManagerTestInitHelper.getTestDriver(context).setInitialDelayMet(rotation.getId());
            // The first worker run reaches the last image; the second run must wrap to image 0.
            assertEquals("timing " + timing, COLORS[slots - 1], pixel(WallpaperManager.FLAG_SYSTEM));
            WorkManagerTestInitHelper.getTestDriver(context).setInitialDelayMet(single(pending()).getId());
            assertEquals("timing " + timing + " wraps", COLORS[0], pixel(WallpaperManager.FLAG_SYSTEM));
            // Cancelling keeps this timing's job out of the next round's single(pending()) check.
            WorkManager.getInstance(context).cancelAllWorkByTag("Wallpaper");
        }
        // Cleared so the isEmpty check below sees only what the 5-hour call did.
        WallpaperShadow.bitmaps.clear();
        new WallpaperTask(context, pack("P5", 4).getPath(), 5, 1080, "all").start();
        assertTrue("an interval the app does not offer starts nothing", pending().isEmpty());
        assertTrue(WallpaperShadow.bitmaps.isEmpty());
    }

    @Test
    public void timeZoneChangeRebuildsOnlyForAKnownFlag() throws Exception {
        // At 01:xx with 8-hour slots the index is 1 / 8 = 0.
        setLocalHour(1);
        File pack = pack("Sea", 3);
        prefs().edit().putString("Path", pack.getPath()).putInt("Timing", 8).putInt("Width", 1080)
                .putString("Flag", "lock").commit();
        // With Flag "lock" only the lock screen is set and one job is enqueued.
        context.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        idle(200);
        assertEquals(COLORS[0], pixel(WallpaperManager.FLAG_LOCK));
        assertNull(WallpaperShadow.bitmaps.get(WallpaperManager.FLAG_SYSTEM));
        assertEquals(1, pending().size());

        // "both" is not a flag value the receiver accepts, and the job must be gone after the
        // rebuild.
        prefs().edit().putString("Flag", "both").commit();
        context.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        idle(200);
        assertTrue("an unknown flag drops the schedule", pending().isEmpty());
    }

    @Test
    public void removeFromTheActionSheetDeletesTheFolderAndLeavesThePreview() throws Exception {
        File pack = pack("Sea", 4);
        MainActivity activity = launch().get();
        PreviewCollectionFragment preview = openPreview(activity, pack, 6);
        preview.requireView().findViewById(R.id.action).performClick();
        idle(500);
        // The sheet's delete opens a confirmation; only its positive button removes the folder and
        // returns to the main screen.
        dialogView(activity, "actionDialog", R.id.delete).performClick();
        idle(500);
        dialogView(activity, "removeCollectionDialog", R.id.positiveButton).performClick();
        idle(500);
        assertFalse(pack.exists());
        assertEquals(R.id.mainScreenFragment, destination(activity));
    }

    @Test
    public void dialogsOpenAcrossARecreateCloseWithoutACrash() throws Exception {
        File pack = pack("Sea", 4);
        // A stored QR code entry pointing at the pack makes confirming removal open
        // actionQRDialog, so the folder survives to the end.
        List<LocalWallpaper> codes = Collections.singletonList(new LocalWallpaper(System.currentTimeMillis(), "Sea", "Sea_1", pack.getPath()));
        prefs().edit().putString("QRCodes", new Gson().toJson(codes)).commit();
        ActivityController<MainActivity> controller = launch();
        openPreview(controller.get(), pack, 6).requireView().findViewById(R.id.play).performClick();
        idle(500);
        // Each dialog must be showing before the recreate and gone after it; the app must not
        // crash on the way.
        closedByARecreate(controller, "attentionDialog");
        // With the attention step marked done, play opens the start dialog directly.
        prefs().edit().putBoolean("AttentionDialog", true).commit();
        // After a recreate the preview is a new fragment, so it is looked up again each time.
        current(controller.get()).requireView().findViewById(R.id.play).performClick();
        idle(500);
        closedByARecreate(controller, "startWallpaperDialog");
        current(controller.get()).requireView().findViewById(R.id.action).performClick();
        idle(500);
        closedByARecreate(controller, "actionDialog");
        current(controller.get()).requireView().findViewById(R.id.action).performClick();
        idle(500);
        dialogView(controller.get(), "actionDialog", R.id.delete).performClick();
        idle(500);
        closedByARecreate(controller, "removeCollectionDialog");
        current(controller.get()).requireView().findViewById(R.id.action).performClick();
        idle(500);
        dialogView(controller.get(), "actionDialog", R.id.delete).performClick();
        idle(500);
        dialogView(controller.get(), "removeCollectionDialog", R.id.positiveButton).performClick();
        idle(500);
        closedByARecreate(controller, "actionQRDialog");
        assertTrue(pack.exists());
    }

    @Test
    public void editFromTheActionSheetOpensTheEditorWithThePack() throws Exception {
        File pack = pack("Sea", 4);
        MainActivity activity = launch().get();
        PreviewCollectionFragment preview = openPreview(activity, pack, 6);
        preview.requireView().findViewById(R.id.action).performClick();
        idle(500);
        dialogView(activity, "actionDialog", R.id.edit).performClick();
        idle(500);
        assertEquals(R.id.addCustomPackFragment, destination(activity));
        // The editor's data sits in an ItemViewModel scoped to the create_collection back stack
        // entry, so it is read from there.
        WallpaperCollection edited = (WallpaperCollection) new ViewModelProvider(nav(activity).getBackStackEntry(R.id.create_collection))
                .get(ItemViewModel.class).items.getValue();
        assertEquals("Sea", edited.title);
        assertEquals(4, edited.items.size());
    }

    @Test
    public void aRunningPackCannotBeRemovedAndStopTakesOffItsActiveChip() throws Exception {
        File pack = pack("Sea", 4);
        MainActivity activity = launch().get();
        // Unlike openPreview, both boolean arguments are true; with them the sheet's delete opens
        // no confirmation and the folder stays.
        nav(activity).navigate(new OpenCollectionDirections(
                new CollectionEventEntity("Sea", pack.getPath(), null, null, 6, 0, 12, true, true), false));
        idle(500);
        current(activity).requireView().findViewById(R.id.action).performClick();
        idle(500);
        dialogView(activity, "actionDialog", R.id.delete).performClick();
        idle(500);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("removeCollectionDialog"));
        assertTrue(pack.exists());

        // Play here stops the pack, and the header must then read the chip texts joined by " | ".
        current(activity).requireView().findViewById(R.id.play).performClick();
        idle(500);
        assertEquals("a pack of the \"new\" library keeps its New chip", "New | every 6 hours | ",
                texts(current(activity).requireView().findViewById(R.id.headerContent)));
    }

    @Test
    public void startCleansUpTheFailedPack() throws Exception {
        File broken = pack("Broken", 2);
        File kept = pack("Kept", 2);
        // The leftover archive lies under a folder named after the app's name string.
        File zip = new File(context.getFilesDir(), context.getString(R.string.app_name) + "/Broken.zip");
        zip.getParentFile().mkdirs();
        // createNewFile returning true shows the archive did not exist beforehand, so its absence
        // later is the launch's doing.
        assertTrue(zip.createNewFile());
        // ErrorPack names the pack whose folder and archive the launch must remove, leaving other
        // packs untouched.
        prefs().edit().putString("ErrorPack", "Broken").commit();
        launch();
        assertFalse(broken.exists());
        assertFalse(zip.exists());
        assertTrue(kept.exists());
        assertNull(prefs().getString("ErrorPack", null));
    }

    /** Makes the default time zone one in which it is now hour:xx. */
    private static void setLocalHour(int hour) {
        // The offset is the wanted hour minus the UTC hour, wrapped into −11..+12; e.g. hour 7 at
        // 20 UTC gives ((−13 % 24) + 24) % 24 = 11, and hour 20 at 03 UTC gives 17, taken down to
        // −7.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        int offset = ((hour - utcHour) % 24 + 24) % 24;
        if (offset > 12) {
            offset -= 24;
        }
        // "%+03d" always writes a sign and two digits, as in GMT+11:00 or GMT-07:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(java.util.Locale.ROOT, "GMT%+03d:00", offset)));
        // Fails right away if the UTC hour turned over between reading it and setting the zone,
        // rather than running the test in the wrong slot.
        assertEquals(hour, Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    }

    /** personal_collection/name with count images, image i in COLORS[i]. */
    private File pack(String name, int count) throws Exception {
        // The images are written under personal_collection, where the app looks for personal
        // packs; a count above eight runs past COLORS.
        File folder = new File(context.getFilesDir(), "personal_collection/" + name);
        for (int i = 0; i < count; i++) {
            writeImage(new File(folder, "img" + i + ".png"), COLORS[i]);
        }
        return folder;
    }

    private static PreviewCollectionFragment openPreview(MainActivity activity, File pack, int timing) {
        // The timing argument sets the interval the preview shows and applies; the pack's folder
        // name doubles as its title.
        nav(activity).navigate(new OpenCollectionDirections(
                new CollectionEventEntity(pack.getName(), pack.getPath(), null, null, timing, 0, 12, false, false), false));
        idle(500);
        // The cast fails if navigation landed on another screen.
        return (PreviewCollectionFragment) current(activity);
    }

    /**
     * Checks a dialog is showing, recreates the activity, and checks it was not brought back.
     */
    private static void closedByARecreate(ActivityController<MainActivity> controller, String tag) {
        assertNotNull(tag, controller.get().getSupportFragmentManager().findFragmentByTag(tag));
        controller.recreate();
        idle(500);
        assertNull(tag, controller.get().getSupportFragmentManager().findFragmentByTag(tag));
    }

    /**
     * The assertion names the missing dialog's tag when the lookup fails.
     */
    private static View dialogView(MainActivity activity, String tag, int id) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog.requireView().findViewById(id);
    }

    /**
     * Only ENQUEUED jobs count, so a job that already ran or was cancelled drops out and only its
     * successor remains; get() waits for WorkManager's answer.
     */
    private List<WorkInfo> pending() throws Exception {
        List<WorkInfo> result = new ArrayList<>();
        for (WorkInfo info : WorkManager.getInstance(context).getWorkInfosByTag("Wallpaper").get()) {
            if (info.getState() == WorkInfo.State.ENQUEUED) {
                result.add(info);
            }
        }
        return result;
    }

    /**
     * Fails unless exactly one job is given, then returns it.
     */
    private static WorkInfo single(List<WorkInfo> infos) {
        assertEquals(1, infos.size());
        return infos.get(0);
    }

    /**
     * Packs are solid colours, so one pixel names the image; a flag the app never set fails the
     * null check.
     */
    private static int pixel(int which) {
        Bitmap bitmap = WallpaperShadow.bitmaps.get(which);
        assertNotNull(bitmap);
        return bitmap.getPixel(0, 0);
    }

    /**
     * A small ARGB_8888 bitmap filled with one colour, used to seed the wallpapers that stopping
     * must bring back.
     */
    private static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
