/*
 * Builds the row list for the store screen that shows the collections of one time filter. It reads
 * the stored collection JSON through CollectionStore and parses it with Gson into a
 * BaseCollection. It then finds the library named for the view model's filterData.count and turns
 * that library's collections into CollectionEventEntity rows sorted by path, with a
 * CollectionHeaderEntity first. A row is flagged new when any library named "new" holds a
 * collection of the same name, and selected when its path equals PreferenceStore.path. The result
 * is published with setValue, which LiveData accepts only on the main thread.
 */
package app.store;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import app.filter.CollectionView;
import app.items.CollectionHeaderEntity;
import app.ui.CollectionStore;
import app.ui.PreferenceStore;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.entities.collections.CollectionEntity;
import com.ralvovel.walltime.entities.collections.CollectionEventEntity;
import com.ralvovel.walltime.entities.json.BaseCollection;
import com.ralvovel.walltime.entities.json.Library;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


import com.google.gson.Gson;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.ralvovel.walltime.viewmodels.store.StoreCollectionsByTimeViewModel$fetchData$1", f = "StoreCollectionsByTimeViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchCollectionsByTimeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Gives the files directory and string resources used to build collection paths.
    public final Application application;
    // Supplies the filter and receives the finished list.
    public final StoreCollectionsByTimeViewModel viewModel;

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call builds a fresh instance through create and runs its body at once with Unit as
        // the resumed value; the body has no suspension point.
        return ((FetchCollectionsByTimeCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows only when resumed with a failure; with Unit it does nothing.
        ResultKt.throwOnFailure(result);
        ArrayList<CollectionEntity> newCollections = new ArrayList<>();
        Context context = this.application;
        String filesDir = context.getFilesDir().toString();
        String separator = File.separator;
        // Collection folders sit under the files directory plus app_name, e.g. files dir "/f" and
        // app name "A" give "/f/A/", and collection "Sea" gets "/f/A/Sea".
        String path = filesDir + separator + context.getString(R.string.app_name) + separator;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
        BaseCollection baseCollection;
        // A read or parse failure gives an empty BaseCollection, which then ends in the
        // empty list below.
        try {
            byte[] bytes = CollectionStore.load(applicationContext);
            String json;
            // Null bytes give a null string; Gson returns null for null input, the not-null check
            // then throws, and the catch turns that into an empty BaseCollection too.
            if (bytes != null) {
                Charset charset = Charsets.UTF_8;
                json = new String(bytes, charset);
            } else {
                json = null;
            }
            Object parsed = new Gson().fromJson(json, BaseCollection.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(result, \u2026seCollection::class.java)");
            baseCollection = (BaseCollection) parsed;
        } catch (Exception e) {
            e.printStackTrace();
            baseCollection = new BaseCollection();
        }
        List<Library> libraries = baseCollection.getLibrary();
        ArrayList newData = new ArrayList<>();
        Iterable<Library> iterable = (Iterable) libraries;
        ArrayList newLibraries = new ArrayList<>();
        // First pass gathers the collections of every library named exactly "new"; they are used
        // only to set the new flag.
        for (Library library : iterable) {
            if (library.getName().contentEquals("new")) {
                newLibraries.add(library);
            }
        }
        for (Library library : (ArrayList<Library>) newLibraries) {
            newData.addAll((Collection) library.getCollections());
        }
        // Stops at the first library whose name matches the filter; later libraries with the same
        // name are never read.
        for (Library library : iterable) {
            String name = library.getName();
            StoreCollectionsByTimeViewModel viewModel = this.viewModel;
            int hours = viewModel.filterData.count;
            // A count of 1 maps to the library "new" and any other count n to "n hours", e.g. 6
            // looks for "6 hours".
            if (Intrinsics.areEqual(name, hours == 1 ? "new" : hours + " hours")) {
                Iterable<com.ralvovel.walltime.entities.json.Collection> collections = (Iterable) library.getCollections();
                ArrayList entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collections, 10));
                for (com.ralvovel.walltime.entities.json.Collection collection : collections) {
                    String collectionName = collection.getName();
                    String collectionPath = path + collection.getName();
                    String authorName = collection.getAuthorName();
                    String authorUrl = collection.getAuthorUrl();
                    int time = collection.getTime();
                    long weight = collection.getWeight();
                    String activeCollection = PreferenceStore.path;
                    // Selected only on exact equality with the stored active path, not on a
                    // prefix.
                    boolean selected = Intrinsics.areEqual(activeCollection, path + collection.getName());
                    boolean isNew;
                    // Linear search through newData: it stops at the first entry with the same
                    // name (both sides carry the same prefix) and falls through to false when
                    // newData is empty or has no match.
                    search: {
                        if (!newData.isEmpty()) {
                            for (Object element : newData) {
                                com.ralvovel.walltime.entities.json.Collection newCollection = (com.ralvovel.walltime.entities.json.Collection) element;
                                if (Intrinsics.areEqual(path + collection.getName(), path + newCollection.getName())) {
                                    isNew = true;
                                    break search;
                                }
                            }
                        }
                        isNew = false;
                    }
                    entities.add(new CollectionEventEntity(collectionName, collectionPath, authorName, authorUrl, time, weight, 2, selected, isNew));
                }
                // Rows are ordered by PathComparator; the header is inserted afterwards so the
                // sort never moves it.
                newCollections.addAll((Collection) CollectionsKt.sortedWith(entities, new CollectionEventEntity.PathComparator()));
                CollectionView filterData = viewModel.filterData;
                // The header goes to index 0 with the filter's plural resource and its count
                // passed twice.
                newCollections.add(0, new CollectionHeaderEntity(filterData.pluralRes, new Integer(filterData.count), new Integer(filterData.count), 25));
                // Returns right after publishing, so only one library is ever shown.
                viewModel.mutableCollections.setValue(newCollections);
                return Unit.INSTANCE;
            }
        }
        // An empty list is shown when no library matches the filter, including when the data failed to load.
        this.viewModel.mutableCollections.setValue(newCollections);
        return Unit.INSTANCE;
    }

    public FetchCollectionsByTimeCoroutine(Application application, StoreCollectionsByTimeViewModel viewModel, Continuation completion) {
        // The arity of 2 matches Function2, whose two arguments are the scope and the
        // continuation.
        super(2, completion);
        this.application = application;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        // The scope argument is ignored; the copy shares the same application and view model.
        return (Continuation<Unit>) (Continuation) new FetchCollectionsByTimeCoroutine(application, viewModel, (Continuation) completion);
    }
}
