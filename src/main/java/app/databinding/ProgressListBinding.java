/*
 * Holds the views of a layout rooted in a RelativeLayout with back and download buttons, a
 * download block, a chip group, an image, name texts, a progress text with a
 * LinearProgressIndicator, a quest block, a state text and two weight texts. The binding finds
 * nothing by itself: the caller passes every view to the constructor, and getRoot returns the
 * RelativeLayout. Callers reach each view directly through its public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;

public final class ProgressListBinding implements ViewBinding {
    /**
     * The root of the layout
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ButtonView back;
    @NonNull
    public final ButtonView download;
    @NonNull
    public final LinearLayout downloadBlock;
    @NonNull
    public final ChipGroup headerContent;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView nameCard;
    @NonNull
    public final TextView progress;
    @NonNull
    public final LinearProgressIndicator progressBar;
    @NonNull
    public final LinearLayout questBlock;
    @NonNull
    public final TextView state;
    /**
     * weight and weight2 are separate TextViews of the same type; only their position in the
     * constructor tells them apart.
     */
    @NonNull
    public final TextView weight;
    @NonNull
    public final TextView weight2;

    /**
     * Stores all 14 views as given. Several parameters are TextViews (name, nameCard, progress,
     * state, weight, weight2), so swapped arguments compile and bind the wrong text silently.
     */
    public ProgressListBinding(
            final @NonNull RelativeLayout root,
            final @NonNull ButtonView back,
            final @NonNull ButtonView download,
            final @NonNull LinearLayout downloadBlock,
            final @NonNull ChipGroup headerContent,
            final @NonNull ImageView image,
            final @NonNull TextView name,
            final @NonNull TextView nameCard,
            final @NonNull TextView progress,
            final @NonNull LinearProgressIndicator progressBar,
            final @NonNull LinearLayout questBlock,
            final @NonNull TextView state,
            final @NonNull TextView weight,
            final @NonNull TextView weight2) {
        this.root = root;
        this.back = back;
        this.download = download;
        this.downloadBlock = downloadBlock;
        this.headerContent = headerContent;
        this.image = image;
        this.name = name;
        this.nameCard = nameCard;
        this.progress = progress;
        this.progressBar = progressBar;
        this.questBlock = questBlock;
        this.state = state;
        this.weight = weight;
        this.weight2 = weight2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
