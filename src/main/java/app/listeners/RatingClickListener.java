/*
 * Kind 0 closes the rating dialog; any other kind sets the share screen's step state to 3. The
 * fragment passed in must be the type its kind expects, because onClick casts it before calling
 * the helper.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralvovel.walltime.dialogs.RatingDialogFragment;
import com.ralvovel.walltime.fragments.shareCollection.ShareCollectionFragment;

public final class RatingClickListener implements View.OnClickListener {
    /**
     * Only 0 is tested in onClick; every other value goes to the share screen branch.
     */
    public final int kind;
    public final Fragment fragment;

    public RatingClickListener(int type, Fragment fragment) {
        this.kind = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                dismissDialog((RatingDialogFragment) fragment, view);
                break;
            default:
                selectStep((ShareCollectionFragment) fragment, view);
                break;
        }
    }

    private static final void dismissDialog(RatingDialogFragment ratingDialogFragment, View view) {
        int i = RatingDialogFragment.REQUEST_CODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ratingDialogFragment, "this$0");
        ratingDialogFragment.dismiss();
    }

    private static final void selectStep(ShareCollectionFragment shareCollectionFragment, View view) {
        int i = ShareCollectionFragment.INITIAL_STEP;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shareCollectionFragment, "this$0");
        // Step 3 is this listener's value; PromoQrClickListener sets 0 and QrErrorClickListener 1
        // on the same state.
        shareCollectionFragment.stepState.setValue(3);
    }
}
