package app.listeners;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.ralvovel.walltime.dialogs.StartWallpaperDialogFragment;

import java.util.List;

import app.ui.AlertMessages;

/**
 * Personal counterpart of LibraryLoadSubscriber; watches work status with a PersonalLoadObserver.
 */
public final class PersonalLoadSubscriber extends bf.a_2 {
    public final StartWallpaperDialogFragment fragment;
    public final String path;
    public final int timing;

    public PersonalLoadSubscriber(StartWallpaperDialogFragment startWallpaperDialogFragment, String str, int i10) {
        this.fragment = startWallpaperDialogFragment;
        this.path = str;
        this.timing = i10;
    }

    @Override // bf.a_2
    public void a() {
        // A fresh flag per run so an earlier completion does not block this one.
        boolean[] zArr = {false};
        this.fragment.collectionsLiveData = new PersonalLoadObserver(zArr, this.fragment, this.path, this.timing);
        LiveData libraryCollections = e3.j.d(this.fragment.requireContext()).e();
        LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        Observer<List<d3.q>> observer = this.fragment.collectionsLiveData;
        pf.i_2.c(observer);
        // Observation follows the view lifecycle and stops when the view is destroyed.
        libraryCollections.observe(viewLifecycleOwner, observer);
    }

    @Override // bf.a_2
    public void c(Object obj) {
        // each emitted item needs no handling
    }

    @Override // bf.a_2
    public void onError(Throwable th) {
        // Error path mirrors the observer's failure branch: unlock, reset buttons, alert, close.
        this.fragment.o0().setCancelable(true);
        StartWallpaperDialogFragment.updateButtonStates(this.fragment);
        AlertMessages.showCollectionErrorAlert(this.fragment.requireActivity());
        this.fragment.l0();
    }
}
