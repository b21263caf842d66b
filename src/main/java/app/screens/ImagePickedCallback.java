/*
 * Handles the Uri returned by an image picker for the custom-pack screen and puts it into the pack
 * slot at the fragment's currentPosition. The pager then gets a fresh adapter over the pack items.
 * Afterwards it either jumps to an unfilled slot or, when every slot has a bitmap, the screen
 * switches to its completed state.
 */
package app.screens;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvovel.walltime.components.buttons.ButtonView;
import com.ralvovel.walltime.fragments.AddCustomPackFragment;

import java.util.Iterator;

import app.adapters.CollectionCardAdapter;
import app.databinding.IntroBinding;
import kotlin.Lazy;
import app.model2.WallpaperCollection;
import app.model2.WallpaperPager;

public final class ImagePickedCallback implements ActivityResultCallback<Uri> {
    public final AddCustomPackFragment fragment;

    public ImagePickedCallback(AddCustomPackFragment addCustomPackFragment) {
        this.fragment = addCustomPackFragment;
    }

    @Override
    public final void onActivityResult(Uri obj) {
        Uri uri = (Uri) obj;
        AddCustomPackFragment addCustomPackFragment = this.fragment;
        // A null Uri means nothing was picked, and the pack and pager are then left as they were.
        if (uri != null) {
            // WallpaperPager is built with the Uri and 2, and a new CollectionCardAdapter over the
            // same list replaces the old one so the pager redraws all cards.
            Lazy packState = addCustomPackFragment.packState;
            ((WallpaperCollection) packState.getValue()).items.set(addCustomPackFragment.currentPosition, new WallpaperPager(uri, 2));
            CollectionCardAdapter collectionCardAdapter = new CollectionCardAdapter(((WallpaperCollection) packState.getValue()).items, addCustomPackFragment);
            IntroBinding introBinding = addCustomPackFragment.binding;
            ViewPager2 viewPager2 = (ViewPager2) introBinding.viewPager;
            viewPager2.setAdapter(collectionCardAdapter);
            viewPager2.setClipToPadding(false);
            viewPager2.setClipChildren(false);
            viewPager2.setOffscreenPageLimit(8);
            Iterator it = ((WallpaperCollection) packState.getValue()).items.iterator();
            boolean complete = true;
            // The scan visits every item and keeps moving the pager, so it stops on the last slot
            // whose bitmap is null; for example, with empty slots at 0 and 2 it ends on 2.
            while (it.hasNext()) {
                WallpaperPager wallpaperPager = (WallpaperPager) it.next();
                if (wallpaperPager.bitmap == null) {
                    viewPager2.setCurrentItem(((WallpaperCollection) packState.getValue()).items.indexOf(wallpaperPager));
                    complete = false;
                }
            }
            // complete is true only when no item had a null bitmap. In that case the inactive
            // button is hidden with INVISIBLE (4) and the complete view shown with VISIBLE (0).
            if (complete) {
                IntroBinding introBinding2 = addCustomPackFragment.binding;
                ((ButtonView) introBinding2.notActive).setVisibility(4);
                IntroBinding introBinding3 = addCustomPackFragment.binding;
                introBinding3.complete.setVisibility(0);
            }
        }
    }
}
