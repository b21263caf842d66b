/*
 * Binds the intro layout to its page indicator. bind looks up the indicator under the given root
 * and either builds the binding or throws, so a binding from bind always has pageSelector set; the
 * public constructor skips that check.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.walltime.R;
import com.rd.PageIndicatorView;

/**
 * Views of the walltime_intro layout (the intro slides) that the intro's click listener uses.
 */
public final class WalltimeIntroBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final PageIndicatorView pageSelector;

    public WalltimeIntroBinding(@NonNull LinearLayout root, @NonNull PageIndicatorView pageSelector) {
        this.root = root;
        this.pageSelector = pageSelector;
    }

    @NonNull
    public static WalltimeIntroBinding bind(@NonNull View rootView) {
        // The field is named pageSelector but is found by R.id.pageIndicatorView.
        int id = R.id.pageIndicatorView;
        PageIndicatorView pageSelector = ViewBindings.findChildViewById(rootView, id);
        if (pageSelector != null) {
            // The root itself must be a LinearLayout, or the cast throws ClassCastException.
            return new WalltimeIntroBinding((LinearLayout) rootView, pageSelector);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
