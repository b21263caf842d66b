/*
 * Makes the system back action on the collection preview pop one entry off the navigation back
 * stack. It is registered enabled through super(true), so it takes over back presses immediately.
 */
package app.screens;

import androidx.activity.OnBackPressedCallback;

import com.ralvovel.walltime.fragments.PreviewCollectionFragment;

import app.util.NavigationHelper;

public final class PreviewCollectionBackCallback extends OnBackPressedCallback {
    public final PreviewCollectionFragment fragment;

    public PreviewCollectionBackCallback(PreviewCollectionFragment previewCollectionFragment) {
        super(true);
        this.fragment = previewCollectionFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        NavigationHelper.findNavController(this.fragment).popBackStack();
    }
}
