package com.ralvovel.walltime;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.ralvovel.walltime.activities.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.billing.BillingManager;
import server.CollectionServer;
import update.version.UpdateChecker;
import update.version.VersionHolder;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests and the start command set up around the app: the stand-in server, WorkManager,
 * the app's static state, and a few ways to look at the screen.
 */
public final class AppTestSupport {
    /**
     * Static so the server is started once per test process, across test classes.
     */
    private static HttpServer server;

    private AppTestSupport() {
    }

    /**
     * Starts the stand-in collection server (also the update server) on the port the app's URL
     * resources name, once; initialises WorkManager for tests and clears the app's static state.
     */
    public static synchronized void startServers() throws IOException {
        // synchronized plus the null check start at most one server per process. A BindException
        // means the port is already held, and that server is used.
        if (server == null) {
            try {
                server = CollectionServer.start(CollectionServer.DEFAULT_PORT);
            } catch (BindException alreadyRunning) {
                // another run on this machine serves the same files
            }
        }
        // Set on every call so the update checker, built again after the reset below, points at
        // the local port even when another run holds it.
        System.setProperty("walltime.update.url", "http://127.0.0.1:" + CollectionServer.DEFAULT_PORT + "/");
        Context context = ApplicationProvider.getApplicationContext();
        // SynchronousExecutor runs queued workers at once on the calling thread, so tests can
        // check their results without waiting.
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // These singletons outlive a test in the same process. They are cleared so each test
        // builds them for its own application and preferences.
        UpdateChecker.instance = null;
        VersionHolder.retrofit = null;
        BillingManager.instance = null;
        // The default view-model factory keeps the first test's Application in a static (one
        // Application per process on a device); drop it so view models see this test's files.
        try {
            // "_instance" is a private field. If a lifecycle update renames it, every test fails
            // here instead of silently keeping the old Application.
            java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static SharedPreferences prefs() {
        // Tests write flags into this file with commit() before launch.
        return ApplicationProvider.getApplicationContext().getSharedPreferences("SettingsApp", Context.MODE_PRIVATE);
    }

    /** Starts MainActivity as the launcher does and lets the splash finish. */
    public static ActivityController<MainActivity> launch() {
        // setup() takes the activity through create, start, resume and visible. The idle after it
        // gives the splash 5 s of looper time.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(5000);
        return controller;
    }

    /** Runs the main looper for the given time, in 100 ms steps. */
    public static void idle(long millis) {
        // A time that is not a multiple of 100 is rounded up: idle(250) advances 300 ms.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    public static NavController nav(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    public static int destination(MainActivity activity) {
        // Throws NullPointerException while the graph has no current destination.
        return nav(activity).getCurrentDestination().getId();
    }

    /** The fragment of the current destination (a dialog destination's dialog included). */
    public static Fragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        java.util.List<Fragment> fragments = host.getChildFragmentManager().getFragments();
        // The last added child of the host is taken as current. With no children this throws
        // IndexOutOfBoundsException.
        return fragments.get(fragments.size() - 1);
    }

    /** The texts of the visible text views under view, in layout order, joined with " | ". */
    public static String texts(View view) {
        StringBuilder builder = new StringBuilder();
        collect(view, builder);
        return builder.toString();
    }

    /**
     * Dialog windows are collected before the activity window, so dialog texts come first in the
     * result.
     */
    public static String screen(MainActivity activity) {
        StringBuilder builder = new StringBuilder();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NavHostFragment) {
                for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                    // getDialog() is null for a dismissed dialog or one shown as a plain fragment;
                    // those are skipped.
                    if (child instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) child).getDialog() != null) {
                        collect(((androidx.fragment.app.DialogFragment) child).getDialog().getWindow().getDecorView(), builder);
                    }
                }
            } else if (fragment instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) fragment).getDialog() != null) {
                collect(((androidx.fragment.app.DialogFragment) fragment).getDialog().getWindow().getDecorView(), builder);
            }
        }
        collect(activity.getWindow().getDecorView(), builder);
        return builder.toString();
    }

    private static void collect(View view, StringBuilder builder) {
        // INVISIBLE and GONE both hide the whole subtree, so no child text is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out. Every entry, the last one included, ends with " | ".
            if (text != null && text.length() > 0) {
                builder.append(text).append(" | ");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), builder);
            }
        }
    }

    /** Lays a view out at a phone's size, so lists and pagers create their rows. */
    public static void layout(View view) {
        // EXACTLY forces 1080 by 2160 whatever the view's layout params say.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 2160);
    }

    /** Writes a solid-colour image file. */
    public static void writeImage(File file, int color) throws IOException {
        file.getParentFile().mkdirs();
        // PNG is lossless, so the colour decodes back unchanged. 20 by 40 pixels is enough to
        // decode.
        Bitmap bitmap = Bitmap.createBitmap(20, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Robolectric 4.18.1's own WallpaperManager shadow needs an SDK 36 class at SDK 35; this one
     * keeps the home and lock bitmaps the app sets, and hands them back as files.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        public static final Map<Integer, Bitmap> bitmaps = new HashMap<>();

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect visibleCrop, boolean allowBackup, int which) {
            // which is a bit set. FLAG_SYSTEM | FLAG_LOCK stores the same bitmap under both keys.
            if ((which & WallpaperManager.FLAG_SYSTEM) != 0) {
                bitmaps.put(WallpaperManager.FLAG_SYSTEM, bitmap);
            }
            if ((which & WallpaperManager.FLAG_LOCK) != 0) {
                bitmaps.put(WallpaperManager.FLAG_LOCK, bitmap);
            }
            // Callers treat a non-zero wallpaper id as success.
            return 1;
        }

        @Implementation
        protected int setStream(InputStream stream, Rect visibleCrop, boolean allowBackup, int which) {
            // A stream that is not an image decodes to null, and null is then stored as the
            // wallpaper.
            return setBitmap(BitmapFactory.decodeStream(stream), visibleCrop, allowBackup, which);
        }

        @Implementation
        protected ParcelFileDescriptor getWallpaperFile(int which) throws IOException {
            // The lookup needs exactly FLAG_SYSTEM or FLAG_LOCK. A combined value, or a wallpaper
            // never set, gives null.
            Bitmap bitmap = bitmaps.get(which);
            if (bitmap == null) {
                return null;
            }
            // The file goes to the system temp folder and is not deleted here.
            File file = File.createTempFile("wallpaper", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }
}
