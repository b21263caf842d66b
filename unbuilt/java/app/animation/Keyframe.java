/*
 * Describes one animation keyframe: start and end values, a start frame, an optional end frame,
 * and either one interpolator or separate x and y interpolators. getStartProgress and
 * getEndProgress turn frames into fractions of the composition's frame range. They cache the
 * results in fields that start at Float.MIN_VALUE, which means not yet computed. Without a
 * composition the keyframe spans 0 to 1, and isLinear is true when no interpolator of any kind was
 * given.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import composition.Composition;

public class Keyframe<T> {
    @Nullable
    public final Composition composition;

    public final float startFrame;

    /**
     * Despite its name, this holds the end frame, not a progress value; toString prints it as
     * endFrame.
     */
    @Nullable
    public Float cachedEndProgress;
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    @Nullable
    public PointF cachedControlPoint1 = null;
    @Nullable
    public PointF cachedControlPoint2 = null;

    public float cachedStartX = -3.9876458E06F;
    public float cachedStartY = -3.9876458E06F;
    public int cachedStartFrame = 784923401;
    public int cachedEndFrame = 784923401;

    public final T startValue;
    public T endValue;

    
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;

    /**
     * Adds the keyframe's length, as a share of the composition, to its start progress. With
     * composition frames 0 to 100, startFrame 20 and end frame 50, start is 0.2 and the length is
     * 30 / 100 = 0.3, so end progress is 0.5. A null end frame means the keyframe runs to 1.
     */
    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (cachedEndProgress == null) {
                endProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                float progressInComposition =
                        ((cachedEndProgress) - startFrame) / (composition.endFrame - composition.startFrame);
                endProgress = startProgress + progressInComposition;
            }
        }
        return endProgress;
    }
        public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Computed once; later calls return the cached value because the result replaces the
            // Float.MIN_VALUE sentinel.
            startProgress = (startFrame - composition.startFrame)
                    / (composition.endFrame - composition.startFrame);
        }
        return startProgress;
    }

    /**
     * Constant keyframe with the same start and end value and no composition, so progress is
     * always 0 to 1 and getEndProgress never reads the frames.
     */
    public Keyframe(T value) {
        composition = null;
        startValue =
                 value;
        endValue =
                 value;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        cachedEndProgress = Float.MAX_VALUE;
    }

    public Keyframe(@Nullable Composition composition, T startValue,
                    @Nullable T endValue, @Nullable Interpolator interpolator, float startFrame,
                    @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue =  startValue;
        this.endValue =  endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.cachedEndProgress = endFrame;
    }
    

    
    /**
     * Form with split x and y interpolators and no end frame; the values are cast unchecked to T,
     * and getEndProgress yields 1 when a composition is set.
     */
    public Keyframe(Composition composition, Object startValue,
                    @Nullable Object endValue,
                    @Nullable Interpolator xInterpolator,
                    @Nullable Interpolator yInterpolator,
                    float startFrame) {
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.cachedEndProgress = null;
    }

    public Keyframe(@Nullable Composition composition, @Nullable PointF startValue,
                    @Nullable PointF endValue, @Nullable Interpolator interpolator,
                    @Nullable Interpolator xInterpolator,
                    @Nullable Interpolator yInterpolator,
                    float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.cachedEndProgress = endFrame;
    }

    public final boolean isLinear() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame="
                + startFrame + ", endFrame=" + cachedEndProgress + ", interpolator=" + interpolator
                + '}';
    }
}
