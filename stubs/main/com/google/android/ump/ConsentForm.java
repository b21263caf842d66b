// Stand-in for the user-messaging-platform (consent) SDK, which is not served: only the members
// the app calls. It asks no server and holds no consent form.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {

    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
