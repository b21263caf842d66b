package switches;

import android.view.View;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.fragments.settings.SettingAdditionalFunctionFragment;

import app.util.NavigationHelper;

/**
 * The "more settings" row of the additional functions page: opens the images-control page
 * (gallery or file manager as the image source).
 */
public final class AlphaClickListener implements View.OnClickListener {
    public final SettingAdditionalFunctionFragment fragment;

    public AlphaClickListener(SettingAdditionalFunctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Action ids resolve from the current destination. This click only navigates while the
        // additional functions page is the current destination.
        NavigationHelper.findNavController(this.fragment).navigate(R.id.action_settingAdditionalFunctionFragment_to_settingImagesControlFragment);
    }
}
