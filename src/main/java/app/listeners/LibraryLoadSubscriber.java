/*
 * Reacts to the end of an RxJava Observable for a library collection. On completion it creates a
 * LibraryLoadObserver with a fresh finished flag, keeps it in the fragment's collectionsLiveData
 * and attaches it to the LiveData of the SetWallpaper unique work. On error it makes the dialog
 * cancelable again, refreshes its buttons, shows the collection error and dismisses it.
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

public final class LibraryLoadSubscriber extends io.reactivex.rxjava3.observers.DisposableObserver<Object> {
    public final StartWallpaperDialogFragment fragment;
    public final String path;
    public final int timing;

    public LibraryLoadSubscriber(StartWallpaperDialogFragment startWallpaperDialogFragment, String str, int i10) {
        this.fragment = startWallpaperDialogFragment;
        this.path = str;
        this.timing = i10;
    }

    @Override // bf.a_2
    public void onComplete() {
        boolean[] zArr = {false};
        this.fragment.collectionsLiveData = new LibraryLoadObserver(zArr, this.fragment, this.path, this.timing);
        // Observing with the view lifecycle owner stops delivery once the view is destroyed.
        // LiveData hands the current list to a newly active observer, so work that has already
        // finished is still handled.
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
        // This mirrors the observer's FAILED branch, except that no finished flag is set, because
        // no observer was created on this path.
        this.fragment.requireDialog().setCancelable(true);
        StartWallpaperDialogFragment.updateButtonStates(this.fragment);
        AlertMessages.showCollectionErrorAlert(this.fragment.requireActivity());
        this.fragment.dismiss();
    }
}
