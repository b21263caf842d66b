/*
 * Checks the intro slides shown on first start and that later starts skip them. The first test
 * clicks through all four slides, then checks the main screen and a second launch. The second test
 * sets a Russian language preference before launch and checks the Russian slide text and animation
 * resources. Both tests rely on startServers and the launch, destination, current, prefs and idle
 * helpers from AppTestSupport.
 */
package com.ralvovel.walltime;

import android.widget.TextSwitcher;
import android.widget.TextView;

import com.ralvovel.walltime.activities.MainActivity;
import com.ralvovel.walltime.fragments.IntroFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.model2.SlideState;

import static com.ralvovel.walltime.AppTestSupport.*;
import static org.junit.Assert.*;

/** The intro slides after the first start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IntroTest {
    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each launch finds the servers ready.
        startServers();
    }

    /** Both views of the title switcher (Robolectric's ViewAnimator shadow keeps its own index, so
     * the switcher's "current" view is not the one it wrote last). */
    private static String title(MainActivity activity) {
        // Joining both children with a bar lets a contains check pass whichever child holds the
        // new text.
        TextSwitcher switcher = activity.findViewById(R.id.name);
        return ((TextView) switcher.getChildAt(0)).getText() + "|" + ((TextView) switcher.getChildAt(1)).getText();
    }

    @Test
    public void firstStartRunsTheSlidesThenTheMainScreenAndLaterStartsSkipThem() {
        MainActivity activity = launch().get();
        assertEquals(R.id.introFragment, destination(activity));
        IntroFragment intro = (IntroFragment) current(activity);
        int[] titles = {R.string.intro1_title, R.string.intro2_title, R.string.intro3_title, R.string.intro4_title};
        for (int i = 0; i < titles.length; i++) {
            // Each round checks the slide's title, page dot and flags, then clicks the button to
            // reach the next slide; after four clicks the intro is over.
            assertTrue("slide " + (i + 1), title(activity).contains(activity.getString(titles[i])));
            assertEquals(i, intro.binding.pageSelector.getSelection());
            // Only the last slide, index 3, is expected to set playOnce.
            assertEquals(i == 3, intro.playOnce);
            // The Sliders flag must stay unset until the last slide is left.
            assertFalse(prefs().getBoolean("Sliders", false));
            activity.findViewById(R.id.button).performClick();
            idle(500);
        }
        assertTrue(prefs().getBoolean("Sliders", false));
        assertEquals(R.id.mainScreenFragment, destination(activity));
        // The default of true makes a missing argument fail this check, so the main screen must be
        // handed an explicit false.
        assertFalse("the intro's way in shows no interstitial", current(activity).getArguments().getBoolean("ads", true));

        // A new activity launch after the flag is saved goes straight to the main screen.
        MainActivity second = launch().get();
        assertEquals(R.id.mainScreenFragment, destination(second));
    }

    @Test
    public void russianSlidesUseTheRussianTimeAnimation() {
        // The language is saved before launch, so the first screen already uses it.
        prefs().edit().putString("Language", "ru").commit();
        MainActivity activity = launch().get();
        IntroFragment intro = (IntroFragment) current(activity);
        assertTrue(title(activity).contains("Обои, которые следуют за днём"));
        // Slide index 1 is the second slide; its animation and its lock resource are both checked.
        assertEquals(R.raw.select_time, ((SlideState) intro.introViewModel.slides.get(1)).animation);
        assertEquals(R.raw.select_time_lock, intro.rawLockRes[1]);
        assertNotNull("the Russian animation decrypts", intro.loadEncryptedRaw(1));
    }
}
