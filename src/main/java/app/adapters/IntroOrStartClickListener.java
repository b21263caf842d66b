/*
 * Handles two unrelated clicks chosen by the type code: code 0 reports START for a collection card
 * through its holder's callback, and any other code advances the intro slides. The intro path
 * shows the next slide from the view model's iterator, and once the last slide has been shown, the
 * next click stores the Sliders preference and navigates to the main screen. Either intro path
 * then syncs the page selector to the view model's current page.
 */
package app.adapters;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.entities.collections.CollectionEventEntity;
import com.ralvovel.walltime.fragments.IntroFragment;

import java.util.Iterator;

import app.databinding.WalltimeIntroBinding;
import app.listeners.CardClickListener;
import app.ui.PreferenceStore;
import kotlin.Lazy;
import app.viewmodels.IntroViewModel;
import androidx.navigation.NavController;
import app.util.NavigationHelper;
import kotlin.jvm.internal.Intrinsics;

public final class IntroOrStartClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object extra;

    /**
     * The argument order differs from the fields: target comes first, then the type code, then the
     * extra object.
     */
    public IntroOrStartClickListener(Object obj, int i, Object obj2) {
        this.type = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i3 = this.type;
        Object obj = this.extra;
        Object obj2 = this.target;
        switch (i3) {
            case 0:
                CollectionViewHolder collectionViewHolder = (CollectionViewHolder) obj2;
                CollectionEventEntity collectionEventEntity = (CollectionEventEntity) obj;
                Intrinsics.checkNotNullParameter(collectionViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(collectionEventEntity, "$collection");
                collectionViewHolder.callback.onCardClick(collectionEventEntity, CardClickListener.Action.START);
                return;
            default:
                IntroFragment introFragment = (IntroFragment) obj2;
                Lazy lazy = (Lazy) obj;
                int i4 = IntroFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(introFragment, "this$0");
                Intrinsics.checkNotNullParameter(lazy, "$introViewModel$delegate");
                // playOnce is set only after a slide step and becomes true once the iterator has
                // no more slides; with three slides left, the third click sets it and the fourth
                // click leaves the intro.
                if (introFragment.playOnce) {
                    PreferenceStore.getPreferences().edit().putBoolean("Sliders", true).apply();
                    NavController navController = NavigationHelper.findNavController(introFragment);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("ads", false);
                    navController.navigate(R.id.action_introFragment_to_mainScreenFragment, bundle, null);
                } else {
                    IntroViewModel introViewModel = (IntroViewModel) lazy.getValue();
                    Iterator it = introViewModel.slideIterator;
                    if (it.hasNext()) {
                        ((MutableLiveData) introViewModel.currentSlideData).setValue(it.next());
                        // currentPage counts slides shown through this listener and feeds the page
                        // selector below.
                        introViewModel.currentPage++;
                    }
                    introFragment.playOnce = !it.hasNext();
                }
                WalltimeIntroBinding introBinding = introFragment.binding;
                Intrinsics.checkNotNull(introBinding);
                introBinding.pageSelector.setSelection(((IntroViewModel) lazy.getValue()).currentPage);
                return;
        }
    }
}
