package app.store;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.i1_2;

import app.items.CollectionHeaderEntity;
import app.ui.CollectionStore;
import app.ui.PreferenceStore;
import app.util.FileUtils;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.entities.collections.CollectionEntity;
import com.ralvovel.walltime.entities.collections.CollectionEventEntity;
import com.ralvovel.walltime.entities.json.BaseCollection;
import com.ralvovel.walltime.entities.json.Collection;
import com.ralvovel.walltime.entities.json.Library;

import ff.k_2;

import gf.f;
import gf.l_2;
import gf.n_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import jf.i_2;

import of.p_2;

import wf.g_2;

import xf.y_2;

/**
 * Builds the store list in three groups: active, readable on disk, and not readable, each under a
 * header.
 */
public final class StoreAllCollectionViewModel extends AndroidViewModel {

    public final MutableLiveData<List<CollectionEntity>> mutableCollections = new MutableLiveData<>();
    public final MutableLiveData collections = mutableCollections;

    public StoreAllCollectionViewModel(Application application) {
        super(application);
        fetchData(application);
    }

    public final void fetchData(Application application) {
        i1_2.e(za.b_2.e(this), null, new FetchDataCoroutine(application, this, null), 3);
    }

    @jf.e_2(c = "com.ralvovel.walltime.viewmodels.store.StoreAllCollectionViewModel$fetchData$1", f = "StoreAllCollectionViewModel.kt", l = {}, m = "invokeSuspend")
    public static final class FetchDataCoroutine extends i_2 implements p_2 {
        public final Application application;
        public final StoreAllCollectionViewModel viewModel;

        @Override
        public final Object j(Object value, Object completion) {
            return ((FetchDataCoroutine) d((y_2) value, (hf.d_2) completion)).l(k_2.a);
        }

        @Override
        public final Object l(Object result) {
            // Rethrows if the incoming result carries a failure before any work starts.
            i1_2.f(result);
            ArrayList newCollections = new ArrayList<>();
            Context context = application;
            String filesDir = context.getFilesDir().toString();
            String separator = File.separator;
            // Collections live under filesDir/app_name/, and the trailing separator lets a name be
            // appended directly.
            String path = filesDir + separator + context.getString(R.string.app_name) + separator;
            Context applicationContext = context.getApplicationContext();
            pf.i_2.e(applicationContext, "application.applicationContext");
            BaseCollection baseCollection;
            try {
                byte[] bytes = CollectionStore.readCollections(applicationContext);
                String json = bytes != null ? new String(bytes, wf.a_2.a) : null;
                Object parsed = new sc.h_2().b(json);
                pf.i_2.e(parsed, "Gson().fromJson(result, \u2026seCollection::class.java)");
                baseCollection = (BaseCollection) parsed;
            } catch (Exception e) {
                e.printStackTrace();
                baseCollection = new BaseCollection();
            }
            ArrayList used = new ArrayList<>();
            ArrayList notUsed = new ArrayList<>();
            ArrayList canUsed = new ArrayList<>();
            ArrayList newData = new ArrayList<>();
            for (Library library : baseCollection.getLibrary()) {
                Iterable<Collection> collections = (Iterable) library.getCollections();
                ArrayList notReadable = new ArrayList<>();
                for (Collection collection : collections) {
                    // Unreadable files go to "not downloaded" whether or not they are active.
                    if (!new File(FileUtils.join(path, collection.getName())).canRead()) {
                        notReadable.add(collection);
                    }
                }
                Iterable<Collection> collections1 = (Iterable) library.getCollections();
                ArrayList readable = new ArrayList<>();
                for (Collection collection : collections1) {
                    if (new File(FileUtils.join(path, collection.getName())).canRead()
                            && !g_2.k(PreferenceStore.path, path + collection.getName())) {
                        readable.add(collection);
                    }
                }
                Iterable<Collection> collections2 = (Iterable) library.getCollections();
                ArrayList active = new ArrayList<>();
                for (Collection collection : collections2) {
                    if (g_2.k(PreferenceStore.path, path + collection.getName())) {
                        active.add(collection);
                    }
                }
                // Only the library named "new" supplies the entries used for the new flag.
                List libraryNewData = library.getName().contentEquals("new") ? library.getCollections() : n_2.s;
                used.addAll(active);
                notUsed.addAll(notReadable);
                canUsed.addAll(readable);
                newData.addAll((java.util.Collection) libraryNewData);
            }
            if (!used.isEmpty()) {
                newCollections.add(new CollectionHeaderEntity(R.string.library_used));
                // Duplicates across libraries are dropped by full path; the first occurrence wins.
                HashSet seen = new HashSet<>();
                ArrayList distinct = new ArrayList<>();
                for (Object element : used) {
                    if (seen.add(path + ((Collection) element).getName())) {
                        distinct.add(element);
                    }
                }
                ArrayList entities = new ArrayList<>(f.J(distinct));
                for (Collection collection : (ArrayList<Collection>) distinct) {
                    entities.add(new CollectionEventEntity(collection.getName(), FileUtils.join(path, collection.getName()),
                            collection.getAuthorName(), collection.getAuthorUrl(), collection.getTime(),
                            collection.getWeight(), 2, pf.i_2.a(PreferenceStore.path, path + collection.getName()),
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
                ArrayList entities = new ArrayList<>(f.J(distinct));
                for (Collection collection : (ArrayList<Collection>) distinct) {
                    entities.add(new CollectionEventEntity(collection.getName(), FileUtils.join(path, collection.getName()),
                            collection.getAuthorName(), collection.getAuthorUrl(), collection.getTime(),
                            collection.getWeight(), 2, pf.i_2.a(PreferenceStore.path, path + collection.getName()),
                            newData.contains(collection)));
                }
                // Sorted by path, then by the readable comparator; if that sort is stable, path
                // order holds for ties.
                newCollections.addAll((java.util.Collection) l_2.R((Iterable) l_2.R(entities, new CollectionEventEntity.PathComparator()),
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
                ArrayList entities = new ArrayList<>(f.J(distinct));
                for (Collection collection : (ArrayList<Collection>) distinct) {
                    entities.add(new CollectionEventEntity(collection.getName(), FileUtils.join(path, collection.getName()),
                            collection.getAuthorName(), collection.getAuthorUrl(), collection.getTime(),
                            collection.getWeight(), 2, pf.i_2.a(PreferenceStore.path, path + collection.getName()),
                            newData.contains(collection)));
                }
                newCollections.addAll((java.util.Collection) l_2.R(entities, new CollectionEventEntity.PathComparator()));
            }
            // Groups that are empty are left out together with their header.
            viewModel.mutableCollections.i(newCollections);
            return k_2.a;
        }

        public FetchDataCoroutine(Application application, StoreAllCollectionViewModel viewModel, hf.d_2<? super FetchDataCoroutine> completion) {
            super(completion);
            this.application = application;
            this.viewModel = viewModel;
        }

        @Override
        public final hf.d_2<k_2> d(Object value, hf.d_2<?> completion) {
            return (hf.d_2<k_2>) (hf.d_2) new FetchDataCoroutine(application, viewModel, (hf.d_2) completion);
        }
    }
}
