package app.viewmodels;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.j0_2;

public final class ChooseTimeViewModel extends b1_2 {

    public final j0_2<Integer> visibilityState = new j0_2<>(Integer.valueOf(8));

    /**
     * Same holder as visibilityState, so observers see every setVisibility value.
     */
    public final j0_2 visibility = this.visibilityState;

    public final void setVisibility(int visibility) {
        this.visibilityState.k(visibility);
    }
}
