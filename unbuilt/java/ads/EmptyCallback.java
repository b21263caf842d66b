/*
 * No-op implementation of both interfaces; neither constructor nor onComplete does anything.
 */
package ads;

import com.google.android.gms.internal.ads.CompletionListener;

public final class EmptyCallback implements CollectionSource, CompletionListener {
    public EmptyCallback() {
    }

    public EmptyCallback(int variant) {
    }

    @Override
    public final void onComplete(Object obj) {
    }
}
