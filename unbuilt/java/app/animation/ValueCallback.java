/*
 * Produces a value for an animation frame. evaluate writes the frame range, the start and end
 * values and three progress figures into the ValueParams held in parameters, overwriting them on
 * every call, then hands them to getValue. The default getValue ignores them and returns result,
 * which the CallbackValue constructor sets and the no-argument one leaves null.
 */
package app.animation;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.gk;
import com.google.android.gms.internal.ads.hk;

import composition.CallbackValue;

import java.util.concurrent.Executors;

public class ValueCallback {

    public final Object parameters;
    @Nullable
    public Object result;
    @Nullable
    public Object source;

    // This form holds a single-thread executor in place of the frame parameters
    public ValueCallback(int variant) {
        int ignored = hk.a;
        this.parameters = Executors.newSingleThreadExecutor(new gk());
    }

    public ValueCallback() {
        parameters = new ValueParams<>();
        result = null;
    }

    public ValueCallback(@Nullable CallbackValue value) {
        parameters = new ValueParams<>();
        result = value;
    }

        public final Object evaluate(float startFrame, float endFrame, Object startValue,
                                 Object endValue, float linearKeyframeProgress,
                                 float interpolatedKeyframeProgress, float overallProgress) {
        ValueParams frameInfo = (ValueParams) parameters;
        frameInfo.startFrame = startFrame;
        frameInfo.endFrame = endFrame;
        frameInfo.startValue = startValue;
        frameInfo.endValue = endValue;
        frameInfo.linearKeyframeProgress = linearKeyframeProgress;
        frameInfo.interpolatedKeyframeProgress = interpolatedKeyframeProgress;
        frameInfo.overallProgress = overallProgress;
        return getValue(frameInfo);
    }

        /**
         * Override point; a subclass can compute from frameInfo instead of returning the fixed
         * result.
         */
        public Object getValue(ValueParams frameInfo) {
        return result;
    }
}
