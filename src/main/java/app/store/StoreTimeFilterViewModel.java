/*
 * Holds the chosen time filter in a LiveData; filter is the same object as mutableFilter, exposed
 * for observers.
 */
package app.store;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.filter.CollectionView;

public final class StoreTimeFilterViewModel extends ViewModel {
    public final MutableLiveData<CollectionView> mutableFilter = new MutableLiveData<>();
    public final MutableLiveData filter = mutableFilter;
}
