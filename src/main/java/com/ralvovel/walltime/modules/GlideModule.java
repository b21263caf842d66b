package com.ralvovel.walltime.modules;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.e_2;

import i4.DecodeFormat;

import i6.ReferenceImageLoader;

import java.io.InputStream;

import oc.PreviewReference;

import kotlin.jvm.internal.Intrinsics;

import r4.Downsampler;

import v4.GifOptions;

import x4.AppGlideModule;

import z4.RequestOptions;

public final class GlideModule extends AppGlideModule {
	@Override
	public final void applyOptions(Context context, GlideBuilder builder) {
		Intrinsics.checkNotNullParameter(context, "context");
		// Default request options decode bitmaps and GIFs as RGB_565.
		RequestOptions options = ((RequestOptions) new RequestOptions()
            .w(Downsampler.f, DecodeFormat.PREFER_RGB_565)
            .w(GifOptions.a, DecodeFormat.PREFER_RGB_565)).h();
		// Installs the RGB_565 options as Glide's defaults. RGB_565 stores two bytes per pixel
		// instead of four, so bitmaps and GIF frames take half the memory but lose the alpha
		// channel.
		builder.m = new e_2(options);
	}

	@Override
	public final void registerComponents(Context context, Glide glide, Registry registry) {
		Intrinsics.checkNotNullParameter(glide, "glide");
		// Lets a PreviewReference be used as a Glide model, loaded as an InputStream through
		// ReferenceImageLoader.
		registry.c(PreviewReference.class, InputStream.class, new ReferenceImageLoader.Factory());
	}
}
