/*
 * Reads the stored collection catalogue and publishes the library screen's list to the view
 * model's mutableCollections. The JSON from CollectionStore is parsed with Gson into a
 * BaseCollection, with an empty one used on any failure. Each collection goes into one of two
 * groups. It is used when its path occurs inside PreferenceStore.path. It is downloaded when its
 * folder is readable and it is not used. Each group is deduplicated, turned into
 * CollectionEventEntity rows and placed after its own header. The constructor, create and invoke
 * only carry the application and view model into invokeSuspend.
 */
package viewmodels.collections;

import android.app.Application;
import android.content.Context;

import app.ui.CollectionStore;
import app.ui.PreferenceStore;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.entities.collections.CollectionEventEntity;
import com.ralvovel.walltime.entities.json.BaseCollection;
import com.ralvovel.walltime.entities.json.Collection;
import com.ralvovel.walltime.entities.json.Library;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.items.CollectionHeaderEntity;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import com.google.gson.Gson;

import kotlinx.coroutines.CoroutineScope;

/**
 * Provides the collections to update the live data objects.
 */
@DebugMetadata(
   f = "LibraryViewModel.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.ralvovel.walltime.viewmodels.collections.LibraryViewModel$fetchData$1"
)
public final class LibraryFetchData extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies the files directory, the app_name string and the context for the store lookup.
    public final Application application;
    // Receives the finished list through its mutableCollections at the end of invokeSuspend.
    public final LibraryViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine is resumed with a failure; the body has no suspension points,
        // so this is the only check of the incoming result.
        ResultKt.throwOnFailure($result);
        // Base folder of downloaded collections, '<filesDir>/<app_name>/'; a collection named
        // Ocean is looked up at '<filesDir>/<app_name>/Ocean'.
        String path = this.application.getFilesDir().toString() + File.separator + this.application.getString(R.string.app_name) + File.separator;
        // Final output: header and entity rows in display order.
        ArrayList collectionList = new ArrayList();
        // Collections whose path occurs in PreferenceStore.path, shown under the library_used
        // header.
        ArrayList library = new ArrayList();
        // Readable collections that are not in use, shown under the library_download header.
        ArrayList owned = new ArrayList();
        // Every collection of a library named exactly new; used only to set each entity's last
        // flag.
        ArrayList library_new = new ArrayList();
        Context context = this.application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "application.applicationContext");
        BaseCollection baseCollection;
        // Loads the stored collection data and binds it to the objects;
        // otherwise, a new empty object gets initialized on exception.
        try {
            byte[] data = CollectionStore.load(context);
            String json = data != null ? new String(data, Charsets.UTF_8) : null;
            // Gson returns null for null input, so a missing store makes the check below throw and
            // ends in the catch with an empty catalogue.
            Object parsed = new Gson().fromJson(json, BaseCollection.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(result, \u2026seCollection::class.java)");
            baseCollection = (BaseCollection) parsed;
        } catch (Exception exception) {
            exception.printStackTrace();
            baseCollection = new BaseCollection();
        }

        for (Library item : baseCollection.getLibrary()) {
            ArrayList downloaded = new ArrayList();
            for (Collection collection : item.getCollections()) {
                // This is a substring test, not an equality test. If PreferenceStore.path is
                // '.../SeaBreeze', then a collection named Sea has the path '.../Sea', which it
                // contains. That collection counts as used and is kept out of this group.
                if (new File(path + collection.getName()).canRead()
                        && !StringsKt.contains(PreferenceStore.path, path + collection.getName(), false)) {
                    downloaded.add(collection);
                }
            }

            ArrayList used = new ArrayList();
            for (Collection collection : item.getCollections()) {
                // Same containment test but without the readability check, so a used collection is
                // listed even when its folder can't be read.
                if (StringsKt.contains(PreferenceStore.path, path + collection.getName(), false)) {
                    used.add(collection);
                }
            }

            // contentEquals is case sensitive, so a library named New is not treated as new.
            List newCollections = item.getName().contentEquals("new") ? item.getCollections() : CollectionsKt.emptyList();
            library.addAll(used);
            owned.addAll(downloaded);
            library_new.addAll(newCollections);
        }

        if (!library.isEmpty()) {
            collectionList.add(new CollectionHeaderEntity(R.string.library_used));
            // Keeps only the first collection for each path.
            HashSet seenPaths = new HashSet();
            ArrayList distinct = new ArrayList();
            for (Object element : library) {
                // The prefix is the same for every entry, so this dedups by name: two libraries
                // both listing Ocean yield one row, taken from the first.
                if (seenPaths.add(path + ((Collection) element).getName())) {
                    distinct.add(element);
                }
            }

            // collectionSizeOrDefault gives the exact capacity here because distinct is a
            // Collection.
            ArrayList entities = new ArrayList(CollectionsKt.collectionSizeOrDefault(distinct, 10));
            for (Collection it : (ArrayList<Collection>) distinct) {
                // Each row gets 2 as its seventh argument. The selected flag needs
                // PreferenceStore.path to equal this path exactly, unlike the containment test
                // that picked the group.
                entities.add(new CollectionEventEntity(it.getName(), path + it.getName(),
                        it.getAuthorName(), it.getAuthorUrl(), it.getTime(), it.getWeight(), 2,
                        Intrinsics.areEqual(PreferenceStore.path, path + it.getName()),
                        library_new.contains(it)));
            }
            collectionList.addAll(entities);
        }

        if (!owned.isEmpty()) {
            collectionList.add(new CollectionHeaderEntity(R.string.library_download));
            // Keeps only the first collection for each path.
            HashSet seenPaths = new HashSet();
            ArrayList distinct = new ArrayList();
            for (Object element : owned) {
                if (seenPaths.add(path + ((Collection) element).getName())) {
                    distinct.add(element);
                }
            }

            ArrayList entities = new ArrayList(CollectionsKt.collectionSizeOrDefault(distinct, 10));
            for (Collection localCollection : (ArrayList<Collection>) distinct) {
                entities.add(new CollectionEventEntity(localCollection.getName(), path + localCollection.getName(),
                        localCollection.getAuthorName(), localCollection.getAuthorUrl(), localCollection.getTime(),
                        localCollection.getWeight(), 2,
                        Intrinsics.areEqual(PreferenceStore.path, path + localCollection.getName()),
                        library_new.contains(localCollection)));
            }
            // Both sorts are stable, so ReadableComparator decides the order and PathComparator
            // only breaks its ties; the used group above keeps catalogue order instead.
            collectionList.addAll((java.util.Collection) CollectionsKt.sortedWith(
                    (Iterable) CollectionsKt.sortedWith(entities, new CollectionEventEntity.PathComparator()),
                    new CollectionEventEntity.ReadableComparator()));
        }

        // Replaces the whole list; if both groups are empty, observers get an empty list with no
        // headers.
        this.viewModel.mutableCollections.setValue(collectionList);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        // Each launch gets a fresh instance bound to the given completion; the value argument is
        // not used.
        Continuation continuation = new LibraryFetchData(this.application, this.viewModel, (Continuation) completion);
        return continuation;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates the instance and runs its body at once with Unit as the initial result.
        return ((LibraryFetchData) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    public LibraryFetchData(Application application, LibraryViewModel viewModel, Continuation completion) {
        // 2 is the lambda's arity, the scope plus the continuation.
        super(2, completion);
        this.application = application;
        this.viewModel = viewModel;
    }
}
