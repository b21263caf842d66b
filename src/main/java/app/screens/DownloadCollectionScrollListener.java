/*
 * Fades the header image of the download-collection form as the user scrolls, recomputing its
 * alpha from the vertical offset on every scroll event. The binding is fetched from the fragment
 * on each event rather than cached.
 */
package app.screens;

import android.view.View;

import com.ralvovel.walltime.fragments.DownloadCollectionFragment;

import app.databinding.ScrollableFormBinding;

public final class DownloadCollectionScrollListener implements View.OnScrollChangeListener {
    public final DownloadCollectionFragment fragment;

    public DownloadCollectionScrollListener(DownloadCollectionFragment downloadCollectionFragment) {
        this.fragment = downloadCollectionFragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        DownloadCollectionFragment downloadCollectionFragment = this.fragment;
        // Alpha is (255 - scrollY) / 255 clamped at zero: scrollY 51 gives 0.8, and scrollY 255 or
        // more gives 0. The integer subtraction happens before the float division.
        ScrollableFormBinding scrollableFormBinding = downloadCollectionFragment.getBinding();
        // Fade out over the first 255 pixels of scrolling.
        scrollableFormBinding.image.setAlpha(Math.max((255 - scrollY) / 255.0f, 0.0f));
    }
}
