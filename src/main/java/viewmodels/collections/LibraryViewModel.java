package viewmodels.collections;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.ralvovel.walltime.entities.collections.CollectionEntity;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Represents a view model in charge of providing the collections of the library.
 */
public final class LibraryViewModel extends AndroidViewModel {
    /** The live data object of the collections */
    public final MutableLiveData<List<CollectionEntity>> mutableCollections;
    /** The live data object of the collections
     */
    public final MutableLiveData collections;

    /** Executes {@link LibraryFetchData} to fetch the collections. */
    public final void fetchData(Application application) {
        // The task runs in the view model scope, so it is cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LibraryFetchData(application, this, null));
    }

    /**
     * The application is passed to the fetch task and used there for the files directory and
     * string resources.
     */
    public LibraryViewModel(Application application) {
        super(application);
        this.mutableCollections = new MutableLiveData();
        this.collections = this.mutableCollections;
        // Loading starts in the constructor, so every new instance reads the store once without a
        // separate call.
        this.fetchData(application);
    }

    public final MutableLiveData getCollections() {
        return this.collections;
    }
}
