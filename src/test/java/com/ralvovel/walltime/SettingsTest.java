/*
 * Robolectric tests that drive the settings pages of MainActivity by real clicks, then check what
 * lands in the shared preferences, on the navigation stack and on screen. Each test reaches its
 * page through openRow. That helper switches to the settings tab through the bottom bar when
 * needed, lays the settings list out at a fixed size and clicks the row whose text begins with the
 * wanted title. Preferences are the state that tests seed and read back, so any seeding has to be
 * committed before launch() starts the activity. The tests cover the toggles, switching the
 * language with recreation, clearing personal packs with and without a running personal pack, the
 * FAQ list, and the feedback, rating, share and back paths.
 */
package com.ralvovel.walltime;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ralvovel.walltime.activities.MainActivity;
import com.ralvovel.walltime.components.settings.SettingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Locale;

import app.ui.PreferenceStore;

import static com.ralvovel.walltime.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Settings and their pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppTestSupport.WallpaperShadow.class)
public class SettingsTest {
    @Before
    public void setUp() throws Exception {
        startServers();
        // commit() writes synchronously, so the flag is already stored when each test later
        // launches the activity.
        prefs().edit().putBoolean("Sliders", true).commit();
    }

    @Test
    public void eachToggleChangesItsPreference() {
        // launch() hands back a controller, and get() gives the running activity that every click
        // below goes through.
        MainActivity activity = launch().get();
        openRow(activity, R.string.setting_functions);
        assertEquals(R.id.settingAdditionalFunctionFragment, destination(activity));
        // One click on each of the four switches. The asserts below expect Vibrator and
        // BlackoutWallpaper to end up on and PushVisible and CheckUpdate to end up off, so those
        // four start in the opposite states.
        for (int id : new int[]{R.id.vibration, R.id.push, R.id.update, R.id.alpha}) {
            activity.findViewById(id).performClick();
        }
        assertTrue(prefs().getBoolean("Vibrator", false));
        // Besides the stored value, the in-memory PreferenceStore.vibrator field has to follow the
        // click as well.
        assertTrue(PreferenceStore.vibrator);
        assertFalse(prefs().getBoolean("PushVisible", true));
        assertFalse(prefs().getBoolean("CheckUpdate", true));
        assertTrue(prefs().getBoolean("BlackoutWallpaper", false));

        activity.findViewById(R.id.moreSettings).performClick();
        idle(300);
        assertEquals(R.id.settingImagesControlFragment, destination(activity));
        // The gallery row is fetched before the click on files, so its switch can be read after
        // the other row has changed it.
        SettingView gallery = activity.findViewById(R.id.gallery);
        // Files and gallery exclude each other. Turning FileManager on sets Gallery to false and
        // unchecks the gallery row, and clicking gallery afterwards flips both values back.
        activity.findViewById(R.id.files).performClick();
        assertTrue(prefs().getBoolean("FileManager", false));
        assertFalse("the file manager replaces the gallery", prefs().getBoolean("Gallery", true));
        assertFalse(gallery.isSwitchChecked());
        gallery.performClick();
        assertTrue(prefs().getBoolean("Gallery", false));
        assertFalse(prefs().getBoolean("FileManager", true));

        // After popping back to the functions page its rows are looked up again. They must show
        // the stored values, and the last assert checks that filling them in does not write
        // PushVisible back.
        nav(activity).popBackStack();
        idle(300);
        assertTrue("a page shows the stored states", ((SettingView) activity.findViewById(R.id.vibration)).isSwitchChecked());
        assertFalse(((SettingView) activity.findViewById(R.id.push)).isSwitchChecked());
        assertFalse("showing them writes nothing back", prefs().getBoolean("PushVisible", true));
    }

    @Test
    public void choosingRussianRecreatesInRussian() {
        // The controller is kept because the language change replaces the activity, and
        // controller.get() afterwards returns the new instance, as assertNotSame checks.
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        openRow(activity, R.string.setting_lng);
        // English is the language already in use here. Clicking its row must leave the switch on
        // and leave the stored Language exactly as it was before, null included.
        String before = prefs().getString("Language", null);
        SettingView english = activity.findViewById(R.id.en);
        english.performClick();
        assertTrue("the language in use cannot be switched off", english.isSwitchChecked());
        assertEquals(before, prefs().getString("Language", null));

        activity.findViewById(R.id.ru).performClick();
        // The longer idle gives the recreation time to finish before the new activity is read.
        idle(1000);
        assertEquals("ru", prefs().getString("Language", null));
        MainActivity recreated = controller.get();
        assertNotSame(activity, recreated);
        assertEquals("ru", recreated.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(R.id.settingLanguageFragment, destination(recreated));
        // The Russian title is taken from resources under a ru configuration. It must differ from
        // the current title, so finding it on the recreated screen proves the locale really
        // changed.
        Configuration russian = new Configuration(activity.getResources().getConfiguration());
        russian.setLocale(new Locale("ru"));
        String title = activity.createConfigurationContext(russian).getString(R.string.setting_lng);
        assertNotEquals(activity.getString(R.string.setting_lng), title);
        assertTrue(screen(recreated), screen(recreated).contains(title));
        assertTrue(((SettingView) recreated.findViewById(R.id.ru)).isSwitchChecked());
    }

    @Test
    public void clearingPersonalPacksStopsTheActivePersonalPack() throws Exception {
        File pack = writePack("Mine");
        // Marks the written pack as running: Path points at it, Type is personal and Timing is 3.
        // After the clear, the test expects Path and Type removed and Timing reset to -1.
        prefs().edit().putString("Path", pack.getPath()).putString("Type", "personal").putInt("Timing", 3).commit();
        MainActivity activity = launch().get();
        openRow(activity, R.string.setting_memory);
        activity.findViewById(R.id.personalButton).performClick();
        idle(500);
        assertEquals(R.id.clearMemoryDialogFragment, destination(activity));
        assertTrue(screen(activity).contains(activity.getString(R.string.clear_memory_title_custom)));
        // Confirms the first dialog, the clear-memory one, which is the current navigation
        // destination.
        current(activity).requireView().findViewById(R.id.positiveButton).performClick();
        idle(500);
        assertTrue("the running pack asks once more", screen(activity).contains(activity.getString(R.string.dialog_remove_wallpaper_collection_title)));
        // The first confirmation alone must not delete anything while the pack is running.
        assertTrue(pack.exists());

        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("actionDialog"))
                .getDialog().findViewById(R.id.positiveButton).performClick();
        // The second question is a separate DialogFragment found by the tag actionDialog. Only
        // after its positive button is the folder deleted.
        idle(500);
        // The whole personal_collection folder is gone, not only Mine.
        assertFalse(new File(activity.getFilesDir(), "personal_collection").exists());
        assertNull(prefs().getString("Path", null));
        assertNull(prefs().getString("Type", null));
        assertEquals(-1, prefs().getInt("Timing", 0));
        // Once both confirmations are done, navigation is back on the clear-memory settings page.
        assertEquals(R.id.settingClearMemoryFragment, destination(activity));
    }

