package app.store;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.i1_2;

import app.filter.CollectionView;
import app.items.CollectionHeaderEntity;
import app.ui.CollectionStore;
import app.ui.PreferenceStore;
import app.util.FileUtils;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.entities.collections.CollectionEntity;
import com.ralvovel.walltime.entities.collections.CollectionEventEntity;
import com.ralvovel.walltime.entities.json.BaseCollection;
import com.ralvovel.walltime.entities.json.Library;

import ff.k_2;

import gf.f;
import gf.l_2;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

import jf.i_2;

import of.p_2;

import xf.y_2;

/**
 * Loads collections for the library that matches the view model's hours filter.
 */
@jf.e_2(c = "com.ralvovel.walltime.viewmodels.store.StoreCollectionsByTimeViewModel$fetchData$1", f = "StoreCollectionsByTimeViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchCollectionsByTimeCoroutine extends i_2 implements p_2 {
    public final Application application;
    public final StoreCollectionsByTimeViewModel viewModel;

    @Override
    public final Object j(Object value, Object completion) {
        return ((FetchCollectionsByTimeCoroutine) d((y_2) value, (hf.d_2) completion)).l(k_2.a);
    }

    @Override
    public final Object l(Object result) {
        i1_2.f(result);
        ArrayList<CollectionEntity> newCollections = new ArrayList<>();
        Context context = this.application;
        String filesDir = context.getFilesDir().toString();
        String separator = File.separator;
        String path = filesDir + separator + context.getString(R.string.app_name) + separator;
        Context applicationContext = context.getApplicationContext();
        pf.i_2.e(applicationContext, "application.applicationContext");
        BaseCollection baseCollection;
        // A read or parse failure gives an empty BaseCollection, which then ends in the
        // NoSuchElementException below.
        try {
            byte[] bytes = CollectionStore.readCollections(applicationContext);
            String json;
            if (bytes != null) {
                Charset charset = wf.a_2.a;
                json = new String(bytes, charset);
            } else {
                json = null;
            }
            Object parsed = new sc.h_2().b(json);
            pf.i_2.e(parsed, "Gson().fromJson(result, \u2026seCollection::class.java)");
            baseCollection = (BaseCollection) parsed;
        } catch (Exception e) {
            e.printStackTrace();
            baseCollection = new BaseCollection();
        }
        List<Library> libraries = baseCollection.getLibrary();
        ArrayList newData = new ArrayList<>();
        Iterable<Library> iterable = (Iterable) libraries;
        ArrayList newLibraries = new ArrayList<>();
        for (Library library : iterable) {
            // Every library named "new" feeds newData, used for the per-item new flag.
            if (library.getName().contentEquals("new")) {
                newLibraries.add(library);
            }
        }
        for (Library library : (ArrayList<Library>) newLibraries) {
            newData.addAll((Collection) library.getCollections());
        }
        for (Library library : iterable) {
            String name = library.getName();
            StoreCollectionsByTimeViewModel viewModel = this.viewModel;
            int hours = viewModel.filterData.hours;
            // One hour maps to library "new"; otherwise the name is e.g. 6 becoming "6 hours".
            if (pf.i_2.a(name, hours == 1 ? "new" : hours + " hours")) {
                Iterable<com.ralvovel.walltime.entities.json.Collection> collections = (Iterable) library.getCollections();
                ArrayList entities = new ArrayList<>(f.J(collections));
                for (com.ralvovel.walltime.entities.json.Collection collection : collections) {
                    String collectionName = collection.getName();
                    String collectionPath = FileUtils.join(path, collection.getName());
                    String authorName = collection.getAuthorName();
                    String authorUrl = collection.getAuthorUrl();
                    int time = collection.getTime();
                    long weight = collection.getWeight();
                    String activeCollection = PreferenceStore.path;
                    boolean selected = pf.i_2.a(activeCollection, path + collection.getName());
                    boolean isNew;
                    search: {
                        if (!newData.isEmpty()) {
                            for (Object element : newData) {
                                com.ralvovel.walltime.entities.json.Collection newCollection = (com.ralvovel.walltime.entities.json.Collection) element;
                                // Compares full paths, so a collection counts as new when its name
                                // matches any entry in newData.
                                if (pf.i_2.a(FileUtils.join(path, collection.getName()), path + newCollection.getName())) {
                                    isNew = true;
                                    break search;
                                }
                            }
                        }
                        isNew = false;
                    }
                    entities.add(new CollectionEventEntity(collectionName, collectionPath, authorName, authorUrl, time, weight, 2, selected, isNew));
                }
                newCollections.addAll((Collection) l_2.R(entities, new CollectionEventEntity.PathComparator()));
                CollectionView filterData = viewModel.filterData;
                // The header is inserted at index 0 after sorting so it stays first, ahead of
                // every sorted entry.
                newCollections.add(0, new CollectionHeaderEntity(filterData.titleId, new Integer(filterData.hours), new Integer(filterData.hours), 25));
                viewModel.mutableCollections.i(newCollections);
                // Only the first matching library is used.
                return k_2.a;
            }
        }
        // Thrown when no library matches the filter, including when the data failed to load.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public FetchCollectionsByTimeCoroutine(Application application, StoreCollectionsByTimeViewModel viewModel, hf.d_2<? super FetchCollectionsByTimeCoroutine> completion) {
        super(completion);
        this.application = application;
        this.viewModel = viewModel;
    }

    @Override
    public final hf.d_2<k_2> d(Object value, hf.d_2<?> completion) {
        return (hf.d_2<k_2>) (hf.d_2) new FetchCollectionsByTimeCoroutine(application, viewModel, (hf.d_2) completion);
    }
}
