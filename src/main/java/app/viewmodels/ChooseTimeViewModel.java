/*
 * Holds a single visibility value as LiveData, starting at 8; number is another reference to the
 * same object, so setVisibility updates both.
 */
package app.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class ChooseTimeViewModel extends ViewModel {

    public final MutableLiveData<Integer> visibilityState = new MutableLiveData<>(Integer.valueOf(8));

    public final MutableLiveData<Integer> number = this.visibilityState;

    public final void setVisibility(int visibility) {
        this.visibilityState.setValue(visibility);
    }
}
