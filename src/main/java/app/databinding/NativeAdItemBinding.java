/*
 * Inflates or binds a row whose one looked-up child is a FrameLayout. inflate creates the view and
 * bind wraps it, with the root typed as LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ralvovel.walltime.R;

/**
 * Binding of native_ad_item: a large native ad row; the ad view goes into the container.
 */
public final class NativeAdItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final FrameLayout container;

    public NativeAdItemBinding(@NonNull LinearLayout root, @NonNull FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    /**
     * Passing attachToParent false to the inflater keeps layout params from the parent. The view
     * is then added by hand, which needs a non-null parent.
     */
    @NonNull
    public static NativeAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.native_ad_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a LinearLayout throws ClassCastException. A missing container throws from
     * BindingViews.require.
     */
    @NonNull
    public static NativeAdItemBinding bind(@NonNull View rootView) {
        return new NativeAdItemBinding(
                (LinearLayout) rootView,
                BindingViews.require(rootView, R.id.container));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
