/*
 * Tests the splash start and the QR-code expiry rule. The first test seeds a launch count and two
 * stored QR entries, starts MainActivity and checks the splash, the count going from 4 to 5 and
 * the pruning of the entry older than a day, then lets the splash move on to the intro. The second
 * test calls CollectionExpiryCheck directly with a UTC calendar and pins the 24-hour boundary.
 */
package com.ralvovel.walltime;

import android.view.View;

import com.google.gson.Gson;
import com.ralvovel.walltime.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.model2.LocalWallpaper;
import app.model2.WallpaperListType;
import app.screens.CollectionExpiryCheck;

import static com.ralvovel.walltime.AppTestSupport.*;
import static org.junit.Assert.*;

/** The start (splash). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        startServers();
    }

    @Test
    public void startShowsSplashCountsOpeningsAndDropsExpiredQrCodes() {
        long now = System.currentTimeMillis();
        // Two entries, 25 hours old and 2 hours old. Only the 2-hour entry is expected to survive
        // the start.
        List<LocalWallpaper> codes = Arrays.asList(
                new LocalWallpaper(now - TimeUnit.HOURS.toMillis(25), "Old", "old_base", "/old"),
                new LocalWallpaper(now - TimeUnit.HOURS.toMillis(2), "New", "new_base", "/new"));
        // QRCodes is stored as Gson JSON, the same form the app reads back and rewrites after
        // pruning.
        prefs().edit().putInt("OpenAppCount", 4).putString("QRCodes", new Gson().toJson(codes)).commit();

        // Built directly with setup() so the splash destination and its animation can be checked
        // before the idle that ends it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals(R.id.startAppFragment, destination(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.animation).getVisibility());
        assertEquals(5, prefs().getInt("OpenAppCount", 0));
        // WallpaperListType supplies the generic list type that Gson needs to deserialize into
        // LocalWallpaper objects.
        List<LocalWallpaper> kept = new Gson().fromJson(prefs().getString("QRCodes", null), new WallpaperListType().getType());
        assertEquals(1, kept.size());
        assertEquals("New", kept.get(0).name);

        idle(5000);
        assertEquals("a first start goes on to the intro", R.id.introFragment, destination(activity));
    }

    @Test
    public void expiryCountsWholeHoursFromTheCheckTime() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        long now = calendar.getTimeInMillis();
        // The check takes the calendar, and now is read from that same calendar, so the offsets
        // below are exact.
        CollectionExpiryCheck check = new CollectionExpiryCheck(calendar);
        // Exactly 24 hours old is expired, but 1 ms less is not, because only whole elapsed hours
        // count. A timestamp 30 hours ahead is not expired either.
        assertEquals(Boolean.TRUE, check.invoke(new LocalWallpaper(now - TimeUnit.HOURS.toMillis(24), "a", "b", "c")));
        assertEquals(Boolean.FALSE, check.invoke(new LocalWallpaper(now - TimeUnit.HOURS.toMillis(24) + 1, "a", "b", "c")));
        assertEquals(Boolean.FALSE, check.invoke(new LocalWallpaper(now + TimeUnit.HOURS.toMillis(30), "a", "b", "c")));
    }
}
