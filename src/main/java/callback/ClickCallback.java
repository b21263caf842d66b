package callback;

import android.view.View;

/**
 * Click listener of the data-binding classes (as the data-binding compiler generates it): each
 * click goes back to the binding with the source id it was built with.
 */
public final class ClickCallback implements View.OnClickListener {
    public final Listener listener;
    public final int sourceId;

    public ClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public final void onClick(View view) {
        // The id tells the binding which view was clicked, so one listener type serves every view
        // of a layout.
        this.listener._internalCallbackOnClick(this.sourceId);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId);
    }
}
