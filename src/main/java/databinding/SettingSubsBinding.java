/*
 * View binding for layout setting_subs. It has a back title and a FrameLayout whose content is put
 * in at runtime, so the screen can change which row it shows without inflating again.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.ralvovel.walltime.components.settings.SettingBackView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout setting_subs; rowContainer receives the active or inactive subscription row.
 */
public final class SettingSubsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout rowContainer;

    @NonNull
    public final SettingBackView title;

    /**
     * The rowContainer reference stays the same for this binding's lifetime even when the row
     * inside it is replaced.
     */
    public SettingSubsBinding(@NonNull LinearLayout root, @NonNull FrameLayout rowContainer, @NonNull SettingBackView title) {
        this.root = root;
        this.rowContainer = rowContainer;
        this.title = title;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
