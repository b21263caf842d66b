/*
 * Lottie view whose integer-resource setAnimation first decrypts the raw resource with AES, then
 * passes the plaintext bytes to Lottie's stream-based setAnimation.
 */
package com.ralvovel.walltime.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;

public final class AnimationView extends com.airbnb.lottie.LottieAnimationView {

    @Override
    public void setAnimation(int rawResource) {
        Context context = getContext();
        // Raw animation resources are stored AES-encrypted
        byte[] decodedBytes = null;
        try {
            String dateTimeKey = "Q?6B9@?*CsO}o6{8";
            Cipher cipher = Cipher.getInstance("AES");
            // The key string's UTF-8 bytes are cut or zero-padded to exactly 16, giving a 128-bit
            // AES key; plain "AES" uses the provider's default mode and padding.
            SecretKeySpec skey = new SecretKeySpec(Arrays.copyOf(dateTimeKey.getBytes(Charsets.UTF_8), 16), "AES");
            cipher.init(Cipher.DECRYPT_MODE, skey);
            InputStream inputStream = context.getResources().openRawResource(rawResource);
            // The buffer is sized from available() and filled by a single read call.
            byte[] inputBuffer = new byte[inputStream.available()];
            inputStream.read(inputBuffer);
            decodedBytes = cipher.doFinal(inputBuffer);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The resource id as text serves as the cache key, so Lottie can reuse a parsed animation
        // for the same resource.
        setAnimation(new ByteArrayInputStream(decodedBytes), String.valueOf(rawResource));
    }

    public AnimationView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

}
