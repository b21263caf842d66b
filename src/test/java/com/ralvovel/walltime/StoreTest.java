/*
 * Robolectric tests of the store and library: browsing the catalog by category, downloading and
 * unzipping a pack into files/app-name/pack, counting downloads and the interstitial flag,
 * cleaning up after a refused download, grouping in the All tab, and refusing zip entries that
 * leave the pack folder. click finds the visible TextView with the given text, climbs to its
 * nearest clickable ancestor and clicks it. shown lays out the window and collects the texts of
 * the current fragment. The download tests poll the main looper until a destination, a success
 * flag or a preference change shows up.
 */
package com.ralvovel.walltime;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ralvovel.walltime.activities.MainActivity;
import com.ralvovel.walltime.entities.collections.CollectionEventEntity;
import com.ralvovel.walltime.fragments.DownloadCollectionFragment;
import com.ralvovel.walltime.fragments.LibraryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.directions.LoadCollectionDirections;
import app.model2.LoadingCollectionModel;
import app.model2.LoadingState;
import app.viewmodels.DownloadCollectionViewModel;
import enums.DialogAction;

import static com.ralvovel.walltime.AppTestSupport.*;
import static org.junit.Assert.*;

/** Store, download (stand-in server), library, clean-up after a failed download. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * The folder downloaded packs are unzipped into, named after the app. The tests seed leftovers
     * in it and check its contents.
     */
    private final File library = new File(context.getFilesDir(), context.getString(R.string.app_name));

    @Before
    public void setUp() throws Exception {
        startServers();
        prefs().edit().putBoolean("Sliders", true).putInt("EnergyDialog", 3).commit();
    }

    @Test
    public void storeListsTheCatalogByCategory() {
        MainActivity activity = launch().get();
        click(activity, "Store");
        assertEquals(R.id.storeFragment, destination(activity));
        String store = shown(activity);
        // The expected texts follow the catalog order: the New section, then each "Every N hours"
        // category in turn.
        assertTrue(store, store.contains("New | New collections | Collections by time | Every 3 hours | Every 4 hours | Every 6 hours | Every 8 hours | "));

        click(activity, "Every 6 hours");
        assertEquals(R.id.storeCurrentTimeFragment, destination(activity));
        String list = shown(activity);
        // Morning Sea also belongs to the New list, which is why it carries the New label inside
        // the 6-hour library as well.
        assertTrue("the 6-hour library, its collection marked new as it is also in \"new\": " + list,
                list.contains("Every 6 hours | New | Not downloaded | every 6 hours | Morning Sea | "));
        assertFalse(list, list.contains("Night City"));
    }

    @Test
    public void downloadScreenFetchesAndUnzipsThePackThenOpensTheLibrary() throws Exception {
        // Starting from 1, this download makes the count 2, which the test expects to bring
        // ads=true in the library's arguments.
        prefs().edit().putInt("DownloadPacksCount", 1).commit();
        MainActivity activity = launch().get();
        click(activity, "Store");
        click(activity, "Every 3 hours");
        click(activity, "Night City");
        assertEquals(R.id.downloadCollectionFragment, destination(activity));
        DownloadCollectionFragment download = (DownloadCollectionFragment) current(activity);
        download.getBinding().progressButton.performClick();
        // Polls up to 200 rounds of a 50 ms sleep and a 100 ms idle until the library opens. The
        // assert below reports the case where it never does.
        for (int i = 0; i < 200 && destination(activity) != R.id.libraryFragment; i++) {
            Thread.sleep(50);
            idle(100);
        }

        assertEquals(R.id.libraryFragment, destination(activity));
        String[] images = new File(library, "Night City").list();
        // File.list gives no fixed order, so the names are sorted before they are compared with
        // 1.png to 8.png.
        Arrays.sort(images);
        assertArrayEquals(new String[]{"1.png", "2.png", "3.png", "4.png", "5.png", "6.png", "7.png", "8.png"}, images);
        idle(500);
        String shown = shown(activity);
        assertTrue(shown, shown.contains("Downloaded | every 3 hours | Night City | "));
        assertEquals(2, prefs().getInt("DownloadPacksCount", 0));
        assertTrue("every second download of a free user brings an interstitial",
                nav(activity).getCurrentBackStackEntry().getArguments().getBoolean("ads"));

        // With Path now pointing at the pack, the UPDATE_LIBRARY action refreshes the list, which
        // must mark the card Active.
        prefs().edit().putString("Path", new File(library, "Night City").getPath()).commit();
        ((LibraryFragment) current(activity)).onDialogAction(DialogAction.UPDATE_LIBRARY);
        shown = shown(activity);
        assertTrue("a Start from a card shows the pack running: " + shown, shown.contains("Active | every 3 hours | Night City | "));
    }

    @Test
    public void aDownloadFinishedWhileAwayIsCountedOnceOnReturnWithoutAnInterstitialForASubscriber() throws Exception {
        prefs().edit().putInt("DownloadPacksCount", 1).putBoolean("Subscription", true).commit();
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        click(activity, "Store");
        click(activity, "Every 3 hours");
        click(activity, "Night City");
        DownloadCollectionFragment download = (DownloadCollectionFragment) current(activity);
        download.getBinding().progressButton.performClick();
        // The activity is paused before the download finishes. The wait checks the fragment's
        // success flag, because the count and the navigation are expected only after resume.
        controller.pause();
        for (int i = 0; i < 200 && !download.getDownloadSucceeded(); i++) {
            Thread.sleep(50);
            idle(100);
        }
        assertEquals("nothing is counted while away", 1, prefs().getInt("DownloadPacksCount", 0));

        controller.resume();
        idle(500);
        assertEquals(R.id.libraryFragment, destination(activity));
        assertEquals(2, prefs().getInt("DownloadPacksCount", 0));
        // The count still reaches 2, but a subscriber gets no interstitial.
        assertFalse(nav(activity).getCurrentBackStackEntry().getArguments().getBoolean("ads"));
    }

    @Test
    public void aDownloadTheServerRefusesLeavesNoPackBehind() throws Exception {
        // A pack folder with an image plus a Lost Pack.zip file. The failed download has to remove
        // both.
        File leftover = new File(library, "Lost Pack");
        writeImage(new File(leftover, "1.png"), Color.RED);
        assertTrue(new File(library, "Lost Pack.zip").createNewFile());
        MainActivity activity = launch().get();
        // Navigates straight to the download screen with an entity whose size, 2048, later
        // reappears in the button text.
        nav(activity).navigate(new LoadCollectionDirections(new CollectionEventEntity("Lost Pack", leftover.getPath(),
                "Nobody", "https://example.org/nobody", 4, 2048, 1, false, false)));
        idle(500);
        List<String> errorPacks = new ArrayList<>();
        // Records every write of ErrorPack in order. The expected sequence is the pack name
        // followed by null.
        SharedPreferences.OnSharedPreferenceChangeListener listener = (p, key) -> {
            if ("ErrorPack".equals(key)) {
                errorPacks.add(p.getString(key, null));
            }
        };
        // SharedPreferences holds listeners weakly, so the local variable keeps this one alive for
        // the rest of the test.
        prefs().registerOnSharedPreferenceChangeListener(listener);
        DownloadCollectionFragment download = (DownloadCollectionFragment) current(activity);
        download.getBinding().progressButton.performClick();
        for (int i = 0; i < 200 && errorPacks.isEmpty(); i++) {
            Thread.sleep(50);
            idle(100);
        }
        // After the first ErrorPack write, the extra idle leaves room for the clean-up that clears
        // it.
        idle(300);

        assertEquals(R.id.downloadCollectionFragment, destination(activity));
        assertTrue(screen(activity).contains(activity.getString(R.string.alert_error_title)));
        assertEquals("the failed pack is named, then cleared by the clean-up worker", Arrays.asList("Lost Pack", null), errorPacks);
        // The library folder itself must remain but be empty: neither the pack folder nor the zip
        // is left.
        assertArrayEquals("nothing of it is left", new String[0], library.list());
        assertEquals("the button offers the download again",
                activity.getString(R.string.download_object, Formatter.formatShortFileSize(activity, 2048)), download.getBinding().progressButton.text);
    }

    @Test
    public void theAllTabGroupsInUseDownloadedAndNotDownloadedOnce() throws Exception {
        writeImage(new File(library, "Night City/1.png"), Color.BLUE);
        writeImage(new File(library, "Desert Day/1.png"), Color.BLUE);
        // Desert Day is the running pack and Night City is only downloaded, so each should land in
        // a different group.
        prefs().edit().putString("Path", library + "/Desert Day").commit();
        MainActivity activity = launch().get();
        click(activity, "Store");
        click(activity, "All");
        String all = shown(activity);
        assertTrue("in use, downloaded, not downloaded; a collection in two libraries once: " + all,
                all.endsWith("In use | Active | every 8 hours | Desert Day | Downloaded | every 3 hours | Night City | "
                        + "Not downloaded | Not downloaded | every 4 hours | Forest Walk | New | Not downloaded | every 6 hours | Morning Sea | "));
    }

    @Test
    public void unzipWritesIntoTheFolderNamedAfterTheArchiveAndNeverOutside() throws Exception {
        DownloadCollectionViewModel viewModel = new DownloadCollectionViewModel();
        List<LoadingCollectionModel> states = new ArrayList<>();
        // observeForever collects every status without a lifecycle owner; the last one has to be
        // SUCCESS.
        viewModel.statusLiveData.observeForever(states::add);
        // The files land in a folder named after the archive minus .zip, and subfolders such as
        // night/ are kept.
        File sea = zip("Sea.zip", "1.png", "night/2.png");
        DownloadCollectionViewModel.unzipCollection(viewModel, sea);
        idle(100);
        assertTrue(new File(library, "Sea/1.png").isFile());
        assertTrue(new File(library, "Sea/night/2.png").isFile());
        assertEquals(LoadingState.SUCCESS, states.get(states.size() - 1).state);

        // The entry ../escaped.png would resolve to library/escaped.png. The unzip has to throw
        // IOException before writing it.
        File evil = zip("Evil.zip", "1.png", "../escaped.png");
        try {
            DownloadCollectionViewModel.unzipCollection(viewModel, evil);
            fail("an entry outside the pack folder stops the unzip");
        } catch (IOException expected) {
        }
        assertFalse(new File(library, "escaped.png").exists());
    }

    /** library/name holding the given entries. */
    private File zip(String name, String... entries) throws IOException {
        // Each entry gets the same three bytes; only the names matter to the unzip tests.
        library.mkdirs();
        File zip = new File(library, name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String entry : entries) {
                out.putNextEntry(new ZipEntry(entry));
                out.write(new byte[]{1, 2, 3});
                out.closeEntry();
            }
        }
        return zip;
    }

    /** The texts of the current screen, laid out at phone size. */
    private static String shown(MainActivity activity) {
        // Laid out, idled, then laid out again, so views filled in while idling are measured
        // before their texts are read.
        layout(activity.getWindow().getDecorView());
        idle(300);
        layout(activity.getWindow().getDecorView());
        return texts(current(activity).requireView());
    }

    /** Taps the visible view showing text (or its nearest clickable parent), as a user would. */
    private static void click(MainActivity activity, String text) {
        View root = activity.getWindow().getDecorView();
        layout(root);
        View view = find(root, text);
        assertNotNull(text + " in " + screen(activity), view);
        // Climbs from the matched text to the first clickable ancestor, such as a card or a row.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(1000);
    }

    private static View find(View view, String text) {
        // A view that is invisible or gone hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the text as a CharSequence, so styled text still matches. The
        // search is depth-first and returns the first match in child order.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
