package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.ralvovel.walltime.components.AnimationView;
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonView;
import com.ralvovel.walltime.components.buttons.ImageButtonView;

import androidx.viewbinding.ViewBinding;

/**
 * Header panel with an animation, title, icon and close button. The divider is typed only as View.
 */
public final class AnimatedHeaderBinding implements ViewBinding {
    /**
     * The root of the layout
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ButtonView button;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final AnimationView animation;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final LinearLayout body;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageButtonView closeButton;

    /**
     * Ten positional arguments. content, footer and body are all LinearLayouts, so passing them in
     * the wrong order compiles but misbinds them.
     */
    public AnimatedHeaderBinding(
            final @NonNull RelativeLayout root,
            final @NonNull ButtonView button,
            final @NonNull LinearLayout content,
            final @NonNull AnimationView animation,
            final @NonNull View divider,
            final @NonNull LinearLayout footer,
            final @NonNull LinearLayout body,
            final @NonNull TextView title,
            final @NonNull ImageView icon,
            final @NonNull ImageButtonView closeButton) {
        this.root = root;
        this.button = button;
        this.content = content;
        this.animation = animation;
        this.divider = divider;
        this.footer = footer;
        this.body = body;
        this.title = title;
        this.icon = icon;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
