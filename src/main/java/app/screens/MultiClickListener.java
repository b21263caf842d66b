/*
 * A click handler shared by three screens, chosen by type. Type 0 moves from
 * SavePackCheckedFragment to the pack name input screen. Type 1 toggles the torch on
 * ScannerQRCodeFragment. Any other value opens a deep-link dialog from SettingSubsFragment.
 */
package app.screens;

import android.os.Bundle;
import android.view.View;

import androidx.camera.core.Camera;
import androidx.fragment.app.Fragment;

import app.databinding.ScannerQRCodeBinding;
import app.ui.DialogDeeplinks;
import app.ui.NavDefaults;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.fragments.SavePackCheckedFragment;
import com.ralvovel.walltime.fragments.qr.ScannerQRCodeFragment;
import com.ralvovel.walltime.fragments.settings.SettingSubsFragment;

import kotlin.jvm.internal.Intrinsics;

import app.util.NavigationHelper;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Also fixes the fragment subtype the stored fragment is cast to, so a mismatched pair throws
     * ClassCastException on click.
     */
    public final int type;
    public final Fragment fragment;

    public MultiClickListener(int i, Fragment fragment) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                SavePackCheckedFragment savePackCheckedFragment = (SavePackCheckedFragment) fragment;
                Intrinsics.checkNotNullParameter(savePackCheckedFragment, "this$0");
                NavigationHelper.findNavController(savePackCheckedFragment).navigate(R.id.action_savePackCheckedFragment_to_savePackInputNameFragment, new Bundle(), null);
                break;
            case 1:
                ScannerQRCodeFragment scannerQRCodeFragment = (ScannerQRCodeFragment) fragment;
                Intrinsics.checkNotNullParameter(scannerQRCodeFragment, "this$0");
                Camera camera = scannerQRCodeFragment.cameraProvider;
                // With no camera bound the click does nothing and flashEnabled keeps its value.
                if (camera != null) {
                    // The flag flips even when the camera has no flash unit, so the button icon
                    // still alternates on such devices.
                    boolean enabled = !scannerQRCodeFragment.flashEnabled;
                    scannerQRCodeFragment.flashEnabled = enabled;

                    if (camera.getCameraInfo().hasFlashUnit()) {
                        Camera camera2 = scannerQRCodeFragment.cameraProvider;
                        Intrinsics.checkNotNull(camera2);
                        // enableTorch returns a future that is not awaited, so the icon below
                        // changes without waiting for the torch.
                        camera2.getCameraControl().enableTorch(enabled);
                    }
                    // The button follows the flag: the flash-on icon on a white background when
                    // set, the flash-off icon on a light grey background when cleared.
                    if (scannerQRCodeFragment.flashEnabled) {
                        ScannerQRCodeBinding scannerQRCodeBinding = scannerQRCodeFragment.binding;
                        Intrinsics.checkNotNull(scannerQRCodeBinding);
                        scannerQRCodeBinding.flashButton.setImageResource(R.drawable.ic_icon_flash_on);
                        ScannerQRCodeBinding scannerQRCodeBinding2 = scannerQRCodeFragment.binding;
                        Intrinsics.checkNotNull(scannerQRCodeBinding2);
                        scannerQRCodeBinding2.flashButton.setBackgroundResource(R.drawable.button_white);
                    } else {
                        ScannerQRCodeBinding scannerQRCodeBinding3 = scannerQRCodeFragment.binding;
                        Intrinsics.checkNotNull(scannerQRCodeBinding3);
                        scannerQRCodeBinding3.flashButton.setImageResource(R.drawable.ic_icon_flash_off);
                        ScannerQRCodeBinding scannerQRCodeBinding4 = scannerQRCodeFragment.binding;
                        Intrinsics.checkNotNull(scannerQRCodeBinding4);
                        scannerQRCodeBinding4.flashButton.setBackgroundResource(R.drawable.button_grey_light);
                    }
                }
                break;
            default:
                SettingSubsFragment settingSubsFragment = (SettingSubsFragment) fragment;
                Intrinsics.checkNotNullParameter(settingSubsFragment, "this$0");
                // Navigates to the URI from DialogDeeplinks.dialogUri(6) with the default nav
                // options.
                NavigationHelper.findNavController(settingSubsFragment).navigate(DialogDeeplinks.dialogUri(6), NavDefaults.defaultNavOptions());
                break;
        }
    }
}
