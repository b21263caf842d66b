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

/** Represents a view model object. It is in charge of providing the collections for the main screen.*/
public final class MainScreenViewModel extends AndroidViewModel {
    /** The live data object of the collections */
    public final MutableLiveData<List<CollectionEntity>> mutableCollections;

    /** The live data object of the collections */
    public final MutableLiveData collections;

    /** Executes {@link MainScreenFetchData} to fetch the collections. */
    public final void fetchData(Application application) {
        // The task runs in the view model scope, so it is cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainScreenFetchData(application, this, null));
    }

    /**
     * The application gives the fetch task its files directory and string resources.
     */
    public MainScreenViewModel(Application application) {
        super(application);
        this.mutableCollections = new MutableLiveData();
        this.collections = this.mutableCollections;
        // Loading starts in the constructor, so the main screen list is filled without a separate
        // call.
        this.fetchData(application);
    }
}
