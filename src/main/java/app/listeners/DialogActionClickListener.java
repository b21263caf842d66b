/*
 * Serves as one click listener for three screens, with the kind code set at construction choosing
 * the action. Kind 0 dismisses an exit dialog. Kind 1 navigates from the time chooser to the
 * custom-pack screen and passes along the chosen number. Any other kind moves a share-collection
 * pager to its first page. The fragment must be of the type its kind expects, or the cast in
 * onClick throws ClassCastException.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.dialogs.ExitDialogFragment;
import com.ralvovel.walltime.fragments.ChooseTimeFragment;
import com.ralvovel.walltime.fragments.shareCollection.ShareCollectionFragment;

import androidx.navigation.NavController;

import app.util.NavigationHelper;
import app.viewmodels.ChooseTimeViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class DialogActionClickListener implements View.OnClickListener {

    /**
     * The kind and the fragment must be paired at construction: 0 with an exit dialog, 1 with the
     * time chooser, any other value with the share-collection screen.
     */
    public final int $kind;
    public final Fragment fragment;

    public DialogActionClickListener(int kind, Fragment fragment) {
        this.$kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        int i = this.$kind;
        Object value = this.fragment;
        switch (i) {
            case 0:
                ((ExitDialogFragment) value).dismiss();
                return;
            case 1: {
                ChooseTimeFragment chooseTime = (ChooseTimeFragment) value;
                NavController navController = NavigationHelper.findNavController(chooseTime);
                // A number must already be chosen, because a null value makes checkNotNull throw
                // before any navigation happens.
                Object number = ((ChooseTimeViewModel) chooseTime.viewModelLazy.getValue()).number.getValue();
                Intrinsics.checkNotNull(number);
                // Any Number is narrowed to int, so a chosen 5 is placed in the bundle as
                // "number"=5.
                int intValue = ((Number) number).intValue();
                Bundle bundle = new Bundle();
                bundle.putInt("number", intValue);
                navController.navigate(R.id.action_chooseTimeFragment_to_addCustomPackFragment, bundle, null);
                return;
            }
            // This branch covers every kind other than 0 and 1, for example 2 or -1.
            default:
                ((ShareCollectionFragment) value).pager.setCurrentItem(0);
                return;
        }
    }
}
