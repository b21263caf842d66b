package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import bitmap.DownsampleStrategy;
import bitmap.Transformation;
import engine.DiskCacheStrategy;
import load.Option;
import request.BaseRequestOptions;
import request.RequestListener;
import signature.Key;

/**
 * A {@link RequestBuilder} whose builder methods return this type.
 *
 * @param <TranscodeType> The type of resource that will be delivered.
 */
public final class AppGlideRequest<TranscodeType> extends RequestBuilder {

    /**
     * Passes true to z so the transformation is required, matching AppRequestOptions.C.
     */
    @Override
    public final BaseRequestOptions C(Transformation transformation) {
        return (AppGlideRequest) z(transformation, true);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        // All load overloads route through P, which sets the model; the cast keeps the chain typed
        // as AppGlideRequest.
        return (AppGlideRequest) P(uri);
    }

    @Override
    public final RequestBuilder load(Object model) {
        return (AppGlideRequest) P(model);
    }

    @Override
    public final RequestBuilder load(String string) {
        return (AppGlideRequest) P(string);
    }

    /**
     * transcodeClass fixes the resource type delivered; AppGlideRequests.as is the usual way these
     * are created.
     */
    public AppGlideRequest(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final BaseRequestOptions E() {
        return (AppGlideRequest) super.E();
    }

    @Override
    public final RequestBuilder F(RequestListener requestListener) {
        return (AppGlideRequest) super.F(requestListener);
    }

    @Override
    public final RequestBuilder G_2(BaseRequestOptions requestOptions) {
        return (AppGlideRequest) super.G_2(requestOptions);
    }

    @Override
    public final RequestBuilder I_2() {
        return (AppGlideRequest) super.I_2();
    }

    @Override
    public final RequestBuilder load(Bitmap bitmap) {
        return (AppGlideRequest) super.load(bitmap);
    }

    /**
     * apply is routed to G_2, so both names merge options the same way and return this builder
     * type.
     */
    @Override
    public final BaseRequestOptions apply(BaseRequestOptions requestOptions) {
        return (AppGlideRequest) super.G_2(requestOptions);
    }

    /**
     * clone, f_4 and I_2 all produce the copy through I_2, keeping one copying path for this
     * builder.
     */
    @Override
    public final Object clone() {
        return (AppGlideRequest) super.I_2();
    }

    @Override
    public final BaseRequestOptions e() {
        return (AppGlideRequest) super.e();
    }

    @Override
    public final BaseRequestOptions f_4() {
        return (AppGlideRequest) super.I_2();
    }

    @Override
    public final BaseRequestOptions decode(Class resourceClass) {
        return (AppGlideRequest) super.decode(resourceClass);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppGlideRequest) super.diskCacheStrategy(strategy);
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return (AppGlideRequest) super.downsample(strategy);
    }

    /**
     * Sets the lock flag in place and returns this instead of a copy, mirroring
     * AppRequestOptions.lock.
     */
    @Override
    public final BaseRequestOptions lock() {
        L = true;
        return this;
    }

    @Override
    public final BaseRequestOptions n() {
        return (AppGlideRequest) super.n();
    }

    @Override
    public final BaseRequestOptions o() {
        return (AppGlideRequest) super.o();
    }

    @Override
    public final BaseRequestOptions p() {
        return (AppGlideRequest) super.p();
    }

    @Override
    public final BaseRequestOptions override(int width, int height) {
        return (AppGlideRequest) super.override(width, height);
    }

    @Override
    public final BaseRequestOptions u() {
        return (AppGlideRequest) super.u();
    }

    @Override
    public final BaseRequestOptions set(Option option, Object value) {
        return (AppGlideRequest) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions x(Key key) {
        return (AppGlideRequest) super.x(key);
    }

    @Override
    public final BaseRequestOptions y() {
        return (AppGlideRequest) super.y();
    }
}
