/*
 * Gives typed, final references to the views of the promo dialog so callers skip findViewById: a
 * caller looks each view up, passes all five to the constructor, and later reads them through the
 * public fields, with getRoot handing back the LinearLayout that holds the rest.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout dialog_promo.
 */
public final class PromoDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ButtonView activate;

    @NonNull
    public final ButtonView cancel;

    @NonNull
    public final EditText promoInput;

    @NonNull
    public final TextView title;

    public PromoDialogBinding(@NonNull LinearLayout root, @NonNull ButtonView activate, @NonNull ButtonView cancel, @NonNull EditText promoInput, @NonNull TextView title) {
        this.root = root;
        this.activate = activate;
        this.cancel = cancel;
        this.promoInput = promoInput;
        this.title = title;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
