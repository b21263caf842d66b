package share;

import android.view.View;

import com.ralvovel.walltime.fragments.qr.DownloadQRCodeFragment;

/**
 * Click on the download screen's back button (kind 2): leaves the screen the way the system back
 * does, two steps back; a running download is cancelled when the view goes away.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ShareClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind is not read here, so every click leads to the back action. target must be a
     * DownloadQRCodeFragment or the cast throws.
     */
    @Override
    public void onClick(View view) {
        ((DownloadQRCodeFragment) target).onActionDismissed();
    }
}
