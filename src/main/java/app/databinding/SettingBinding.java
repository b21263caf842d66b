package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ralvovel.walltime.components.settings.SettingView;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a single SettingView inside its LinearLayout root. Both references are required to be
 * non-null.
 */
public final class SettingBinding implements ViewBinding {
    /**
     * The root of the layout
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final SettingView setting;

    public SettingBinding(
            final @NonNull LinearLayout root,
            final @NonNull SettingView setting) {
        this.root = root;
        this.setting = setting;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
