package directions;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ralvovel.walltime.R;

/**
 * Navigation targets that the cards open without arguments: 1 the subscription screen, 2 the
 * image step of the pack creation (used to edit an existing personal pack).
 */
public final class Directions {
    private Directions() {
    }

    /**
     * Any target other than 1, unknown values included, falls back to the image step instead of
     * throwing.
     */
    public static NavDirections create(int target) {
        if (target == 1) {
            return new ActionOnlyNavDirections(R.id.subsFragment);
        }
        return new ActionOnlyNavDirections(R.id.action_chooseTimeFragment_to_addCustomPackFragment);
    }
}
