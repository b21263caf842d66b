package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralvovel.walltime.components.TextView;

/**
 * Binding of card_info_save: a picture of a pack under review with its number and time of day.
 */
public final class InfoCardBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView timing;

    /**
     * All four views are required and set once. name and timing are app TextViews, not the
     * platform widget.
     */
    public InfoCardBinding(@NonNull RelativeLayout root, @NonNull ImageView image, @NonNull TextView name, @NonNull TextView timing) {
        this.root = root;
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
