// Stand-in for the user-messaging-platform (consent) SDK, which is not served: only the members
// the app calls. It asks no server and holds no consent form.
package com.google.android.ump;

public final class ConsentRequestParameters {

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
