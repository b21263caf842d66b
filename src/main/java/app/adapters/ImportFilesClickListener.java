/*
 * Opens the collection editor prefilled with the files of a personal collection. Pinned or
 * selected items are refused with an alert. Otherwise every file in the folder named by sortKey
 * becomes a WallpaperPager in a new WallpaperCollection, which is sorted and then stored in the
 * ItemViewModel scoped to the creation screen's back-stack entry before moving on to the next
 * editor step.
 */
package app.adapters;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.Navigation;

import com.ralvovel.walltime.R;

import java.io.File;

import app.model2.WallpaperCollection;
import app.model2.WallpaperItem;
import app.model2.WallpaperPager;
import app.ui.AlertMessages;
import app.ui.NavDefaults;
import directions.Directions;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import viewmodels.collections.ItemViewModel;

public final class ImportFilesClickListener implements View.OnClickListener {
    public final WallpaperItem collection;
    public final FragmentActivity activity;

    public ImportFilesClickListener(WallpaperItem wallpaperItem, FragmentActivity fragmentActivity) {
        this.collection = wallpaperItem;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onClick(View view) {
        WallpaperItem wallpaperItem = this.collection;
        Intrinsics.checkNotNullParameter(wallpaperItem, "$collection");
        FragmentActivity fragmentActivity = this.activity;
        Intrinsics.checkNotNullParameter(fragmentActivity, "$activity");
        if (wallpaperItem.pinned || wallpaperItem.selected) {
            AlertMessages.showEditorPackAlert(fragmentActivity);
            return;
        }
        String str = wallpaperItem.sortKey;
        Intrinsics.checkNotNull(str);
        // listFiles returns null when the path is not a readable directory, and checkNotNull then
        // throws, so the folder must exist.
        File[] listFiles = new File(str).listFiles();
        Intrinsics.checkNotNull(listFiles);
        WallpaperCollection wallpaperCollection = new WallpaperCollection(wallpaperItem.title, listFiles.length, true);
        for (File file : listFiles) {
            Uri uri = Uri.fromFile(file);
            wallpaperCollection.items.addLast(new WallpaperPager(uri, 2));
        }
        // Sorting after the loop makes the order independent of the order listFiles returns, which
        // the platform does not guarantee.
        CollectionsKt.sortWith(wallpaperCollection.items, new WallpaperPager.WallpaperUriComparator());
        Navigation.findNavController(fragmentActivity, R.id.nav_host_fragment).navigate(R.id.create_collection, null, NavDefaults.defaultNavOptions());
        // getBackStackEntry throws if the destination is not on the back stack, so the creation
        // screen is navigated to first and its entry then scopes the view model.
        NavBackStackEntry navBackStackEntry = Navigation.findNavController(fragmentActivity, R.id.nav_host_fragment).getBackStackEntry(R.id.create_collection);
        new ViewModelProvider(navBackStackEntry).get(ItemViewModel.class).mutableItems.setValue(wallpaperCollection);
        Navigation.findNavController(fragmentActivity, R.id.nav_host_fragment).navigate(Directions.create(2), NavDefaults.defaultNavOptions());
    }
}
