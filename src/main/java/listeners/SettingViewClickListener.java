package listeners;

import android.view.View;

import com.ralvovel.walltime.components.settings.SettingView;

/**
 * Click on a settings row: case 0 toggles the row's switch, so the whole row acts as the switch.
 */
public final class SettingViewClickListener implements View.OnClickListener {
    private final SettingView settingView;
    private final int action;

    public SettingViewClickListener(SettingView settingView, int action) {
        this.settingView = settingView;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Other action values leave the click without effect.
        if (action == 0) {
            settingView.getSwitch().toggle();
        }
    }
}
