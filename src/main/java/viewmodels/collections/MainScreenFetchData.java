package viewmodels.collections;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.i1_2;

import app.ui.CollectionStore;
import app.ui.PreferenceStore;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.entities.collections.CollectionEventEntity;
import com.ralvovel.walltime.entities.json.BaseCollection;
import com.ralvovel.walltime.entities.json.Collection;
import com.ralvovel.walltime.entities.json.Library;

import util.FileUtils;

import kotlin.Unit;

import collections.ListSequence;

import kotlin.coroutines.Continuation;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import sequences.DropTakeSequence;
import kotlin.sequences.SequencesKt;
import sequences.SortingSequence;
import sequences.SourceSequence;
import sequences.TakeSequence;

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
public final class MainScreenFetchData extends SuspendLambda implements Function2 {
   public final Application application;
   public final MainScreenViewModel viewModel;

   @Override
   public final Object invokeSuspend(Object $result) {
      i1_2.f($result);
      String path = this.application.getFilesDir().toString() + File.separator + this.application.getString(R.string.app_name) + File.separator;
      ArrayList collectionList = new ArrayList();
      Context context = this.application.getApplicationContext();
      Intrinsics.e(context, "application.applicationContext");
      BaseCollection baseCollection;
      // Loads the stored collection data and binds it to the objects;
      // otherwise, a new empty object gets initialized on exception.
      try {
         byte[] data = CollectionStore.load(context);
         String json = data != null ? new String(data, Charsets.a) : null;
         // Null or unparsable data ends up in the catch below and yields an empty BaseCollection,
         // so an empty list is published.
         Object parsed = new Gson().b(json);
         Intrinsics.e(parsed, "Gson().fromJson(result, \u2026seCollection::class.java)");
         baseCollection = (BaseCollection) parsed;
      } catch (Exception exception) {
         exception.printStackTrace();
         baseCollection = new BaseCollection();
      }

      for (Library item : baseCollection.getLibrary()) {
         for (Collection col : item.getCollections()) {
            // Every collection of every library is listed with no duplicate removal, so a name
            // present in two libraries shows twice.
            CollectionEventEntity entity = new CollectionEventEntity(col.getName(), FileUtils.GetFullPath(path, col.getName()),
                    col.getAuthorName(), col.getAuthorUrl(), col.getTime(), col.getWeight(), 1,
                    Intrinsics.areEqual(PreferenceStore.path, path + col.getName()),
                    item.getName().contentEquals("new"));
            collectionList.add(entity);
         }
      }

      // Sorts the entities with each comparator in turn.
      ListSequence source = new ListSequence(collectionList);
      SourceSequence sequence = new SourceSequence<>(source);
      CollectionEventEntity.PathComparator pathComparator = new CollectionEventEntity.PathComparator();
      SortingSequence byPath = new SortingSequence(sequence, (Comparator) pathComparator);
      CollectionEventEntity.ReadableComparator readableComparator = new CollectionEventEntity.ReadableComparator();
      // Sorts are chained in order path, readable, selected; the last sort decides the top level
      // of the order.
      SortingSequence byReadable = new SortingSequence(byPath, (Comparator) readableComparator);
      CollectionEventEntity.SelectedComparator selectedComparator = new CollectionEventEntity.SelectedComparator();
      SortingSequence bySelected = new SortingSequence(byReadable, (Comparator) selectedComparator);
      // Collects the lazy sequence into a list; the sorts run at this point, not when the
      // sequences are built.
      List sortedList = SequencesKt.q((Object) bySelected instanceof DropTakeSequence
              ? ((DropTakeSequence) (Object) bySelected).take()
              : new TakeSequence<>(bySelected));
      // Publishes the full sorted list in one update.
      this.viewModel.mutableCollections.i(sortedList);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      Continuation continuation = new MainScreenFetchData(this.application, this.viewModel, (Continuation) completion);
      return continuation;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((MainScreenFetchData) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }


   public MainScreenFetchData(Application application, MainScreenViewModel viewModel, Continuation<? super MainScreenFetchData> completion) {
      super(completion);
      this.application = application;
      this.viewModel = viewModel;
   }
}
