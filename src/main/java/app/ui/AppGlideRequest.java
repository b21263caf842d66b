/*
 * Wraps Glide's RequestBuilder so that each overridden step (load, option, listener, clone) hands
 * back an AppGlideRequest. Every override calls the superclass method and casts its result. The
 * cast succeeds only when the superclass returns this builder or a copy of the same runtime class;
 * anything else throws ClassCastException. Instances come from AppGlideRequests.as, which passes
 * that manager in as the owner.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * A {@link RequestBuilder} whose builder methods return this type.
 *
 * @param <TranscodeType> The type of resource that will be delivered.
 */
public final class AppGlideRequest<TranscodeType> extends RequestBuilder {

    /**
     * The transformation is required, matching AppRequestOptions.transform.
     */
    @Override
    public final BaseRequestOptions transform(Transformation transformation) {
        // The result is checked as an AppGlideRequest here but returned under the
        // BaseRequestOptions type this override declares.
        return (AppGlideRequest) super.transform(transformation);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        // The cast keeps the chain typed as AppGlideRequest.
        return (AppGlideRequest) super.load(uri);
    }

    @Override
    public final RequestBuilder load(Object model) {
        return (AppGlideRequest) super.load(model);
    }

    @Override
    public final RequestBuilder load(String string) {
        return (AppGlideRequest) super.load(string);
    }

    /**
     * transcodeClass fixes the resource type the request delivers; for example, Bitmap.class gives
     * a request that delivers bitmaps. The glide and context arguments are passed on unchanged.
     */
    public AppGlideRequest(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final RequestBuilder addListener(RequestListener requestListener) {
        // Adds to the listeners already on the builder rather than replacing them, as Glide's
        // addListener does.
        return (AppGlideRequest) super.addListener(requestListener);
    }

    @Override
    public final RequestBuilder load(Bitmap bitmap) {
        return (AppGlideRequest) super.load(bitmap);
    }

    @Override
    public final RequestBuilder apply(BaseRequestOptions requestOptions) {
        return (AppGlideRequest) super.apply(requestOptions);
    }

    @Override
    public final RequestBuilder clone() {
        // Object.clone keeps the runtime class, so the copy is still an AppGlideRequest and the
        // cast holds.
        return (AppGlideRequest) super.clone();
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

    @Override
    public final BaseRequestOptions lock() {
        return (AppGlideRequest) super.lock();
    }

    @Override
    public final BaseRequestOptions override(int width, int height) {
        // Sizes are in pixels; for example, override(200, 100) asks for a 200 x 100 target instead
        // of the view's measured size.
        return (AppGlideRequest) super.override(width, height);
    }

    @Override
    public final BaseRequestOptions set(Option option, Object value) {
        return (AppGlideRequest) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions signature(Key key) {
        return (AppGlideRequest) super.signature(key);
    }
}
