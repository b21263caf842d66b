package app.ui;

import bitmap.DownsampleStrategy;
import bitmap.Transformation;
import engine.DiskCacheStrategy;
import load.Option;
import request.BaseRequestOptions;
import request.RequestOptions;
import signature.Key;

/**
 * Request options whose builder methods return this type.
 */
public final class AppRequestOptions extends RequestOptions {

    /**
     * Passes true to z, unlike a plain transform call, so the transformation is applied as a
     * required one.
     */
    @Override
    public final BaseRequestOptions C(Transformation transformation) {
        return (AppRequestOptions) z(transformation, true);
    }

    @Override
    public final BaseRequestOptions s() {
        // Integer.MIN_VALUE for both sides asks the loader to use the source's original size
        // instead of a target size.
        return (AppRequestOptions) override(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override
    public final BaseRequestOptions E() {
        return (AppRequestOptions) super.E();
    }

    @Override
    public final AppRequestOptions apply(BaseRequestOptions<?> baseRequestOptions) {
        return (AppRequestOptions) super.apply(baseRequestOptions);
    }

    @Override
    public final BaseRequestOptions c() {
        return (AppRequestOptions) super.c();
    }

    /**
     * Clone goes through f_4 so the copy keeps this subclass type instead of becoming a plain
     * RequestOptions.
     */
    @Override
    public final Object clone() {
        return (AppRequestOptions) super.f_4();
    }

    @Override
    public final BaseRequestOptions f_4() {
        return (AppRequestOptions) super.f_4();
    }

    @Override
    public final BaseRequestOptions decode(Class resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    public final BaseRequestOptions h() {
        return (AppRequestOptions) super.h();
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    /**
     * Sets the lock flag directly and returns this rather than a copy; later edits on a locked
     * instance depend on the base class honouring L.
     */
    @Override
    public final BaseRequestOptions lock() {
        L = true;
        return this;
    }

    @Override
    public final BaseRequestOptions n() {
        return (AppRequestOptions) super.n();
    }

    @Override
    public final BaseRequestOptions o() {
        return (AppRequestOptions) super.o();
    }

    @Override
    public final BaseRequestOptions p() {
        return (AppRequestOptions) super.p();
    }

    @Override
    public final BaseRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public final BaseRequestOptions u() {
        return (AppRequestOptions) super.u();
    }

    @Override
    public final BaseRequestOptions set(Option option, Object value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions x(Key key) {
        return (AppRequestOptions) super.x(key);
    }

    @Override
    public final BaseRequestOptions y() {
        return (AppRequestOptions) super.y();
    }
}
