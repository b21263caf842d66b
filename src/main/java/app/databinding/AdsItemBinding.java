/*
 * Inflates or binds a card row whose only looked-up child is a FrameLayout. inflate creates the
 * view and hands it to bind, which casts the root and finds the container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.ralvovel.walltime.R;

/**
 * Binding of ads_item: a small native ad row; the ad view goes into the container.
 */
public final class AdsItemBinding implements ViewBinding {
    @NonNull
    public final CardView root;
    @NonNull
    public final FrameLayout container;

    public AdsItemBinding(@NonNull CardView root, @NonNull FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    /**
     * Inflates with attachToParent false so the parent still supplies layout params, then adds the
     * view itself when asked. Asking to attach with a null parent throws NullPointerException.
     */
    @NonNull
    public static AdsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ads_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a CardView, or the cast throws ClassCastException. A missing container
     * throws from BindingViews.require.
     */
    @NonNull
    public static AdsItemBinding bind(@NonNull View rootView) {
        return new AdsItemBinding(
                (CardView) rootView,
                BindingViews.require(rootView, R.id.container));
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }
}
