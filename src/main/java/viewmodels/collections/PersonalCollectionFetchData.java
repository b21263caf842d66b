/*
 * Builds the personal collection list from the folders under personal_collection in the files
 * directory and publishes it to the view model's mutableCollections. Each folder becomes a
 * WallpaperItem with these parts: a preview decoded from its middle file, a number derived from
 * its file count, and a selected flag from PreferenceStore.path. It also gets a flag telling
 * whether any wallpaper saved in the QRCodes preference points at it. Two stable sorts order the
 * items. Then at most one extra item is appended, chosen by the item count and the Subscription
 * preference.
 */
package viewmodels.collections;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.lifecycle.MutableLiveData;
import kotlin.ResultKt;

import app.model2.LocalWallpaper;
import app.model2.WallpaperItem;
import app.model2.WallpaperListType;

import util.FileUtils;

import app.ui.PreferenceStore;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import kotlinx.coroutines.CoroutineScope;

/**
 * Provides the personal collections to update the live data object.
 */
@DebugMetadata(
   f = "PersonalCollectionViewModel.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.ralvovel.walltime.viewmodels.collections.PersonalCollectionViewModel$fetchData$1"
)
public final class PersonalCollectionFetchData extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Application application;
   public final PersonalCollectionViewModel viewModel;

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      ArrayList collections = new ArrayList();
      // listFiles returns null when the folder is missing or can't be listed, which skips the loop
      // and leaves only the trailing item.
      File[] collectionFolders = new File(FileUtils.GetFullPath(this.application.getFilesDir().toString(), "/personal_collection")).listFiles();
      String wallpapersString = PreferenceStore.getPreferences().getString("QRCodes", null);
      List wallpapers = new ArrayList();
      // With no stored QRCodes string the list stays empty, so every folder's count is 0.
      if (wallpapersString != null) {
         TypeToken listType = new WallpaperListType();
         // WallpaperListType supplies the generic list type Gson needs to build the elements read
         // below as LocalWallpaper.
         Object parsed = new Gson().fromJson(wallpapersString, listType.getType());
         Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(list, type)");
         wallpapers = (List) parsed;
      }

      if (collectionFolders != null) {
         for (File item : collectionFolders) {
            File[] img = item.listFiles();
            // Throws if an entry is a plain file or can't be listed, so every entry must be a
            // listable folder.
            Intrinsics.checkNotNull(img);
            // Counts the wallpapers that belong to this collection folder.
            Iterable qrCodes = (Iterable) wallpapers;
            int count;
            if (qrCodes instanceof Collection && ((Collection) qrCodes).isEmpty()) {
               count = 0;
            } else {
               count = 0;
               for (LocalWallpaper qrCode : (Iterable<LocalWallpaper>) qrCodes) {
                  // Exact string match of the stored localPath with the folder path; the overflow
                  // check only trips if the count wraps past Integer.MAX_VALUE.
                  if (Intrinsics.areEqual(qrCode.localPath, item.getPath()) && ++count < 0) {
                     throw new ArithmeticException("Count overflow has happened.");
                  }
               }
            }

            // Decodes the middle file as the preview, e.g. 5 files gives index 2; an empty folder
            // gets no preview.
            Bitmap bitmap = img.length == 0 ? null : BitmapFactory.decodeFile(img[(int) Math.floor(img.length / 2.0F)].getPath());
            String name = item.getName();
            int length = img.length;
            // Maps the file count to a fixed number: 3 gives 8, 4 gives 6, 6 gives 4, 8 gives 3,
            // and any other count gives -1.
            int index = length != 3 ? length != 4 ? length != 6 ? length != 8 ? -1 : 3 : 4 : 6 : 8;
            String path = item.getPath();
            // Exact match, so a folder is selected only when its full path is the stored value.
            boolean selected = Intrinsics.areEqual(PreferenceStore.path, item.getPath());
            // count > 0 turns the match count into a flag, so folders with one or with five
            // matching wallpapers are treated alike.
            collections.add(new WallpaperItem(bitmap, name, path, index, selected, count > 0, 12, 16));
         }
      }

      // Both sorts are stable, so PinnedComparator decides the order and SortKeyComparator breaks
      // its ties; toMutableList gives a list the branches below can grow.
      List sortedList = CollectionsKt.toMutableList((Collection) CollectionsKt.sortedWith(
              (Iterable) CollectionsKt.sortedWith(collections, new WallpaperItem.SortKeyComparator()),
              new WallpaperItem.PinnedComparator()));
      MutableLiveData liveData = this.viewModel.mutableCollections;
      WallpaperItem wallpaper;
      // The first matching case wins. An empty list gets an item with 9. Exactly 3 without
      // Subscription gets 11. One or two without Subscription gets 10, and so do one to seven with
      // Subscription. Four or more without Subscription, or eight or more with it, gets nothing.
      if (sortedList.size() == 0) {
         wallpaper = new WallpaperItem((Bitmap)null, (String)null, (String)null, 0, false, false, 9, 127);
         sortedList.add(wallpaper);
      } else if (sortedList.size() == 3 && !PreferenceStore.getPreferences().getBoolean("Subscription", false)) {
         wallpaper = new WallpaperItem((Bitmap)null, (String)null, (String)null, 0, false, false, 11, 127);
         sortedList.add(wallpaper);
      } else if (sortedList.size() >= 3 || PreferenceStore.getPreferences().getBoolean("Subscription", false)) {
         if (sortedList.size() < 8 && PreferenceStore.getPreferences().getBoolean("Subscription", false)) {
            wallpaper = new WallpaperItem((Bitmap)null, (String)null, (String)null, 0, false, false, 10, 127);
            sortedList.add(wallpaper);
         }
      } else {
         wallpaper = new WallpaperItem((Bitmap)null, (String)null, (String)null, 0, false, false, 10, 127);
         sortedList.add(wallpaper);
      }

      // Publishes the sorted list with its trailing item, if any, as one value.
      liveData.setValue(sortedList);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each launch gets a fresh instance bound to the given completion; the value argument is not
      // used.
      Continuation continuation = new PersonalCollectionFetchData(this.application, this.viewModel, (Continuation) completion);
      return continuation;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Creates the instance and runs its body at once with Unit as the initial result.
      return ((PersonalCollectionFetchData) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }


   public PersonalCollectionFetchData(Application application, PersonalCollectionViewModel viewModel, Continuation completion) {
      // 2 is the lambda's arity, the scope plus the continuation.
      super(2, completion);
      this.application = application;
      this.viewModel = viewModel;
   }
}
