/*
 * Inflates or binds a card tile with a background image and a text. inflate makes the view, and
 * bind finds both children and wraps them with the CardView root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;

/**
 * Binding of pack_item: a store category tile with its picture and pack count.
 */
public final class PackItemBinding implements ViewBinding {
    @NonNull
    public final CardView root;
    @NonNull
    public final ImageView background;
    @NonNull
    public final TextView text;

    public PackItemBinding(@NonNull CardView root, @NonNull ImageView background, @NonNull TextView text) {
        this.root = root;
        this.background = background;
        this.text = text;
    }

    /**
     * Inflates detached so the parent supplies layout params, then adds the view when
     * attachToParent is true. That case needs a non-null parent.
     */
    @NonNull
    public static PackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pack_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * background is looked up before text, so when both are missing the exception names
     * background. A wrong view class or a non-CardView root throws ClassCastException.
     */
    @NonNull
    public static PackItemBinding bind(@NonNull View rootView) {
        return new PackItemBinding(
                (CardView) rootView,
                BindingViews.require(rootView, R.id.background),
                BindingViews.require(rootView, R.id.text));
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }
}
