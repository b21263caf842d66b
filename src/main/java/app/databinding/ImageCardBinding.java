/*
 * Holds a CardView root and the ImageView inside it, both passed in by the caller.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class ImageCardBinding implements ViewBinding {
    /**
     * The root of the layout
     */
    @NonNull
    public final CardView root;
    @NonNull
    public final ImageView image;

    /**
     * Stores the two views as given, with no lookup or check.
     */
    public ImageCardBinding(
            final @NonNull CardView root,
            final @NonNull ImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
