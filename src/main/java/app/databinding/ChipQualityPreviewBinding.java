/*
 * Inflates a chip layout and finds its icon and text, failing at once with the missing view's
 * resource name. The constructor is private, so inflate is the only way to get an instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;

/**
 * View binding of chip_quality_preview: a header chip with an icon and a text (the download
 * screen's timing chip). inflate does not attach the chip; the caller adds rootView.
 */
public final class ChipQualityPreviewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView qualityIcon;
    @NonNull
    public final TextView qualityText;

    private ChipQualityPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView qualityIcon,
            @NonNull TextView qualityText) {
        this.rootView = rootView;
        this.qualityIcon = qualityIcon;
        this.qualityText = qualityText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent supplies layout params only. id always holds the id of the lookup in progress, so
     * the exception names the first view not found. If qualityIcon is found but qualityText is
     * not, id is R.id.qualityText when the throw runs.
     */
    @NonNull
    public static ChipQualityPreviewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.chip_quality_preview, parent, false);
        int id = R.id.qualityIcon;
        ImageView qualityIcon = ViewBindings.findChildViewById(root, id);
        if (qualityIcon != null) {
            id = R.id.qualityText;
            TextView qualityText = ViewBindings.findChildViewById(root, id);
            if (qualityText != null) {
                // The root must be a LinearLayout, or the cast throws ClassCastException.
                return new ChipQualityPreviewBinding((LinearLayout) root, qualityIcon, qualityText);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }
}
