/*
 * Serves two layouts with one binding type, and each constructor fixes rootType to record which
 * one it holds. One form has a LinearLayout root with a title, two buttons and a subtitle; the
 * other has a RelativeLayout root with an image, a container, a title and a subtitle. startView
 * and endView are typed as plain View so both forms fit, and getRoot casts the root back according
 * to rootType. inflate builds only the RelativeLayout form; the LinearLayout form is built by
 * calling its constructor directly.
 */
package app.databinding;

import android.view.View;
import com.ralvovel.walltime.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonView;

import androidx.viewbinding.ViewBinding;

public final class SwitchableRootBinding implements ViewBinding {
    @NonNull
    public final View endView;

    @NonNull
    public final View startView;

    @NonNull
    public final TextView subtitleText;

    /**
     * Typed as ViewGroup so either kind of root fits; rootType says which one it is.
     */
    @NonNull
    public final ViewGroup rootView;

    // 0: LinearLayout root, 1: RelativeLayout root.
    public final int rootType;

    @NonNull
    public final TextView titleText;

    public SwitchableRootBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull ButtonView startView, @NonNull ButtonView endView,
            @NonNull TextView subtitleText) {
        // Set first so that getRoot can tell which kind of root this is.
        this.rootType = 0;
        this.rootView = rootView;
        this.titleText = titleText;
        this.startView = startView;
        this.endView = endView;
        this.subtitleText = subtitleText;
    }

    public SwitchableRootBinding(@NonNull RelativeLayout rootView, @NonNull ImageView startView,
            @NonNull RelativeLayout endView, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootType = 1;
        this.rootView = rootView;
        this.startView = startView;
        this.endView = endView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Any value other than 0 takes the RelativeLayout branch.
        switch (this.rootType) {
            case 0: {
                return (LinearLayout) rootView;
            }
            default: {
                return (RelativeLayout) rootView;
            }
        }
    }

    /**
     * Inflates layout settings_subs_banner (the RelativeLayout form: the subscription banner of the
     * settings list).
     */
    @NonNull
    public static SwitchableRootBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false, so parent only supplies layout parameters; attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.settings_subs_banner, parent, false);
        // parent must be non-null when attachToParent is true. The root is added before the
        // lookups, so if one of them throws, the view is already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // id tracks the current lookup so the message names the first missing view; image,
        // container, title and subtitle are checked in that order.
        int id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(root, id);
        if (image != null) {
            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(root, id);
            if (container != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(root, id);
                if (title != null) {
                    id = R.id.subtitle;
                    TextView subtitle = ViewBindings.findChildViewById(root, id);
                    if (subtitle != null) {
                        // The argument order matches the RelativeLayout constructor, so image
                        // becomes startView and container becomes endView.
                        return new SwitchableRootBinding((RelativeLayout) root, image, container, title, subtitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
