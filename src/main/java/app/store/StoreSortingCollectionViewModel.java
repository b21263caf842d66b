package app.store;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.i1_2;
import androidx.lifecycle.j0_2;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.entities.collections.CollectionEntity;
import com.ralvovel.walltime.entities.json.BaseCollection;
import com.ralvovel.walltime.entities.json.Library;

import ff.k_2;

import headers.CollectionHeaderEntity;

import java.util.ArrayList;
import java.util.List;

import jf.i_2;

import of.p_2;

import packs.CollectionView;

import sc.h_2;

import app.ui.CollectionStore;

import wf.a_2;

import xf.y_2;

import za.b_2;

/**
 * Exposes the collection list shown by the store sorting screen; collections is the same instance
 * as mutableCollections, so readers observe every posted value.
 */
public final class StoreSortingCollectionViewModel extends AndroidViewModel {

    public final j0_2<List<CollectionEntity>> mutableCollections = new j0_2<>();
    public final j0_2<List<CollectionEntity>> collections = mutableCollections;

    public StoreSortingCollectionViewModel(Application application) {
        super(application);
        // Start loading the collections in the view model's coroutine scope.
        i1_2.e(b_2.e(this), null, new LoadCollections(application, this, null), 3);
    }

    @jf.e_2(c = "com.ralvovel.walltime.viewmodels.store.StoreSortingCollectionViewModel$1", f = "StoreSortingCollectionViewModel.kt", l = {}, m = "invokeSuspend")
    public static final class LoadCollections extends i_2 implements p_2 {

        public LoadCollections(Application application, StoreSortingCollectionViewModel viewModel, hf.d_2<? super LoadCollections> completion) {
            super(completion);
            this.application = application;
            this.viewModel = viewModel;
        }

        public final Application application;
        public final StoreSortingCollectionViewModel viewModel;

        @Override
        public final hf.d_2<k_2> d(Object value, hf.d_2<?> completion) {
            return (hf.d_2<k_2>) (hf.d_2) new LoadCollections(application, viewModel, (hf.d_2) completion);
        }

        @Override
        public final Object j(Object scope, Object continuation) {
            return ((LoadCollections) (Object) d((y_2) scope, (hf.d_2) continuation)).l(k_2.a);
        }

        // Builds the list in display order: an optional "new" header and tile first, then the
        // packs header and one tile per known hour pack.
        @Override
        public final Object l(Object result) {
            i1_2.f(result);
            BaseCollection collection;
            Context context = application.getApplicationContext();
            // Any failure while loading or parsing falls back to an empty BaseCollection, so the
            // screen still gets a list with the packs header.
            try {
                byte[] bytes = CollectionStore.load(context);
                // A null byte array is passed on as a null string, leaving the parse result to
                // decide the outcome inside the try.
                String json = bytes != null ? new String(bytes, a_2.a) : null;
                Object parsed = new h_2().b(json);
                collection = (BaseCollection) parsed;
            } catch (Exception e) {
                e.printStackTrace();
                collection = new BaseCollection();
            }
            final List<Library> libraries = collection.getLibrary();
            final ArrayList<CollectionEntity> entities = new ArrayList<>();
            final List<Library> newPacks = new ArrayList<>();
            for (Library value : libraries) {
                // Only a "new" library with at least one collection counts; an empty one adds
                // neither header nor tile.
                if (value.getName().contentEquals("new") && !value.getCollections().isEmpty()) {
                    newPacks.add(value);
                }
            }
            if (!newPacks.isEmpty()) {
                entities.add(new CollectionHeaderEntity(R.string.new_collections_packs_header));
                entities.add(new CollectionView(R.drawable.new_collections_background, 1));
            }
            final List<Library> uniquePacks = new ArrayList<>();
            for (Library value : libraries) {
                // Every library not named "new" is kept here, including any whose name matches no
                // case below.
                if (!value.getName().contentEquals("new")) {
                    uniquePacks.add(value);
                }
            }
            entities.add(new CollectionHeaderEntity(R.string.collection_packs_header));
            // Libraries with names other than the four hour labels are skipped silently, so they
            // add no tile.
            for (Library pack: uniquePacks) {
                switch (pack.getName()) {
                    case "3 hours":
                        entities.add(new CollectionView(R.drawable.hour_three_background, 3));
                        break;
                    case "4 hours":
                        entities.add(new CollectionView(R.drawable.hour_four_background, 4));
                        break;
                    case "6 hours":
                        entities.add(new CollectionView(R.drawable.hour_six_background, 6));
                        break;
                    case "8 hours":
                        entities.add(new CollectionView(R.drawable.hour_eight_background, 8));
                        break;
                }
            }
            // Posts the finished list once per load; the packs header is always present even when
            // no pack matches.
            viewModel.mutableCollections.i(entities);
            return k_2.a;
        }
    }
}
