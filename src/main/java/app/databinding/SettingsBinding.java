/*
 * Holds the views of the settings list: a LinearLayout root, four button and label pairs for
 * account, settings, support and logout, and a SettingBackView. Every reference comes in through
 * the constructor, and getRoot returns the LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonView;
import com.ralvovel.walltime.components.settings.SettingBackView;

import androidx.viewbinding.ViewBinding;

public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final ButtonView accountButton;

    @NonNull
    public final TextView accountLabel;

    @NonNull
    public final ButtonView logoutButton;

    @NonNull
    public final TextView logoutLabel;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final SettingBackView settingBackView;

    @NonNull
    public final ButtonView settingsButton;

    @NonNull
    public final TextView settingsLabel;

    @NonNull
    public final ButtonView supportButton;

    @NonNull
    public final TextView supportLabel;

    /**
     * Buttons and labels alternate in pairs, with account first and logout last. All four buttons
     * share one type and all four labels share another, so a misordered call still compiles but
     * wires the wrong views.
     */
    public SettingsBinding(@NonNull LinearLayout root, @NonNull ButtonView accountButton,
            @NonNull TextView accountLabel, @NonNull ButtonView settingsButton,
            @NonNull TextView settingsLabel, @NonNull ButtonView supportButton,
            @NonNull TextView supportLabel, @NonNull ButtonView logoutButton,
            @NonNull TextView logoutLabel, @NonNull SettingBackView settingBackView) {
        this.root = root;
        this.accountButton = accountButton;
        this.accountLabel = accountLabel;
        this.settingsButton = settingsButton;
        this.settingsLabel = settingsLabel;
        this.supportButton = supportButton;
        this.supportLabel = supportLabel;
        this.logoutButton = logoutButton;
        this.logoutLabel = logoutLabel;
        this.settingBackView = settingBackView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
