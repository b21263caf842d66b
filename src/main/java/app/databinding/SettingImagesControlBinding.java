/*
 * Holds the views of the images-control settings page: a SettingBackView heading and the files and
 * gallery rows under a LinearLayout. The caller passes them in already found through the
 * constructor, and getRoot returns that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.ralvovel.walltime.components.settings.SettingBackView;
import com.ralvovel.walltime.components.settings.SettingView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout setting_images_control.
 */
public final class SettingImagesControlBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final SettingView files;

    @NonNull
    public final SettingView gallery;

    @NonNull
    public final SettingBackView title;

    /**
     * files and gallery share a type, so passing them swapped compiles and silently exchanges the
     * rows.
     */
    public SettingImagesControlBinding(@NonNull LinearLayout root, @NonNull SettingView files, @NonNull SettingView gallery, @NonNull SettingBackView title) {
        this.root = root;
        this.files = files;
        this.gallery = gallery;
        this.title = title;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
