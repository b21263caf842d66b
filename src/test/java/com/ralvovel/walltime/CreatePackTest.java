/*
 * Drives the personal-pack creation flow in MainActivity under Robolectric the way a user would:
 * from a personal card on the main screen, through the interval step, the image slots, the review
 * and the name step, and back to the main screen. Each test resets the app's static state and
 * WorkManager, grants the storage read permission, then navigates with the shared helpers at the
 * bottom, which idle the main looper after every click so navigation settles. Results are checked
 * in the app's files dir, in the "SettingsApp" preferences and in the texts visible on screen.
 */
package com.ralvovel.walltime;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvovel.walltime.activities.MainActivity;
import com.ralvovel.walltime.fragments.AddCustomPackFragment;
import com.ralvovel.walltime.fragments.MainScreenFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;

import static com.ralvovel.walltime.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Creating a personal pack. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreatePackTest {
    /**
     * The app's files dir; saved packs land under personal_collection here, so the tests read
     * results straight from disk.
     */
    private File files;

    @Before
    public void setUp() throws Exception {
        // Must run before launch, so that each test starts with no leftover singletons, update
        // state or view-model factory from an earlier test.
        startServers();
        files = ApplicationProvider.getApplicationContext().getFilesDir();
        // commit writes synchronously, so the flag is stored before the activity is launched.
        prefs().edit().putBoolean("Sliders", true).commit();
        // With this permission granted, tapping a slot starts a picker rather than a permission
        // request on the SDK levels that check it, as pickerFollowsPermissionAndSourceSetting
        // shows.
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void createsThreeImagePackFromMainScreen() throws Exception {
        // An existing pack folder named "Taken", so that choosing that name later collides with a
        // pack already on disk.
        writePack("Taken");
        MainActivity activity = launch().get();
        // Clicking the card's button opens the interval step, which the next line checks.
        clickPersonalCard(activity, R.id.button);
        assertEquals(R.id.chooseTimeFragment, destination(activity));

        pickThree(activity, Color.RED);
        View input = current(activity).requireView();
        EditText name = input.findViewById(R.id.input);
        // While the name is empty, only the other save button is shown.
        assertEquals("an empty name offers no save", View.GONE, input.findViewById(R.id.button_save).getVisibility());
        assertEquals(View.VISIBLE, input.findViewById(R.id.button_save_gone).getVisibility());
        // Rejected in turn: a slash, an underscore, a leading dot, a leading space, and 17
        // characters; together with the next check, 16 characters is the longest name accepted.
        for (String bad : new String[]{"a/b", "a_b", ".hidden", " lead", "abcdefghijklmnopq"}) {
            name.setText(bad);
            assertEquals(bad, View.GONE, input.findViewById(R.id.button_save).getVisibility());
        }
        name.setText("abcdefghijklmnop");
        assertEquals("16 characters are allowed", View.VISIBLE, input.findViewById(R.id.button_save).getVisibility());

        name.setText("Taken");
        input.findViewById(R.id.button_save).performClick();
        idle(300);
        assertTrue(screen(activity), screen(activity).contains(activity.getString(R.string.alert_name_pack_title)));
        // The collision is caught before any saving starts, so the user can simply type another
        // name.
        assertEquals("a used name stays on the name step", R.id.savePackInputNameFragment, destination(activity));

        // No "Subscription" flag is set, so the user counts as free; presetting the count to 1
        // makes this save raise it to 2, which is the case checked below.
        prefs().edit().putInt("CreatePacksCount", 1).commit();
        name.setText("Mine");
        input.findViewById(R.id.button_save).performClick();
        waitForMainScreen(activity);

        File pack = new File(files, "personal_collection/Mine");
        String[] images = pack.list();
        // File.list gives no set order, so the names are sorted before comparing.
        Arrays.sort(images);
        // One image per slot, named by slot index, as WallpaperSource writes them.
        assertArrayEquals(new String[]{"0.jpg", "1.jpg", "2.jpg"}, images);
        // WallpaperSource removes the "_" working folder in its finally block once the pack has
        // been renamed into place.
        assertFalse("the temporary folder is gone", new File(files, "personal_collection/_").exists());
        assertEquals(2, prefs().getInt("CreatePacksCount", 0));
        assertTrue("the second pack of a free user comes with an interstitial",
                nav(activity).getCurrentBackStackEntry().getArguments().getBoolean("ads"));
        String cards = personalCards(activity);
        // The new pack and the pack written before launch both show up as cards.
        assertTrue(cards, cards.contains("Mine") && cards.contains("Taken"));
    }

    @Test
    public void backDuringCreationAsksBeforeLeaving() throws Exception {
        MainActivity activity = launch().get();
        clickPersonalCard(activity, R.id.button);
        chooseThree(activity);
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(300);
        // Back on the image step opens the confirmation dialog instead of leaving straight away.
        assertEquals(R.id.cancelCreationDialogFragment, destination(activity));
        assertTrue(screen(activity).contains(activity.getString(R.string.not_created_title)));

        current(activity).requireView().findViewById(R.id.positiveButton).performClick();
        idle(300);
        assertEquals("stay keeps the image step", R.id.addCustomPackFragment, destination(activity));

        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(300);
        current(activity).requireView().findViewById(R.id.negativeButton).performClick();
        idle(300);
        // Leaving drops the picked slots and returns one step, not to the main screen.
        assertEquals("leave returns to the interval step", R.id.chooseTimeFragment, destination(activity));
        // Nothing was saved, so the personal_collection folder was never created.
        assertFalse(new File(files, "personal_collection").exists());
    }

    /**
     * Which intent a slot tap starts depends on the SDK level, the storage permission and the
     * "Gallery" preference.
     */
    @Test
    public void pickerFollowsPermissionAndSourceSetting() throws Exception {
        MainActivity activity = launch().get();
        clickPersonalCard(activity, R.id.button);
        chooseThree(activity);

        // At the default SDK level the photo picker opens even without this permission.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        clickSlot(activity, 0);
        assertEquals("from API 33 on the photo picker opens with no storage permission",
                MediaStore.ACTION_PICK_IMAGES, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        // SDK_INT is forced through reflection to reach the branch used before the photo picker;
        // the finally block restores it even if an assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            clickSlot(activity, 0);
            assertEquals("without the storage permission it is asked for instead of a picker",
                    102, shadowOf(activity).getNextStartedActivityForResult().requestCode);
            assertNull(shadowOf(activity).getNextStartedActivityForResult());

            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            clickSlot(activity, 0);
            assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
            // This branch is checked at the level forced above, but its intent is read only after
            // the finally block has run.
            prefs().edit().putBoolean("Gallery", false).commit();
            clickSlot(activity, 0);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());

        // A cancelled result carries no data intent, so the slot has no image to take.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        idle(200);
        AddCustomPackFragment fragment = (AddCustomPackFragment) current(activity);
        assertNull("a cancelled pick leaves the slot empty", fragment.getPack().items.get(0).bitmap);
        // The complete button stays hidden while any slot is still empty.
        assertNotEquals(View.VISIBLE, fragment.binding.complete.getVisibility());
    }

    @Test
    public void unreadableImageFailsTheSaveAndMarksThePack() throws Exception {
        MainActivity activity = launch().get();
        clickPersonalCard(activity, R.id.button);
        chooseThree(activity);
        File broken = new File(activity.getCacheDir(), "broken.png");
        // A three-byte file decodes to no bitmap, which makes WallpaperSource delete its working
        // folder and return false.
        java.nio.file.Files.write(broken.toPath(), new byte[]{1, 2, 3});
        for (int slot = 0; slot < 3; slot++) {
            // Only slot 1 gets the broken file; the other slots get valid blue images, so the
            // failure comes from that one image alone.
            pick(activity, slot, slot == 1 ? Uri.fromFile(broken) : image(activity, slot, Color.BLUE));
        }
        toNameStep(activity);
        EditText name = current(activity).requireView().findViewById(R.id.input);
        name.setText("Broken");
        current(activity).requireView().findViewById(R.id.button_save).performClick();
        waitForMainScreen(activity);

        assertTrue(screen(activity), screen(activity).contains(activity.getString(R.string.alert_error_title)));
        // WorkManager runs on a synchronous executor, so by now the clean-up work has already run
        // and cleared the key.
        assertNull("the clean-up worker has handled the failed pack", prefs().getString("ErrorPack", null));
        // The folder still exists but is empty: the failed pack's working folder and the "_"
        // folder are both gone.
        assertArrayEquals("nothing of the failed pack is left", new String[0], new File(files, "personal_collection").list());
        // A failed save does not raise the count of created packs.
        assertEquals(0, prefs().getInt("CreatePacksCount", 0));
        assertFalse(personalCards(activity).contains("Broken"));
    }

    // ---- the creation steps, as a user takes them ----

    /** Clicks a view of the first card of the main screen's personal pager. */
    static void clickPersonalCard(MainActivity activity, int id) {
        // Lays the screen out first, so that the pager's inner RecyclerView creates its rows and
        // findViewByPosition can return one.
        MainScreenFragment main = (MainScreenFragment) current(activity);
        layout(main.requireView());
        // A ViewPager2 keeps its pages in a RecyclerView, which is its first child.
        RecyclerView rows = (RecyclerView) main.getBinding().pager.getChildAt(0);
        // Takes the row at the adapter's last position.
        View last = rows.getLayoutManager().findViewByPosition(rows.getAdapter().getItemCount() - 1);
        last.findViewById(id).performClick();
        idle(500);
    }

    static String personalCards(MainActivity activity) {
        MainScreenFragment main = (MainScreenFragment) current(activity);
        layout(main.requireView());
        // Only visible text views are collected, so hidden cards do not count.
        return texts(main.getBinding().pager);
    }

    static void chooseThree(MainActivity activity) {
        View choose = current(activity).requireView();
        // The card chosen here leads to an image step with the three slots (0 to 2) that the
        // callers fill.
        choose.findViewById(R.id.card4).performClick();
        choose.findViewById(R.id.button_complete).performClick();
        idle(500);
        assertEquals(R.id.addCustomPackFragment, destination(activity));
    }

    /** From the interval step: picks three images, reviews them and reaches the name step. */
    static void pickThree(MainActivity activity, int color) throws Exception {
        chooseThree(activity);
        for (int slot = 0; slot < 3; slot++) {
            pick(activity, slot, image(activity, slot, color));
        }
        toNameStep(activity);
    }

    static void toNameStep(MainActivity activity) {
        AddCustomPackFragment fragment = (AddCustomPackFragment) current(activity);
        // Visible only once every slot holds an image.
        assertEquals(View.VISIBLE, fragment.binding.complete.getVisibility());
        fragment.binding.complete.performClick();
        idle(500);
        assertEquals(R.id.savePackCheckedFragment, destination(activity));
        // Goes on from the review screen to the name step.
        current(activity).requireView().findViewById(R.id.button_complete).performClick();
        idle(500);
        assertEquals(R.id.savePackInputNameFragment, destination(activity));
    }

    static Uri image(MainActivity activity, int slot, int color) throws Exception {
        // A separate file for each slot, so that filling one slot never overwrites the image
        // picked for another.
        File file = new File(activity.getCacheDir(), "pick" + slot + ".png");
        writeImage(file, color);
        return Uri.fromFile(file);
    }

    /** Taps the slot's card and answers the picker it starts with the given image. */
    static void pick(MainActivity activity, int slot, Uri uri) {
        clickSlot(activity, slot);
        // Answers whichever picker intent the tap started, so this works whatever the picker type
        // is.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        // Lets the fragment handle the result and update the slot before the next step.
        idle(200);
    }

    static void clickSlot(MainActivity activity, int slot) {
        AddCustomPackFragment fragment = (AddCustomPackFragment) current(activity);
        layout(fragment.requireView());
        // As in clickPersonalCard, the slot cards live in the ViewPager2's inner RecyclerView, and
        // the layout call above creates the rows.
        RecyclerView cards = (RecyclerView) ((ViewPager2) fragment.binding.viewPager).getChildAt(0);
        cards.getLayoutManager().findViewByPosition(slot).performClick();
        idle(100);
    }

    /** Saving runs through two delayed steps and a background thread before it returns. */
    static void waitForMainScreen(MainActivity activity) throws InterruptedException {
        // Each round advances the looper by 100 ms for posted delays and sleeps 50 ms of real time
        // for work done off the main looper; 100 rounds give at most 10 s of looper time and about
        // 5 s of real time.
        for (int i = 0; i < 100 && destination(activity) != R.id.mainScreenFragment; i++) {
            idle(100);
            Thread.sleep(50);
        }
        // Extra idle time lets the main screen finish its own posted work before the checks.
        idle(500);
        assertEquals(R.id.mainScreenFragment, destination(activity));
    }

    private void writePack(String name) throws Exception {
        for (int i = 0; i < 3; i++) {
            // PNG content saved under the .jpg names a saved pack uses; only the names matter to
            // the flow.
            writeImage(new File(files, "personal_collection/" + name + "/" + i + ".jpg"), Color.GREEN);
        }
    }
}
