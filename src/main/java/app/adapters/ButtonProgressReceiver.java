/*
 * Drives the expanded card's progress button from local broadcasts that carry a "state" name and a
 * "progress" number. While the state code is 1, the button stays disabled and shows the formatted
 * percentage. On codes 2 or 3 it enables the button again, clears the adapter's selection fields
 * and unregisters itself from the activity's LocalBroadcastManager, so one instance follows a
 * single download.
 */
package app.adapters;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.buttons.ProgressButtonView;
import app.model2.LoadingState;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;
import app.databinding.ExpandedCardBinding;

public final class ButtonProgressReceiver extends BroadcastReceiver {
    public final CollectionAdapter adapter;
    public final FragmentActivity activity;
    /**
     * Must be an ExpandedCardBinding, because onReceive casts it without checking.
     */
    public final ViewBinding binding;

    public ButtonProgressReceiver(ViewBinding layoutBinding, CollectionAdapter collectionAdapter, FragmentActivity fragmentActivity) {
        this.binding = layoutBinding;
        this.adapter = collectionAdapter;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String stringExtra = intent.getStringExtra("state");
        // A missing "progress" extra reads as 0.
        int intExtra = intent.getIntExtra("progress", 0);
        // A broadcast without a "state" extra is ignored.
        if (stringExtra != null) {
            int stateCode = LoadingState.valueOf(stringExtra);
            ViewBinding layoutBinding = this.binding;
            FragmentActivity fragmentActivity = this.activity;
            // state 1 reports progress, states 2 and 3 end the download
            if (stateCode == 1) {
                ProgressButtonView progressButtonView = ((ExpandedCardBinding) layoutBinding).progressButton;
                progressButtonView.setEnable(false);
                // For progress 42, the resource string is formatted with the argument 42 and the
                // bar then gets setProgress(42).
                String string = fragmentActivity.getString(R.string.button_progress_download, new Object[]{Integer.valueOf(intExtra)});
                progressButtonView.setText(string);
                progressButtonView.setProgress(intExtra);
            } else if (stateCode == 3 || stateCode == 2) {
                ((ExpandedCardBinding) layoutBinding).progressButton.setEnable(true);
                this.adapter.selectionMode = false;
                // Resetting to -1 lets the next long press on a card go ahead instead of showing
                // the error alert.
                this.adapter.selectedPosition = -1;
                LocalBroadcastManager.getInstance(fragmentActivity).unregisterReceiver(this);
            }
        }
    }
}
