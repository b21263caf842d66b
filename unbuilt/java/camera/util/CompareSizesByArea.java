package camera.util;

import android.util.Size;

import java.util.Comparator;

/**
 * Compare two {@code Size}s based on their areas.
 */
public final class CompareSizesByArea implements Comparator {

    public boolean reverse = false;

    public CompareSizesByArea(boolean reverse) {
        this.reverse = reverse;
    }

    @Override
    public final int compare(Object first, Object second) {
        Size lhs = (Size) first;
        Size rhs = (Size) second;
        // We cast here to ensure the multiplications won't overflow
        int compareResult = Long.signum((long) lhs.getWidth() * lhs.getHeight()
                - (long) rhs.getWidth() * rhs.getHeight());
        // With reverse set, larger areas sort first. Sizes of equal area compare as 0 whatever
        // their shape.
        if (reverse) {
            compareResult *= -1;
        }
        return compareResult;
    }

}