    @Test
    public void clearingPersonalPacksKeepsALibraryPackRunning() throws Exception {
        // A personal pack exists on disk, but the running pack is a library path under the
        // app-name folder. That path is only stored and never created.
        writePack("Mine");
        Context context = ApplicationProvider.getApplicationContext();
        File library = new File(context.getFilesDir(), context.getString(R.string.app_name) + "/Sun");
        prefs().edit().putString("Path", library.getPath()).putString("Type", "library").commit();
        MainActivity activity = launch().get();
        openRow(activity, R.string.setting_memory);
        activity.findViewById(R.id.personalButton).performClick();
        idle(500);
        // A single confirmation is enough here, because the running pack is not one of the
        // personal ones.
        current(activity).requireView().findViewById(R.id.positiveButton).performClick();
        idle(500);
        assertFalse(new File(activity.getFilesDir(), "personal_collection").exists());
        assertEquals("no second question and the library pack stays", library.getPath(), prefs().getString("Path", null));
        assertEquals("library", prefs().getString("Type", null));
        assertEquals(R.id.settingClearMemoryFragment, destination(activity));
    }

    @Test
    public void faqListsItsEntries() {
        MainActivity activity = launch().get();
        openRow(activity, R.string.setting_faq);
        assertEquals(R.id.settingFaqFragment, destination(activity));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The adapter must hold exactly ten entries. The view is laid out before texts() reads the
        // rows, because a RecyclerView only binds children during layout.
        assertEquals(10, list.getAdapter().getItemCount());
        layout(current(activity).requireView());
        String shown = texts(list);
        assertTrue(shown, shown.contains(activity.getString(R.string.setting_faq_title1)));
        assertTrue(shown, shown.contains(activity.getString(R.string.setting_faq_subtitle1)));
    }

    @Test
    public void rowsOpenDialogsAndShareAndBackAsksToExit() {
        MainActivity activity = launch().get();
        openRow(activity, R.string.setting_callback);
        assertEquals(R.id.feedbackDialogFragment, destination(activity));
        nav(activity).popBackStack();
        idle(300);
        openRow(activity, R.string.system_rating);
        assertEquals(R.id.ratingDialogFragment, destination(activity));
        nav(activity).popBackStack();
        idle(300);
        openRow(activity, R.string.setting_share);
        // Share opens no destination. It starts an ACTION_SEND activity, which the shadow records
        // and returns here.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(activity.getString(R.string.share_app), share.getStringExtra(Intent.EXTRA_TEXT));

        // Back is pressed while the settings tab is showing, and it still leads to the exit
        // dialog.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(300);
        assertEquals(R.id.exitDialogFragment, destination(activity));
    }

    /** Opens settings from the bottom bar and clicks the row with that title. */
    static void openRow(MainActivity activity, int title) {
        // The tab is only switched when settings is not already showing, so openRow can be called
        // again after popping back to the settings page.
        if (destination(activity) != R.id.settingMainFragment) {
            activity.findViewById(R.id.bottom_navigation).findViewById(R.id.settingMainFragment).performClick();
            idle(500);
        }
        RecyclerView list = activity.findViewById(R.id.settingList);
        // Measuring at an exact 1080 by 6000 makes the list tall enough for all its rows to be
        // laid out as children. With a shorter list, rows below the fold would be unbound and the
        // loop would miss them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        String name = activity.getString(title);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // texts() ends every text with " | ", so matching name plus " |" stops one title from
            // matching a longer one. For example, "Language |" does not match a row starting
            // "Language pack |".
            if (texts(row).startsWith(name + " |")) {
                row.findViewById(R.id.setting).performClick();
                idle(500);
                return;
            }
        }
        // Reached only if no row matched; the message lists every row text that was found.
        fail("no row " + name + " in " + texts(list));
    }

    private File writePack(String name) throws Exception {
        // Builds personal_collection/name under the files directory, holding 0.jpg, 1.jpg and
        // 2.jpg as gray images, and returns that folder.
        File dir = new File(ApplicationProvider.getApplicationContext().getFilesDir(), "personal_collection/" + name);
        for (int i = 0; i < 3; i++) {
            writeImage(new File(dir, i + ".jpg"), Color.GRAY);
        }
        return dir;
    }
}
