/*
 * Holds the views of the additional-functions settings page: a SettingBackView heading and five
 * SettingView rows under a LinearLayout. The caller finds every view, passes them to the public
 * constructor in its parameter order, and reads them back through the final fields; getRoot
 * returns the layout to attach.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.ralvovel.walltime.components.settings.SettingBackView;
import com.ralvovel.walltime.components.settings.SettingView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout setting_functions.
 */
public final class SettingAdditionalFunctionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final SettingView alpha;

    @NonNull
    public final SettingView moreSettings;

    @NonNull
    public final SettingView push;

    @NonNull
    public final SettingBackView title;

    @NonNull
    public final SettingView update;

    @NonNull
    public final SettingView vibration;

    /**
     * Every view but title is a SettingView, so swapped SettingView arguments still compile;
     * callers must keep the declared order.
     */
    public SettingAdditionalFunctionBinding(@NonNull LinearLayout root, @NonNull SettingView alpha, @NonNull SettingView moreSettings, @NonNull SettingView push, @NonNull SettingBackView title, @NonNull SettingView update, @NonNull SettingView vibration) {
        this.root = root;
        this.alpha = alpha;
        this.moreSettings = moreSettings;
        this.push = push;
        this.title = title;
        this.update = update;
        this.vibration = vibration;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
