/*
 * Configures Glide for the app: Glide calls applyOptions while it is being built and
 * registerComponents afterwards, so every request starts from the RGB_565 defaults and a
 * StorageReference can be passed straight to a load call.
 */
package com.ralvovel.walltime.modules;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.firebase.ui.storage.images.FirebaseImageLoader;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public final class GlideModule extends AppGlideModule {
	@Override
	public final void applyOptions(Context context, GlideBuilder builder) {
		// Fails fast with an exception if context is null; builder is used without a check.
		Intrinsics.checkNotNullParameter(context, "context");
		// Default request options decode bitmaps and GIFs as RGB_565.
		RequestOptions options = ((RequestOptions) new RequestOptions()
            .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)).lock();
		// The options are locked before being installed so the shared default instance cannot be
		// altered in place by later requests.
		builder.setDefaultRequestOptions(options);
	}

	@Override
	public final void registerComponents(Context context, Glide glide, Registry registry) {
		// Only glide is null-checked here; registry is used without a check.
		Intrinsics.checkNotNullParameter(glide, "glide");
		// Lets a StorageReference be used as a Glide model, loaded as an InputStream through
		// FirebaseImageLoader.
		registry.append(StorageReference.class, InputStream.class, new FirebaseImageLoader.Factory());
	}
}
