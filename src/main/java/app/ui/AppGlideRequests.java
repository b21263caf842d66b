/*
 * Glide RequestManager that keeps its default options as AppRequestOptions and creates
 * AppGlideRequest builders. as() is the single place a builder is constructed. asBitmap,
 * asDrawable and the load overloads cast what the base methods return, which works only when that
 * builder came from this as(). setRequestOptions converts any plain options before storing them.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

/**
 * A {@link RequestManager} that hands out {@link AppGlideRequest}s and keeps its default
 * options as {@link AppRequestOptions}.
 */
public final class AppGlideRequests extends RequestManager {

    @Override
    protected final void setRequestOptions(RequestOptions toSet) {
        // A plain RequestOptions is copied into a fresh AppRequestOptions through apply, so the
        // defaults passed on are always of the subclass. An instance already of the subclass goes
        // through unchanged.
        if (!(toSet instanceof AppRequestOptions)) {
            toSet = new AppRequestOptions().apply(toSet);
        }
        // The manager stores a copy (clone, then autoClone), so later changes to toSet do not
        // alter its defaults.
        super.setRequestOptions(toSet);
    }

    public AppGlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder as(Class resourceClass) {
        // Uses the manager's own glide and context fields, with this manager as the owner.
        return new AppGlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    public final RequestBuilder asBitmap() {
        return (AppGlideRequest) super.asBitmap();
    }

    @Override
    public final RequestBuilder asDrawable() {
        return (AppGlideRequest) super.asDrawable();
    }

    @Override
    public final RequestBuilder load(Bitmap bitmap) {
        return (AppGlideRequest) super.load(bitmap);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        return (AppGlideRequest) super.load(uri);
    }

    @Override
    public final RequestBuilder load(String string) {
        return (AppGlideRequest) super.load(string);
    }

    @Override
    public final RequestBuilder load(Object model) {
        return (AppGlideRequest) super.load(model);
    }
}
