package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of add_personal_card_row: an image slot of a pack being made. The root card is also the
 * tap target (cardView).
 */
public final class AddCardBinding implements ViewBinding {
    /**
     * rootScreen is what getRoot returns; cardView is its own field, so listeners can be set on it
     * without going through getRoot.
     */
    @NonNull
    public final CardView rootScreen;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imageAdd;
    @NonNull
    public final ImageView imageMain;

    /**
     * All four views must be non-null and are fixed once constructed.
     */
    public AddCardBinding(@NonNull CardView rootScreen, @NonNull CardView cardView, @NonNull ImageView imageAdd, @NonNull ImageView imageMain) {
        this.rootScreen = rootScreen;
        this.cardView = cardView;
        this.imageAdd = imageAdd;
        this.imageMain = imageMain;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootScreen;
    }
}
