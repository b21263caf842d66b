/*
 * Loads an animation from a raw resource whose bytes are AES-encrypted. The key comes from a
 * string resource, the whole resource is decrypted in memory, and the plain bytes go to the
 * inherited loadAnimation under a name built from the resource id.
 */
package com.ralvovel.walltime.Components;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvovel.walltime.R;

import animation.BaseAnimationView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CustomLottieAnimationView extends BaseAnimationView {
    public CustomLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAnimation(int rawRes) {
        Context context = getContext();
        byte[] decryptedBytes = null;
        try {
            // The bare "AES" name leaves mode and padding to the provider's defaults, so the
            // resource must have been encrypted with those same defaults.
            Cipher cipher = Cipher.getInstance("AES");
            String password = context.getString(R.string.app_key_anim);
            // key is padded or cut to 16 bytes
            byte[] key = Arrays.copyOf(password.getBytes(), 16);
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            InputStream inputStream = context.getResources().openRawResource(rawRes);
            int size = inputStream.available();
            byte[] encryptedBytes = new byte[size];
            inputStream.read(encryptedBytes);

            decryptedBytes = cipher.doFinal(encryptedBytes);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The resource id as decimal text is the second argument to loadAnimation; for example,
        // 2131755008 becomes "2131755008".
        loadAnimation(new ByteArrayInputStream(decryptedBytes), String.valueOf(rawRes));
    }
}
