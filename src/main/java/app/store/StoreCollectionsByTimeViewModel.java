/*
 * Holds the time filter that a by-time store screen shows and the LiveData that receives its rows.
 * FetchCollectionsByTimeCoroutine reads filterData and writes mutableCollections, and observers
 * read the same object as collections. Factory passes the filter in at construction.
 */
package app.store;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.filter.CollectionView;

import com.ralvovel.walltime.entities.collections.CollectionEntity;

import java.util.List;

public final class StoreCollectionsByTimeViewModel extends ViewModel {
    public final CollectionView filterData;
    public final MutableLiveData<List<CollectionEntity>> mutableCollections;
    public final MutableLiveData collections;

    /**
     * The application is accepted but not stored.
     */
    public StoreCollectionsByTimeViewModel(Application application, CollectionView data) {
        super();
        this.filterData = data;
        mutableCollections = new MutableLiveData<>();
        this.collections = mutableCollections;
    }

    public static final class Factory implements ViewModelProvider.Factory {
        public final Application application;
        public final CollectionView filterData;

        public Factory(Application application, CollectionView filterData) {
            this.application = application;
            this.filterData = filterData;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // Any requested class that this view model cannot be assigned to is rejected with
            // IllegalArgumentException.
            if (!modelClass.isAssignableFrom(StoreCollectionsByTimeViewModel.class)) {
                throw new IllegalArgumentException("Unknown ViewModel class");
            }
            return (T) new StoreCollectionsByTimeViewModel(application, filterData);
        }
    }
}
