/*
 * Inflates or binds a preview screen: a ViewPager2 with its page indicator, a TextSwitcher, name
 * and source labels, a ChipGroup and three image buttons. inflate creates the view, attaches it if
 * asked, and hands it to bind. bind finds nine children one after another and builds the binding
 * only when every one exists. The constructor is private, so bind is the only way to get an
 * instance, and getRoot returns the RelativeLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.ChipGroup;
import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ImageButtonView;
import com.rd.PageIndicatorView;

/**
 * View binding of preview_collection: the pack's images in a vertical pager with its indicator,
 * the time slot of the page, the header chips, name and source, and the back, play/stop and
 * action buttons.
 */
public final class PreviewCollectionBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageButtonView action;
    @NonNull
    public final ImageButtonView back;
    @NonNull
    public final ChipGroup headerContent;
    @NonNull
    public final TextView name;
    @NonNull
    public final PageIndicatorView pageIndicatorView;
    @NonNull
    public final ImageButtonView play;
    @NonNull
    public final TextView source;
    @NonNull
    public final TextSwitcher time;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so every instance has passed the lookups in bind. The fields are final and never
     * change after construction.
     */
    private PreviewCollectionBinding(@NonNull RelativeLayout root, @NonNull ImageButtonView action,
            @NonNull ImageButtonView back, @NonNull ChipGroup headerContent, @NonNull TextView name,
            @NonNull PageIndicatorView pageIndicatorView, @NonNull ImageButtonView play,
            @NonNull TextView source, @NonNull TextSwitcher time, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.action = action;
        this.back = back;
        this.headerContent = headerContent;
        this.name = name;
        this.pageIndicatorView = pageIndicatorView;
        this.play = play;
        this.source = source;
        this.time = time;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates detached so the parent gives layout params, then adds the view when asked, before
     * bind runs. If bind then throws, the view stays attached to the parent. attachToParent true
     * with a null parent throws NullPointerException.
     */
    @NonNull
    public static PreviewCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.preview_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreviewCollectionBinding bind(@NonNull View rootView) {
        // id is set before each lookup, and the chain stops at the first null, so the exception
        // names that one view. For example, with action, back and headerContent found and name
        // missing, id is R.id.name at the throw, and pageIndicatorView, play, source, time and
        // viewPager are never looked up.
        int id = R.id.action;
        ImageButtonView action = ViewBindings.findChildViewById(rootView, id);
        if (action != null) {
            id = R.id.back;
            ImageButtonView back = ViewBindings.findChildViewById(rootView, id);
            if (back != null) {
                id = R.id.headerContent;
                ChipGroup headerContent = ViewBindings.findChildViewById(rootView, id);
                if (headerContent != null) {
                    id = R.id.name;
                    TextView name = ViewBindings.findChildViewById(rootView, id);
                    if (name != null) {
                        id = R.id.pageIndicatorView;
                        PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
                        if (pageIndicatorView != null) {
                            id = R.id.play;
                            ImageButtonView play = ViewBindings.findChildViewById(rootView, id);
                            if (play != null) {
                                id = R.id.source;
                                TextView source = ViewBindings.findChildViewById(rootView, id);
                                if (source != null) {
                                    id = R.id.time;
                                    TextSwitcher time = ViewBindings.findChildViewById(rootView, id);
                                    if (time != null) {
                                        id = R.id.viewPager;
                                        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                                        if (viewPager != null) {
                                            // The root must be a RelativeLayout, else
                                            // ClassCastException. Each lookup's result is cast to
                                            // its variable's type, so a view of the wrong class
                                            // fails the same way.
                                            return new PreviewCollectionBinding((RelativeLayout) rootView,
                                                    action, back, headerContent, name, pageIndicatorView,
                                                    play, source, time, viewPager);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup. getResourceName turns the id into the view's full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
