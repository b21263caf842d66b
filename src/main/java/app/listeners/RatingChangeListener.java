/*
 * Reacts to every rating bar change, whatever the new value or whether the user made it, by
 * scheduling a RatingStoreTask for the dialog on the main thread half a second later.
 */
package app.listeners;

import android.os.Handler;
import android.widget.RatingBar;

import com.ralvovel.walltime.dialogs.RatingDialogFragment;

/**
 * Each rating change posts a delayed RatingStoreTask for the rating dialog.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingDialogFragment fragment;

    public RatingChangeListener(RatingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        RatingChangeListener.closeLater(this.fragment, ratingBar, f, z);
    }

    private static final void closeLater(RatingDialogFragment ratingDialogFragment, RatingBar ratingBar, float f, boolean z) {
        int i = RatingDialogFragment.REQUEST_CODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ratingDialogFragment, "this$0");
        // Each call makes a new Handler and posts on its own, so several quick changes queue
        // several tasks, each 500 ms after its own change.
        new Handler(ratingDialogFragment.requireContext().getMainLooper()).postDelayed(new RatingStoreTask(ratingDialogFragment), 500);
    }
}
