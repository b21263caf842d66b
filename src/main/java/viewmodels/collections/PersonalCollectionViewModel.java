package viewmodels.collections;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.i1_2;

import com.ralvovel.walltime.entities.collections.CollectionEntity;

import java.util.List;

import ktx.StyleableAttrs;

/** Represents a view model object, used to show the personal collection section.
 */
public final class PersonalCollectionViewModel extends AndroidViewModel {
    /** The live data object of the collections*/
    public final MutableLiveData<List<CollectionEntity>> mutableCollections;

    /** The live data object of the collections*/
    public final MutableLiveData collections;

    /** Executes {@link PersonalCollectionFetchData} to fetch the collections. */
    public final void fetchData(Application application) {
        // The task runs in the view model scope, so it is cancelled when the view model is
        // cleared.
        i1_2.e(StyleableAttrs.viewModelScope(this), null, new PersonalCollectionFetchData(application, this, null), 3);
    }

    /**
     * The application gives the fetch task its files directory and preferences.
     */
    public PersonalCollectionViewModel(Application application) {
        super(application);
        this.mutableCollections = new MutableLiveData();
        this.collections = this.mutableCollections;
        // Loading starts in the constructor, so the section is filled on creation.
        this.fetchData(application);
    }
}
