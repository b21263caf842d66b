/*
 * Holds the views of a screen with a card list and cancel and complete buttons. The constructor
 * takes views that are already found, and getRoot returns the RelativeLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralvovel.walltime.components.buttons.ButtonView;

/**
 * Views of the add_custom_checked layout (review of the pack's images).
 */
public final class AddCustomCheckedBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ButtonView buttonCancel;
    @NonNull
    public final ButtonView buttonComplete;
    @NonNull
    public final RecyclerView cardList;

    /**
     * Keeps the four references without checks. Each one is read back through its public final
     * field.
     */
    public AddCustomCheckedBinding(@NonNull RelativeLayout root, @NonNull ButtonView buttonCancel, @NonNull ButtonView buttonComplete, @NonNull RecyclerView cardList) {
        this.root = root;
        this.buttonCancel = buttonCancel;
        this.buttonComplete = buttonComplete;
        this.cardList = cardList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
