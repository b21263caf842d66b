/*
 * Builds four intro slides once and publishes the first through currentSlide, which is the same
 * LiveData object as currentSlideData. The second slide's animation depends on the stored Language
 * preference. slideIterator is left positioned after the first slide, and currentPage keeps its
 * default of 0.
 */
package app.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model2.SlideState;
import app.ui.PreferenceStore;

import com.ralvovel.walltime.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class IntroViewModel extends ViewModel {

        public final MutableLiveData currentSlideData = new MutableLiveData();

        public final MutableLiveData currentSlide = currentSlideData;

        public final ArrayList slides = new ArrayList();
        public final Iterator slideIterator;
        public int currentPage;


    public IntroViewModel() {
        slides.add(new SlideState( R.string.intro1_title, R.string.intro1_text, R.raw.card_stack, 8));
        int rawResId;
        // Only the exact value "ru" selects the select_time animation; a missing preference reads
        // as "" and picks the English one.
        if (Intrinsics.areEqual(PreferenceStore.getPreferences().getString("Language", ""), "ru")) {
            rawResId = R.raw.select_time;
        } else {
            rawResId = R.raw.select_time_eng;
        }

        slides.add(new SlideState( R.string.intro2_title, R.string.intro2_text, rawResId, 0));
        slides.add(new SlideState( R.string.intro3_title, R.string.intro3_text, R.raw.add_pictures, 0));
        slides.add(new SlideState(R.string.intro4_title, R.string.intro4_text, R.raw.logo_walltime, 0));
        // Created after all four adds; changing slides later would make this ArrayList iterator
        // throw ConcurrentModificationException on next.
        slideIterator = slides.iterator();
        currentSlide.setValue((SlideState)slideIterator.next());
    }

}
