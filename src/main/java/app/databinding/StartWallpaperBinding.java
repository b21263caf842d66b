/*
 * Finds and holds the views of the wallpaper-start dialog: three button and progress-bar pairs
 * under a LinearLayout. inflate builds the layout and passes its root to bind, which looks each
 * view up and reaches the private constructor only when all six exist, so any binding obtained has
 * every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.buttons.ButtonView;

/**
 * View binding of dialog_start_wallpaper: one button per target (home screen, lock screen, both),
 * each with the progress bar shown in its place while the wallpaper is applied.
 */
public final class StartWallpaperBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ButtonView systemButton;
    @NonNull
    public final ProgressBar systemProgress;
    @NonNull
    public final ButtonView lockButton;
    @NonNull
    public final ProgressBar lockProgress;
    @NonNull
    public final ButtonView allButton;
    @NonNull
    public final ProgressBar allProgress;

    /**
     * Private: instances come only from bind, which checks that each view exists first.
     */
    private StartWallpaperBinding(@NonNull LinearLayout root, @NonNull ButtonView systemButton,
            @NonNull ProgressBar systemProgress, @NonNull ButtonView lockButton,
            @NonNull ProgressBar lockProgress, @NonNull ButtonView allButton,
            @NonNull ProgressBar allProgress) {
        this.root = root;
        this.systemButton = systemButton;
        this.systemProgress = systemProgress;
        this.lockButton = lockButton;
        this.lockProgress = lockProgress;
        this.allButton = allButton;
        this.allProgress = allProgress;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static StartWallpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind gets the dialog's own root; attaching is done by hand
        // below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_start_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StartWallpaperBinding bind(@NonNull View rootView) {
        // Views are looked up in the fixed order system, lock, all, each button before its
        // progress bar, stopping at the first absent one; id keeps the id just tried, so if
        // lockButton is missing the exception names R.id.lockButton and the three later views are
        // never searched.
        int id = R.id.systemButton;
        ButtonView systemButton = ViewBindings.findChildViewById(rootView, id);
        if (systemButton != null) {
            id = R.id.systemProgress;
            ProgressBar systemProgress = ViewBindings.findChildViewById(rootView, id);
            if (systemProgress != null) {
                id = R.id.lockButton;
                ButtonView lockButton = ViewBindings.findChildViewById(rootView, id);
                if (lockButton != null) {
                    id = R.id.lockProgress;
                    ProgressBar lockProgress = ViewBindings.findChildViewById(rootView, id);
                    if (lockProgress != null) {
                        id = R.id.allButton;
                        ButtonView allButton = ViewBindings.findChildViewById(rootView, id);
                        if (allButton != null) {
                            id = R.id.allProgress;
                            ProgressBar allProgress = ViewBindings.findChildViewById(rootView, id);
                            if (allProgress != null) {
                                // The layout's root must be a LinearLayout; otherwise the cast
                                // throws ClassCastException instead of the missing-view error.
                                return new StartWallpaperBinding((LinearLayout) rootView, systemButton,
                                        systemProgress, lockButton, lockProgress, allButton, allProgress);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
