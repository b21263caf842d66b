/*
 * Links a store fragment's vertical scroll position to its header's opacity. It reads that
 * fragment's binding on every scroll, so it must only fire while the fragment's view exists.
 */
package app.store2;

import android.view.View;

import com.ralvovel.walltime.fragments.store.StoreCurrentTimeFragment;

import app.databinding.StoreListBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollAlphaListener implements View.OnScrollChangeListener {
    public final StoreCurrentTimeFragment fragment;

    public ScrollAlphaListener(StoreCurrentTimeFragment storeCurrentTimeFragment) {
        this.fragment = storeCurrentTimeFragment;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // For example, scrollY 51 gives (255 - 51) / 255 = 0.8, and scrollY 300 gives a negative
        // value that max clamps to 0.
        StoreListBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        // Fades the header out over the first 255 px of vertical scrolling.
        binding.backgroundHeader.setAlpha(Math.max((255 - scrollY) / 255.0f, 0.0f));
    }
}
