/*
 * Decides whether the main screen's bottom navigation is shown each time a fragment view is
 * created. It compares the fragment's class name against two lists in turn. A match in the fixed
 * dialog list returns without touching the bar. A match in ToolbarDialogNames.getNames() makes the
 * bar visible. Any other fragment hides it. Both outcomes read the activity's binding, so that
 * binding must be assigned before any fragment view is created.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralvovel.walltime.activities.MainActivity;
import com.ralvovel.walltime.dialogs.ActionDialogFragment;
import com.ralvovel.walltime.dialogs.ActionQRDialogFragment;
import com.ralvovel.walltime.dialogs.AttentionDialogFragment;
import com.ralvovel.walltime.dialogs.CancelCreationDialogFragment;
import com.ralvovel.walltime.dialogs.ChangelogDialogFragment;
import com.ralvovel.walltime.dialogs.ClearMemoryDialogFragment;
import com.ralvovel.walltime.dialogs.EnergyDialogFragment;
import com.ralvovel.walltime.dialogs.ExitDialogFragment;
import com.ralvovel.walltime.dialogs.FeedbackDialogFragment;
import com.ralvovel.walltime.dialogs.NetworkDialogFragment;
import com.ralvovel.walltime.dialogs.PromoDialogFragment;
import com.ralvovel.walltime.dialogs.QRErrorDialogFragment;
import com.ralvovel.walltime.dialogs.RatingDialogFragment;
import com.ralvovel.walltime.dialogs.RemoveCollectionDialogFragment;
import com.ralvovel.walltime.dialogs.SocialNetworkDialogFragment;
import com.ralvovel.walltime.dialogs.StartWallpaperDialogFragment;
import com.ralvovel.walltime.dialogs.SubscriptionDialogFragment;

import java.util.Collection;
import java.util.Iterator;

import app.databinding.NavBarBinding;

import navigation.ToolbarDialogNames;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentVisibilityCallback extends FragmentManager.FragmentLifecycleCallbacks {

    /**
     * Owning activity, read only for its binding, whose bottomNavigation view is toggled.
     */
    public final MainActivity activity;

    public FragmentVisibilityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // Dialogs leave the nav bar as it is; other fragments show it only when listed.
    @Override
    public final void onFragmentViewCreated(FragmentManager fragmentManager, Fragment fragment, View view, Bundle savedInstanceState) {
        // Set once the fragment's class name matches an entry in the dialog list below; it stays
        // false otherwise.
        boolean isDialog = false;
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(view, "view");
        // Matching is by exact fully qualified class name, so a subclass of one of these dialogs
        // has a different name and does not count as a dialog.
        String[] strArr = {ExitDialogFragment.class.getName(), EnergyDialogFragment.class.getName(), FeedbackDialogFragment.class.getName(), RatingDialogFragment.class.getName(), PromoDialogFragment.class.getName(), ClearMemoryDialogFragment.class.getName(), NetworkDialogFragment.class.getName(), CancelCreationDialogFragment.class.getName(), SocialNetworkDialogFragment.class.getName(), AttentionDialogFragment.class.getName(), ChangelogDialogFragment.class.getName(), ActionDialogFragment.class.getName(), SubscriptionDialogFragment.class.getName(), QRErrorDialogFragment.class.getName(), ActionQRDialogFragment.class.getName(), RemoveCollectionDialogFragment.class.getName(), StartWallpaperDialogFragment.class.getName()};
        Iterable asList = ArraysKt.asList(strArr);
        boolean showsNavBar = false;
        // The isEmpty test skips the loop for an empty collection; with no match the flag simply
        // stays false.
        if (!(asList instanceof Collection) || !((Collection) asList).isEmpty()) {
            Iterator it = asList.iterator();
            while (it.hasNext()) {
                if (Intrinsics.areEqual((String) it.next(), fragment.getClass().getName())) {
                    isDialog = true;
                    break;
                }
            }
        }
        // Dialogs return here, so opening one over a screen leaves the bar in whatever state that
        // screen set.
        if (isDialog) {
            return;
        }
        // Consulted only for fragments that are not in the dialog list; equality is again by exact
        // class name.
        Iterable names = ToolbarDialogNames.getNames();
        if (!(names instanceof Collection) || !((Collection) names).isEmpty()) {
            Iterator it2 = names.iterator();
            while (it2.hasNext()) {
                if (Intrinsics.areEqual((String) it2.next(), fragment.getClass().getName())) {
                    showsNavBar = true;
                    break;
                }
            }
        }
        if (showsNavBar) {
            MainActivity mainActivity = this.activity;
            NavBarBinding navBarBinding = mainActivity.binding;
            if (navBarBinding != null) {
                // 0 is View.VISIBLE.
                navBarBinding.bottomNavigation.setVisibility(0);
                return;
            } else {
                // A binding that was never set throws UninitializedPropertyAccessException rather
                // than silently leaving the bar unchanged.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Reached by every fragment that is neither a listed dialog nor in the names list; for
        // example, a fragment class found in neither list hides the bar.
        MainActivity mainActivity2 = this.activity;
        NavBarBinding navBarBinding2 = mainActivity2.binding;
        if (navBarBinding2 != null) {
            // 8 is View.GONE, so the bar also gives up its layout space instead of just turning
            // invisible.
            navBarBinding2.bottomNavigation.setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
