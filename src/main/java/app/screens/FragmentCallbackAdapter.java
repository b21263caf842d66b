/*
 * Adapts one stored owner object to three callback shapes, and each method casts owner to the type
 * it needs. An instance therefore only works for the method matching what it was built with. apply
 * drains a database cursor into dropped-event records, and onChanged forwards LiveData values to a
 * Kotlin function. onActivityResult stores a picked file into the custom pack and refreshes its
 * pager.
 */
package app.screens;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvovel.walltime.components.buttons.ButtonView;
import com.ralvovel.walltime.fragments.AddCustomPackFragment;

import java.util.Iterator;

import app.adapters.CollectionCardAdapter;
import kotlin.jvm.functions.Function1;
import app.databinding.IntroBinding;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import kotlin.Lazy;
import app.model2.WallpaperCollection;
import app.model2.WallpaperPager;
import app.ui.PreferenceStore;

public final class FragmentCallbackAdapter implements ActivityResultCallback<ActivityResult>, Observer {
    /**
     * The runtime type of owner decides which method may be called; calling another method casts
     * it to the wrong type and throws ClassCastException.
     */
    public final Object owner;

    public FragmentCallbackAdapter(Object obj) {
        this.owner = obj;
    }

    public final Object apply(Object obj) {
        ClientHealthMetricsStore eventStore = (ClientHealthMetricsStore) this.owner;
        Cursor cursor = (Cursor) obj;
        // Each row supplies a count in column 0 and an identifier in column 1, and every row is
        // recorded with the MAX_RETRIES_REACHED reason. The cursor is read from its current
        // position to the end, and the method always returns null.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String string = cursor.getString(1);
            eventStore.recordLogEventDropped(count, LogEventDropped.Reason.MAX_RETRIES_REACHED, string);
        }
        return null;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function = (Function1) this.owner;
        function.invoke(obj);
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        AddCustomPackFragment addCustomPackFragment = (AddCustomPackFragment) this.owner;
        ActivityResult result = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK; cancelled or failed results, and results without an Intent,
        // leave the pack untouched.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent != null) {
                Uri data = intent.getData();
                // Keep read access to the picked file when the file manager is used.
                if (PreferenceStore.getPreferences().getBoolean("FileManager", false)) {
                    ContentResolver contentResolver = addCustomPackFragment.requireContext().getContentResolver();
                    contentResolver.takePersistableUriPermission(data, intent.getFlags() & 1);
                }
                // The picked Uri replaces the slot at the fragment's currentPosition, and a new
                // adapter is built over the same list so the pager shows the change.
                Lazy packState = addCustomPackFragment.packState;
                ((WallpaperCollection) packState.getValue()).items.set(addCustomPackFragment.currentPosition, new WallpaperPager(data, 2));
                CollectionCardAdapter collectionCardAdapter = new CollectionCardAdapter(((WallpaperCollection) packState.getValue()).items, addCustomPackFragment);
                IntroBinding introBinding = addCustomPackFragment.binding;
                ViewPager2 viewPager2 = (ViewPager2) introBinding.viewPager;
                viewPager2.setAdapter(collectionCardAdapter);
                viewPager2.setClipToPadding(false);
                viewPager2.setClipChildren(false);
                // An offscreen limit of 8 keeps up to eight pages on each side attached, and
                // turning off both clipping flags lets cards draw into the padding and beyond
                // their own bounds.
                viewPager2.setOffscreenPageLimit(8);
                Iterator it = ((WallpaperCollection) packState.getValue()).items.iterator();
                boolean complete = true;
                // Every item without a bitmap moves the pager to it, so the last empty slot wins.
                // With bitmaps missing at positions 1 and 3 of four items, the pager ends on 3 and
                // complete stays false.
                while (it.hasNext()) {
                    WallpaperPager wallpaperPager = (WallpaperPager) it.next();
                    if (wallpaperPager.bitmap == null) {
                        viewPager2.setCurrentItem(((WallpaperCollection) packState.getValue()).items.indexOf(wallpaperPager));
                        complete = false;
                    }
                }
                // Only when no slot lacks a bitmap is the inactive button made INVISIBLE (4),
                // which keeps its layout space, and the complete view made VISIBLE (0).
                if (complete) {
                    IntroBinding introBinding2 = addCustomPackFragment.binding;
                    ((ButtonView) introBinding2.notActive).setVisibility(4);
                    IntroBinding introBinding3 = addCustomPackFragment.binding;
                    introBinding3.complete.setVisibility(0);
                }
            }
        }
    }
}
