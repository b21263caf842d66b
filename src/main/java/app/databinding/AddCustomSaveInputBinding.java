/*
 * Holds the views of a form with an image, a text input, name and timing labels and two save
 * buttons. The caller passes in views that are already found, and getRoot returns the
 * NestedScrollView root.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonView;

/**
 * Views of the add_custom_save_input layout (naming a personal pack).
 */
public final class AddCustomSaveInputBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView root;
    @NonNull
    public final ButtonView buttonSave;
    @NonNull
    public final ButtonView buttonSaveGone;
    @NonNull
    public final ImageView image;
    @NonNull
    public final EditText input;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView timing;

    /**
     * Takes the seven views in field order and stores them without checks. The fields are final,
     * so a binding can never be pointed at other views later.
     */
    public AddCustomSaveInputBinding(@NonNull NestedScrollView root, @NonNull ButtonView buttonSave, @NonNull ButtonView buttonSaveGone, @NonNull ImageView image, @NonNull EditText input, @NonNull TextView name, @NonNull TextView timing) {
        this.root = root;
        this.buttonSave = buttonSave;
        this.buttonSaveGone = buttonSaveGone;
        this.image = image;
        this.input = input;
        this.name = name;
        this.timing = timing;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
