package camera.util;

import android.graphics.RectF;
import android.util.Rational;
import android.util.Size;

import java.util.Comparator;

import q8.Checks;

/**
 * Utility functions for handling aspect ratio.
 */
public final class AspectRatioUtil {

    public static final Rational RATIO_4_3 = new Rational(4, 3);
    public static final Rational RATIO_3_4 = new Rational(3, 4);
    public static final Rational RATIO_16_9 = new Rational(16, 9);
    public static final Rational RATIO_9_16 = new Rational(9, 16);

    /**
     * Whether the size is supported for the given aspect ratio.
     *
     * @param size        - the size of the resolution
     * @param aspectRatio - the aspect ratio
     * @return whether the size is supported
     */
    public static boolean isSizeSupportedForRatio(Size size, Rational aspectRatio) {
        // Sizes with fewer pixels than this bound are rejected unless they match the ratio
        // exactly.
        Size boundSize = j0.SizeConstants.MIN_SIZE;
        if (aspectRatio == null) {
            return false;
        }

        // A size that matches the aspect ratio exactly is supported.
        if (aspectRatio.equals(new Rational(size.getWidth(), size.getHeight()))) {
            return true;
        }

        // Sizes smaller than the bounding size are not supported.
        if (size.getWidth() * size.getHeight()
                < boundSize.getWidth() * boundSize.getHeight()) {
            return false;
        }

        int outputWidth = size.getWidth();
        int outputHeight = size.getHeight();
        int jpegMCUSize = 16;
        Rational inverseRatio = new Rational(aspectRatio.getDenominator(),
                aspectRatio.getNumerator());
        // When both sides are multiples of 16, either side may carry up to 16 pixels of padding,
        // so each is tried with 16 removed. For 16:9 at 1920x1088, 1072 * 16 / 9 = 1905.8, which
        // lies in (1904, 1936).
        if (outputWidth % jpegMCUSize == 0 && outputHeight % jpegMCUSize == 0) {
            if (isWithinTolerance(Math.max(0, outputHeight - jpegMCUSize), outputWidth, aspectRatio)) {
                return true;
            } else {
                // Drop output width.
                outputWidth = Math.max(0, outputWidth - jpegMCUSize);
                return isWithinTolerance(outputWidth, outputHeight, inverseRatio);
            }
        } else if (outputWidth % jpegMCUSize == 0) {
            return isWithinTolerance(outputHeight, outputWidth, aspectRatio);
        } else if (outputHeight % jpegMCUSize == 0) {
            return isWithinTolerance(outputWidth, outputHeight, inverseRatio);
        }
        // Neither side is a multiple of 16 and the ratio is not exact.
        return false;
    }

    /**
     * Whether the target dimension scaled by the ratio is within tolerance of the template
     * dimension.
     *
     * @param targetDimension   the dimension to scale by the ratio.
     * @param templateDimension the dimension to check against, a multiple of 16.
     * @param rational          the target aspect ratio
     * @return whether the scaled dimension is within tolerance of the template dimension.
     */
    public static boolean isWithinTolerance(int targetDimension, int templateDimension,
            Rational rational) {
        int jpegMCUSize = 16;
        // Every caller above passes a dimension it has already found to be a multiple of 16.
        Checks.check(templateDimension % jpegMCUSize == 0);
        int maxTolerance = jpegMCUSize;
        // The product is taken in int before dividing, and both bounds are exclusive. For template
        // 1920, required values must lie in the open range (1904, 1936).
        double requiredDimension =
                (double) (rational.getNumerator() * targetDimension) / rational.getDenominator();
        // Clamping at 0 keeps the lower bound non-negative for templates below 16.
        return (requiredDimension > (double) (Math.max(0,
                templateDimension - maxTolerance))
                && (requiredDimension < (double) (templateDimension + maxTolerance)));
    }


    /**
     * Comparator to compare two values by the crop rectangle that produces from the given rational
     * and applies to the screen.
     */
    public static final class CropRatioComparator implements Comparator {
        public final Rational targetRatio;
        public final RectF viewRect;

        public CropRatioComparator(Rational viewRatio, Rational targetRatio) {
            // A null target ratio defaults to 4:3.
            this.targetRatio = (targetRatio == null) ? RATIO_4_3 : targetRatio;
            this.viewRect = cropRectFor(viewRatio);
        }

        /**
         * Every rect from cropRectFor starts at the origin, so the overlap is the smaller width
         * times the smaller height.
         */
        public static float overlapArea(RectF first, RectF second) {
            float width =
                    (first.width() < second.width()) ? first.width() : second.width();
            float height =
                    (first.height() < second.height()) ? first.height() : second.height();
            return width * height;
        }

        /**
         * Returns a rectangle in the given ratio, bound by the target ratio's numerator on x or
         * its denominator on y.
         */
        public final RectF cropRectFor(Rational ratio) {
            float x;
            float y;
            // Floats are compared exactly. With a 4:3 target, 16:9 gives a 4 x 2.25 rect and 1:1
            // gives a 3 x 3 rect.
            if (ratio.floatValue() == targetRatio.floatValue()) {
                x = targetRatio.getNumerator();
                y = targetRatio.getDenominator();
            } else if (ratio.floatValue() > targetRatio.floatValue()) {
                // Bind by x, relax on y.
                x = targetRatio.getNumerator();
                y =
                        (float) ratio.getDenominator()
                                * targetRatio.getNumerator()
                                / ratio.getNumerator();
            } else {
                // Bind by y, relax on x.
                x =
                        (float) ratio.getNumerator()
                                * targetRatio.getDenominator()
                                / ratio.getDenominator();
                y = targetRatio.getDenominator();
            }
            return new RectF(0, 0, x, y);
        }

        @Override
        public final int compare(Object first, Object second) {
            Rational a = (Rational) first;
            Rational b = (Rational) second;
            // Equal ratios compare as 0 without computing any crop.
            if (a.equals(b)) {
                return 0;
            } else {
                RectF aCrop = cropRectFor(a);
                RectF bCrop = cropRectFor(b);

                final boolean aCropLargerThanView =
                        aCrop.width() >= viewRect.width() && aCrop.height() >= viewRect.height();
                final boolean bCropLargerThanView =
                        bCrop.width() >= viewRect.width() && bCrop.height() >= viewRect.height();
                // Crops that cover the view in both dimensions sort first, smallest area first.
                // Otherwise the crop with more overlap with the view sorts first.
                if (aCropLargerThanView && bCropLargerThanView) {
                    return (int) Math.signum(
                            (aCrop.width() * aCrop.height()) - (bCrop.width() * bCrop.height()));
                } else if (aCropLargerThanView) {
                    return -1;
                } else if (bCropLargerThanView) {
                    return 1;
                } else {
                    return -(int) Math.signum(
                            overlapArea(aCrop, viewRect) - overlapArea(bCrop, viewRect));
                }
            }
        }
    }
}
