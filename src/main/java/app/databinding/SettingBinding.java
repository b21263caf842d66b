/*
 * Inflates the setting_row layout and keeps its LinearLayout root and the SettingView found by
 * R.id.setting, doing the lookup inline in inflate instead of in a separate bind.
 */
package app.databinding;

import android.view.View;
import com.ralvovel.walltime.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ralvovel.walltime.components.settings.SettingView;

import androidx.viewbinding.ViewBinding;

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

    /**
     * Inflates layout setting_row (one settings row of the settings list).
     */
    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching happens before the lookup, so when the setting view is missing, the row is
        // already in the parent when the exception is thrown; attachToParent true also needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.setting_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing setting view throws a NullPointerException carrying the resource name of
        // R.id.setting; otherwise the root is cast to LinearLayout.
        SettingView setting = ViewBindings.findChildViewById(root, R.id.setting);
        if (setting == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.setting)));
        }
        return new SettingBinding((LinearLayout) root, setting);
    }
}
