/*
 * Closes the collection preview when its view is clicked by popping the current destination off
 * the navigation back stack. This is the same step the preview's back callback performs, so the
 * button and the system back gesture behave alike.
 */
package app.screens;

import android.view.View;

import com.ralvovel.walltime.fragments.PreviewCollectionFragment;

import app.util.NavigationHelper;

public final class PreviewCollectionClickListener implements View.OnClickListener {
    public final PreviewCollectionFragment fragment;

    public PreviewCollectionClickListener(PreviewCollectionFragment previewCollectionFragment) {
        this.fragment = previewCollectionFragment;
    }

    @Override
    public final void onClick(View view) {
        PreviewCollectionFragment previewCollectionFragment = this.fragment;
        NavigationHelper.findNavController(previewCollectionFragment).popBackStack();
    }
}
