package viewmodels.collections;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model2.WallpaperCollection;

/**
 * Represents a view model. Each view model is associated with a particular collection object.
 */
public final class ItemViewModel extends ViewModel {
    /** A live data object of the selected collection. */
    public final MutableLiveData<WallpaperCollection> mutableItems;
    /** A live data object of the selected collection.*/
    public final MutableLiveData items;
    /** Initiates the view model object. */
    public ItemViewModel() {
        // Starts with no value, so observers get nothing until a collection is set.
        this.mutableItems = new MutableLiveData();
        // Both fields refer to the same object, so a value posted through mutableItems is what
        // observers of items receive.
        this.items = this.mutableItems;
    }
}
