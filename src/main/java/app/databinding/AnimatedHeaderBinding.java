/*
 * Holds direct references to the views of a layout rooted in a RelativeLayout: an action button
 * and its block, an animation, a divider, fact and loading blocks, a name text, a QR image and a
 * share button. The binding looks nothing up itself, so the caller finds the views and passes them
 * in, and getRoot returns the RelativeLayout.
 */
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

public final class AnimatedHeaderBinding implements ViewBinding {
    /**
     * The root of the layout
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ButtonView action;
    @NonNull
    public final LinearLayout actionBlock;
    @NonNull
    public final AnimationView animation;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout factBlock;
    @NonNull
    public final LinearLayout loadingBlock;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView qrCode;
    @NonNull
    public final ImageButtonView share;

    public AnimatedHeaderBinding(
            final @NonNull RelativeLayout root,
            final @NonNull ButtonView action,
            final @NonNull LinearLayout actionBlock,
            final @NonNull AnimationView animation,
            final @NonNull View divider,
            final @NonNull LinearLayout factBlock,
            final @NonNull LinearLayout loadingBlock,
            final @NonNull TextView name,
            final @NonNull ImageView qrCode,
            final @NonNull ImageButtonView share) {
        this.root = root;
        this.action = action;
        this.actionBlock = actionBlock;
        this.animation = animation;
        this.divider = divider;
        this.factBlock = factBlock;
        this.loadingBlock = loadingBlock;
        this.name = name;
        this.qrCode = qrCode;
        this.share = share;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
