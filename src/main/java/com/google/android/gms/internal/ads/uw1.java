package com.google.android.gms.internal.ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Failure side of the main screen's consent update: the request is simply dropped, the app goes
 * on without a consent form.
 */
public final class uw1 implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    /**
     * The error is neither logged nor retried.
     */
    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
    }
}
