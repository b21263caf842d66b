/*
 * Reads stored collection bytes once, when the view model is created, and turns them into a flat
 * list of section headers and pack cards. The constructor launches LoadCollections in the view
 * model's coroutine scope. LoadCollections decodes the bytes from CollectionStore as UTF-8 and
 * parses them with Gson into a BaseCollection, using an empty BaseCollection on a null result or
 * any exception. The built list goes into mutableCollections.
 */
package app.store;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.entities.collections.CollectionEntity;
import com.ralvovel.walltime.entities.json.BaseCollection;
import com.ralvovel.walltime.entities.json.Library;

import kotlin.ResultKt;
import kotlin.Unit;

import app.items.CollectionHeaderEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.filter.CollectionView;

import com.google.gson.Gson;

import app.ui.CollectionStore;

import kotlin.text.Charsets;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class StoreSortingCollectionViewModel extends AndroidViewModel {

    public final MutableLiveData<List<CollectionEntity>> mutableCollections = new MutableLiveData<>();
    /**
     * This is the same LiveData instance as mutableCollections, not a copy, so a value set on one
     * is seen through both.
     */
    public final MutableLiveData<List<CollectionEntity>> collections = mutableCollections;

    public StoreSortingCollectionViewModel(Application application) {
        super(application);
        // Start loading the collections in the view model's coroutine scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCollections(application, this, null));
    }

    @DebugMetadata(c = "com.ralvovel.walltime.viewmodels.store.StoreSortingCollectionViewModel$1", f = "StoreSortingCollectionViewModel.kt", l = {}, m = "invokeSuspend")
    public static final class LoadCollections extends SuspendLambda implements Function2<Object, Object, Object> {

        public LoadCollections(Application application, StoreSortingCollectionViewModel viewModel, Continuation completion) {
            super(2, completion);
            this.application = application;
            this.viewModel = viewModel;
        }

        public final Application application;
        public final StoreSortingCollectionViewModel viewModel;

        @Override
        public final Continuation create(Object value, Continuation<?> completion) {
            // Builds a fresh instance bound to the given completion, so each start runs with its
            // own continuation.
            return (Continuation<Unit>) (Continuation) new LoadCollections(application, viewModel, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            return ((LoadCollections) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if the coroutine was resumed with a failure, before any work starts.
            ResultKt.throwOnFailure(result);
            BaseCollection collection;
            Context context = application.getApplicationContext();
            try {
                byte[] bytes = CollectionStore.load(context);
                // A null byte array gives a null string, which leaves parsed null and falls to the
                // empty-collection default below.
                String json = bytes != null ? new String(bytes, Charsets.UTF_8) : null;
                Object parsed = new Gson().fromJson(json, BaseCollection.class);
                collection = parsed != null ? (BaseCollection) parsed : new BaseCollection();
            } catch (Exception e) {
                e.printStackTrace();
                collection = new BaseCollection();
            }
            final List<Library> libraries = collection.getLibrary();
            final ArrayList<CollectionEntity> entities = new ArrayList<>();
            final List<Library> newPacks = new ArrayList<>();
            for (Library value : libraries) {
                // A library named exactly "new" counts only when it holds at least one collection.
                if (value.getName().contentEquals("new") && !value.getCollections().isEmpty()) {
                    newPacks.add(value);
                }
            }
            // The header and the single card with argument 1 are added once, however many
            // libraries matched; two non-empty "new" libraries still add only these two entries.
            if (!newPacks.isEmpty()) {
                entities.add(new CollectionHeaderEntity(R.string.new_collections_packs_header));
                entities.add(new CollectionView(R.drawable.new_collections_background, 1));
            }
            final List<Library> uniquePacks = new ArrayList<>();
            for (Library value : libraries) {
                // Every library not named "new" is kept, including names the switch below does not
                // match.
                if (!value.getName().contentEquals("new")) {
                    uniquePacks.add(value);
                }
            }
            // This header is always added, so an empty library list still yields a one-entry list.
            entities.add(new CollectionHeaderEntity(R.string.collection_packs_header));
            for (Library pack: uniquePacks) {
                // An exact, case-sensitive name match picks the background and number. For
                // example, "new" with 2 collections, "3 hours" and "5 hours" give the new header,
                // the new card, the packs header and the 3-hour card; "5 hours" is dropped.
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
            // setValue needs the main thread; launch was given no dispatcher, so this runs on the
            // scope's main dispatcher.
            viewModel.mutableCollections.setValue(entities);
            return Unit.INSTANCE;
        }
    }
}
