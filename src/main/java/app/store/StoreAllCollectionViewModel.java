/*
 * Supplies the store screen that lists every collection, grouped as in use, on disk, or not on
 * disk. Construction launches FetchDataCoroutine in viewModelScope. The coroutine loads and parses
 * the collection JSON through CollectionStore and Gson. For each library it checks each
 * collection's folder under the files directory plus app_name and compares that path with
 * PreferenceStore.path, then publishes header and row lists through mutableCollections. Observers
 * read the same LiveData as collections.
 */
package app.store;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.items.CollectionHeaderEntity;
import app.ui.CollectionStore;
import app.ui.PreferenceStore;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.entities.collections.CollectionEntity;
import com.ralvovel.walltime.entities.collections.CollectionEventEntity;
import com.ralvovel.walltime.entities.json.BaseCollection;
import com.ralvovel.walltime.entities.json.Collection;
import com.ralvovel.walltime.entities.json.Library;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import com.google.gson.Gson;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class StoreAllCollectionViewModel extends AndroidViewModel {

    public final MutableLiveData<List<CollectionEntity>> mutableCollections = new MutableLiveData<>();
    /**
     * The same object as mutableCollections under a raw type, for observers.
     */
    public final MutableLiveData collections = mutableCollections;

    public StoreAllCollectionViewModel(Application application) {
        super(application);
        // Loading starts as soon as the view model exists; another fetchData call launches a
        // second load whose setValue replaces the list.
        fetchData(application);
    }

    public final void fetchData(Application application) {
        // viewModelScope runs on the main thread, which setValue needs, and its coroutines are
        // cancelled when the view model is cleared; EmptyCoroutineContext keeps that dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchDataCoroutine(application, this, null));
    }

    @DebugMetadata(c = "com.ralvovel.walltime.viewmodels.store.StoreAllCollectionViewModel$fetchData$1", f = "StoreAllCollectionViewModel.kt", l = {}, m = "invokeSuspend")
    public static final class FetchDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final Application application;
        public final StoreAllCollectionViewModel viewModel;

        @Override
        public final Object invoke(Object value, Object completion) {
            // Each call creates a fresh instance and runs its body straight through with Unit as
            // the resumed value.
            return ((FetchDataCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Throws only when resumed with a failure.
            ResultKt.throwOnFailure(result);
            ArrayList newCollections = new ArrayList<>();
            Context context = application;
            String filesDir = context.getFilesDir().toString();
            String separator = File.separator;
            // Folder prefix, e.g. files dir "/f" and app name "A" give "/f/A/", so collection
            // "Sea" is checked at "/f/A/Sea".
            String path = filesDir + separator + context.getString(R.string.app_name) + separator;
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
            BaseCollection baseCollection;
            // A read or parse failure, or null bytes (Gson returns null and the not-null check
            // throws), gives an empty BaseCollection, no groups and an empty published list.
            try {
                byte[] bytes = CollectionStore.load(applicationContext);
                String json = bytes != null ? new String(bytes, Charsets.UTF_8) : null;
                Object parsed = new Gson().fromJson(json, BaseCollection.class);
                Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(result, \u2026seCollection::class.java)");
                baseCollection = (BaseCollection) parsed;
            } catch (Exception e) {
                e.printStackTrace();
                baseCollection = new BaseCollection();
            }
            ArrayList used = new ArrayList<>();
            ArrayList notUsed = new ArrayList<>();
            ArrayList canUsed = new ArrayList<>();
            ArrayList newData = new ArrayList<>();
            // Each library is scanned three times. A collection with an unreadable folder goes to
            // notUsed. A readable one goes to canUsed unless PreferenceStore.path contains its
            // path. Any collection whose path PreferenceStore.path contains goes to used, whatever
            // the disk state, so an unreadable active one lands in both used and notUsed.
            for (Library library : baseCollection.getLibrary()) {
                Iterable<Collection> collections = (Iterable) library.getCollections();
                ArrayList notReadable = new ArrayList<>();
                for (Collection collection : collections) {
                    if (!new File(path + collection.getName()).canRead()) {
                        notReadable.add(collection);
                    }
                }
                Iterable<Collection> collections1 = (Iterable) library.getCollections();
                ArrayList readable = new ArrayList<>();
                for (Collection collection : collections1) {
                    if (new File(path + collection.getName()).canRead()
                            && !StringsKt.contains(PreferenceStore.path, path + collection.getName(), false)) {
                        readable.add(collection);
                    }
                }
                Iterable<Collection> collections2 = (Iterable) library.getCollections();
                ArrayList active = new ArrayList<>();
                for (Collection collection : collections2) {
                    if (StringsKt.contains(PreferenceStore.path, path + collection.getName(), false)) {
                        active.add(collection);
                    }
                }
                // Only libraries named exactly "new" add to newData; every other library adds an
                // empty list.
                List libraryNewData = library.getName().contentEquals("new") ? library.getCollections() : CollectionsKt.emptyList();
                used.addAll(active);
                notUsed.addAll(notReadable);
                canUsed.addAll(readable);
                newData.addAll((java.util.Collection) libraryNewData);
            }
            // Groups appear in the order used, downloaded, not downloaded, and each gets its
            // header only when non-empty; the used group keeps library order and is not sorted.
            if (!used.isEmpty()) {
                newCollections.add(new CollectionHeaderEntity(R.string.library_used));
                // Keeps the first collection for each full path, so a name that appears in several
                // libraries gives one row.
                HashSet seen = new HashSet<>();
                ArrayList distinct = new ArrayList<>();
                for (Object element : used) {
                    if (seen.add(path + ((Collection) element).getName())) {
                        distinct.add(element);
                    }
                }
                ArrayList entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(distinct, 10));
                for (Collection collection : (ArrayList<Collection>) distinct) {
                    entities.add(new CollectionEventEntity(collection.getName(), path + collection.getName(),
                            collection.getAuthorName(), collection.getAuthorUrl(), collection.getTime(),
                            collection.getWeight(), 2, Intrinsics.areEqual(PreferenceStore.path, path + collection.getName()),
                            newData.contains(collection)));
                }
                newCollections.addAll(entities);
            }
            if (!canUsed.isEmpty()) {
                newCollections.add(new CollectionHeaderEntity(R.string.library_download));
                HashSet seen = new HashSet<>();
                ArrayList distinct = new ArrayList<>();
                for (Object element : canUsed) {
                    if (seen.add(path + ((Collection) element).getName())) {
                        distinct.add(element);
                    }
                }
                ArrayList entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(distinct, 10));
                for (Collection collection : (ArrayList<Collection>) distinct) {
                    entities.add(new CollectionEventEntity(collection.getName(), path + collection.getName(),
                            collection.getAuthorName(), collection.getAuthorUrl(), collection.getTime(),
                            collection.getWeight(), 2, Intrinsics.areEqual(PreferenceStore.path, path + collection.getName()),
                            newData.contains(collection)));
                }
                // Rows are sorted by path, then by ReadableComparator; sortedWith is stable, so
                // rows that ReadableComparator ranks equal stay in path order.
                newCollections.addAll((java.util.Collection) CollectionsKt.sortedWith((Iterable) CollectionsKt.sortedWith(entities, new CollectionEventEntity.PathComparator()),
                        new CollectionEventEntity.ReadableComparator()));
            }
            if (!notUsed.isEmpty()) {
                newCollections.add(new CollectionHeaderEntity(R.string.library_not_download));
                HashSet seen = new HashSet<>();
                ArrayList distinct = new ArrayList<>();
                for (Object element : notUsed) {
                    if (seen.add(path + ((Collection) element).getName())) {
                        distinct.add(element);
                    }
                }
                ArrayList entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(distinct, 10));
                for (Collection collection : (ArrayList<Collection>) distinct) {
                    entities.add(new CollectionEventEntity(collection.getName(), path + collection.getName(),
                            collection.getAuthorName(), collection.getAuthorUrl(), collection.getTime(),
                            collection.getWeight(), 2, Intrinsics.areEqual(PreferenceStore.path, path + collection.getName()),
                            newData.contains(collection)));
                }
                // The not-downloaded group is ordered by path only.
                newCollections.addAll((java.util.Collection) CollectionsKt.sortedWith(entities, new CollectionEventEntity.PathComparator()));
            }
            // Publishes the list even when it is empty.
            viewModel.mutableCollections.setValue(newCollections);
            return Unit.INSTANCE;
        }

        public FetchDataCoroutine(Application application, StoreAllCollectionViewModel viewModel, Continuation completion) {
            // The arity of 2 matches Function2's scope and continuation arguments.
            super(2, completion);
            this.application = application;
            this.viewModel = viewModel;
        }

        @Override
        public final Continuation create(Object value, Continuation<?> completion) {
            // The scope argument is ignored; the copy shares the same application and view model.
            return (Continuation<Unit>) (Continuation) new FetchDataCoroutine(application, viewModel, (Continuation) completion);
        }
    }
}
