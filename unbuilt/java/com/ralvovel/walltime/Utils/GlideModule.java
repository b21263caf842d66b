/*
 * Makes image loading decode both bitmaps and GIFs with RGB_565 preferred, and installs these
 * options on the builder when the library calls applyOptions.
 */
package com.ralvovel.walltime.Utils;

import android.content.Context;

import bitmap.BitmapDecoder;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.e_2;
import com.bumptech.glide.load.DecodeFormat;

import gif.GifDecoderOptions;

import module.BaseGlideModule;

import request.ImageRequestOptions;

public class GlideModule extends BaseGlideModule {

	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
		// Both decode formats are set before lock() freezes the options, so they cannot be changed
		// afterward.
		ImageRequestOptions option = new ImageRequestOptions()
				.set(BitmapDecoder.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
				.set(GifDecoderOptions.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
				.lock();
		builder.m = new e_2(builder, option);
	}
}
