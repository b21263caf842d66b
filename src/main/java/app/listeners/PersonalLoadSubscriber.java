/*
 * Reacts to the end of an RxJava Observable for a personal collection. Completion builds a
 * PersonalLoadObserver with its own finished flag, stores it in the fragment's collectionsLiveData
 * and attaches it to the SetWallpaper unique work. An error makes the dialog cancelable again,
 * refreshes its buttons, shows the collection error and dismisses it.
 */
package app.listeners;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.ralvovel.walltime.dialogs.StartWallpaperDialogFragment;

import java.util.List;

import app.ui.AlertMessages;

public final class PersonalLoadSubscriber extends io.reactivex.rxjava3.observers.DisposableObserver<Object> {
    public final StartWallpaperDialogFragment fragment;
    public final String path;
    public final int timing;

    public PersonalLoadSubscriber(StartWallpaperDialogFragment startWallpaperDialogFragment, String str, int i10) {
        this.fragment = startWallpaperDialogFragment;
        this.path = str;
        this.timing = i10;
    }

    @Override // bf.a_2
    public void onComplete() {
        // A new flag for each completion means each run reacts once to its own terminal state,
        // whatever an earlier observer did.
        boolean[] zArr = {false};
        this.fragment.collectionsLiveData = new PersonalLoadObserver(zArr, this.fragment, this.path, this.timing);
        // Because the observer is tied to the view lifecycle, it is removed when the view is
        // destroyed, and it receives the latest WorkInfo list as soon as it becomes active.
        LiveData libraryCollections = WorkManager.getInstance(this.fragment.requireContext()).getWorkInfosForUniqueWorkLiveData("SetWallpaper");
        LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        Observer<List<WorkInfo>> observer = this.fragment.collectionsLiveData;
        kotlin.jvm.internal.Intrinsics.checkNotNull(observer);
        libraryCollections.observe(viewLifecycleOwner, observer);
    }

    @Override // bf.a_2
    public void onNext(Object obj) {
        // each emitted item needs no handling
    }

    @Override // bf.a_2
    public void onError(Throwable th) {
        this.fragment.requireDialog().setCancelable(true);
        StartWallpaperDialogFragment.updateButtonStates(this.fragment);
        AlertMessages.showCollectionErrorAlert(this.fragment.requireActivity());
        this.fragment.dismiss();
    }
}
