/*
 * View binding for the paywall layout settings_subs_fullscreen. Its root is a NestedScrollView, so
 * long content scrolls, and it holds a back image, the complete button and the privacy text.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.core.widget.NestedScrollView;
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonSubtitleView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout settings_subs_fullscreen (the paywall).
 */
public final class SettingsSubsFullscreenBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ButtonSubtitleView complete;

    @NonNull
    public final TextView privacy;

    /**
     * All four references are final and non-null; each binding instance belongs to one inflated
     * paywall tree.
     */
    public SettingsSubsFullscreenBinding(@NonNull NestedScrollView root, @NonNull ImageView back, @NonNull ButtonSubtitleView complete, @NonNull TextView privacy) {
        this.root = root;
        this.back = back;
        this.complete = complete;
        this.privacy = privacy;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the NestedScrollView, which is the outermost view of the paywall.
        return root;
    }
}
