/*
 * Builds the main screen's flat list of every collection in the stored catalogue and publishes it
 * to the view model's mutableCollections. The catalogue is read and parsed with Gson, and an empty
 * BaseCollection is used on any failure. Each collection of each library then becomes one
 * CollectionEventEntity, with no grouping, filtering by readability or deduplication. Three stable
 * sorts order the list, and it is set in a single call. create and invoke only carry the
 * application and view model into invokeSuspend.
 */
package viewmodels.collections;

import android.app.Application;
import android.content.Context;

import kotlin.ResultKt;

import app.ui.CollectionStore;
import app.ui.PreferenceStore;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.entities.collections.CollectionEventEntity;
import com.ralvovel.walltime.entities.json.BaseCollection;
import com.ralvovel.walltime.entities.json.Collection;
import com.ralvovel.walltime.entities.json.Library;

import util.FileUtils;

import kotlin.Unit;


import kotlin.coroutines.Continuation;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import kotlin.text.Charsets;

import com.google.gson.Gson;

import kotlinx.coroutines.CoroutineScope;

/**
 * Provides the collections to update the live data objects.
 */
@DebugMetadata(
   f = "MainScreenViewModel.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.ralvovel.walltime.viewmodels.collections.MainScreenViewModel$fetchData$1"
)
public final class MainScreenFetchData extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Application application;
   public final MainScreenViewModel viewModel;

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      // '<filesDir>/<app_name>/' is used both for each entity's path, through
      // FileUtils.GetFullPath, and, by plain concatenation, for the selected check.
      String path = this.application.getFilesDir().toString() + File.separator + this.application.getString(R.string.app_name) + File.separator;
      ArrayList collectionList = new ArrayList();
      Context context = this.application.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(context, "application.applicationContext");
      BaseCollection baseCollection;
      // Loads the stored collection data and binds it to the objects;
      // otherwise, a new empty object gets initialized on exception.
      try {
         byte[] data = CollectionStore.load(context);
         String json = data != null ? new String(data, Charsets.UTF_8) : null;
         // A null json gives a null result, so the check below throws and the catch supplies the
         // empty catalogue.
         Object parsed = new Gson().fromJson(json, BaseCollection.class);
         Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(result, \u2026seCollection::class.java)");
         baseCollection = (BaseCollection) parsed;
      } catch (Exception exception) {
         exception.printStackTrace();
         baseCollection = new BaseCollection();
      }

      for (Library item : baseCollection.getLibrary()) {
         for (Collection col : item.getCollections()) {
            // Every listed collection is included whether its folder exists or not, so one listed
            // under two libraries appears twice. Each entity gets 1 as its seventh argument. The
            // last flag is set when the owning library is named exactly new, case sensitive.
            CollectionEventEntity entity = new CollectionEventEntity(col.getName(), FileUtils.GetFullPath(path, col.getName()),
                    col.getAuthorName(), col.getAuthorUrl(), col.getTime(), col.getWeight(), 1,
                    Intrinsics.areEqual(PreferenceStore.path, path + col.getName()),
                    item.getName().contentEquals("new"));
            collectionList.add(entity);
         }
      }

      // Sorts the entities with each comparator in turn.
      Sequence sequence = CollectionsKt.asSequence(collectionList);
      CollectionEventEntity.PathComparator pathComparator = new CollectionEventEntity.PathComparator();
      // Sequence sorting is lazy; nothing is actually sorted until toList pulls the elements.
      Sequence byPath = SequencesKt.sortedWith(sequence, (Comparator) pathComparator);
      CollectionEventEntity.ReadableComparator readableComparator = new CollectionEventEntity.ReadableComparator();
      Sequence byReadable = SequencesKt.sortedWith(byPath, (Comparator) readableComparator);
      CollectionEventEntity.SelectedComparator selectedComparator = new CollectionEventEntity.SelectedComparator();
      // Applied last, so SelectedComparator is the primary key. Its ties keep the
      // ReadableComparator order, whose ties keep the PathComparator order, since each sort is
      // stable.
      Sequence bySelected = SequencesKt.sortedWith(byReadable, (Comparator) selectedComparator);
      List sortedList = SequencesKt.toList(bySelected);
      // An empty or unreadable catalogue publishes an empty list.
      this.viewModel.mutableCollections.setValue(sortedList);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each launch gets a fresh instance bound to the given completion; the value argument is not
      // used.
      Continuation continuation = new MainScreenFetchData(this.application, this.viewModel, (Continuation) completion);
      return continuation;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Creates the instance and runs its body at once with Unit as the initial result.
      return ((MainScreenFetchData) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }


   public MainScreenFetchData(Application application, MainScreenViewModel viewModel, Continuation completion) {
      // 2 is the lambda's arity, the scope plus the continuation.
      super(2, completion);
      this.application = application;
      this.viewModel = viewModel;
   }
}
