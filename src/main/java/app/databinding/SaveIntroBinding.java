/*
 * Bundles the views of the pack-saving screen into one object: the card container, its image and
 * two text views, all under a LinearLayout root. The constructor takes them already found, and
 * getRoot returns that root to whoever attaches the screen.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.ralvovel.walltime.components.TextView;

/**
 * Views of the save_custom_pack layout (the screen shown while a personal pack is saved).
 */
public final class SaveIntroBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final CardView contentView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView timing;

    /**
     * Stores each view unchecked, so the caller must have found all five first.
     */
    public SaveIntroBinding(@NonNull LinearLayout root, @NonNull CardView contentView, @NonNull ImageView image, @NonNull TextView name, @NonNull TextView timing) {
        this.root = root;
        this.contentView = contentView;
        this.image = image;
        this.name = name;
        this.timing = timing;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
