/*
 * Drives the collapsed card's progress button from local broadcasts that carry a "state" name and
 * a "progress" number. State code 1 disables the button and shows the formatted percentage. Codes
 * 2 and 3 enable it again, clear the adapter's selection mode and selected position, and
 * unregister this receiver from the activity's LocalBroadcastManager, so each instance tracks one
 * download.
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
import app.databinding.CollapsedCardBinding;

public final class ButtonProgressReceiverAlt extends BroadcastReceiver {
    public final CollectionAdapter adapter;
    public final FragmentActivity activity;
    /**
     * Must be a CollapsedCardBinding, because onReceive casts it unchecked.
     */
    public final ViewBinding binding;

    public ButtonProgressReceiverAlt(ViewBinding layoutBinding, CollectionAdapter collectionAdapter, FragmentActivity fragmentActivity) {
        this.binding = layoutBinding;
        this.adapter = collectionAdapter;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String stringExtra = intent.getStringExtra("state");
        // Defaults to 0 when the broadcast has no "progress" extra.
        int intExtra = intent.getIntExtra("progress", 0);
        // Nothing happens when the "state" extra is absent.
        if (stringExtra != null) {
            int stateCode = LoadingState.valueOf(stringExtra);
            ViewBinding layoutBinding = this.binding;
            FragmentActivity fragmentActivity = this.activity;
            // state 1 reports progress, states 2 and 3 end the download
            if (stateCode == 1) {
                ProgressButtonView progressButtonView = ((CollapsedCardBinding) layoutBinding).progressButton;
                progressButtonView.setEnable(false);
                // For a progress of 7, the string resource is formatted with 7 and the button's
                // bar is set to 7.
                String string = fragmentActivity.getString(R.string.button_progress_download, new Object[]{Integer.valueOf(intExtra)});
                progressButtonView.setText(string);
                progressButtonView.setProgress(intExtra);
            } else if (stateCode == 3 || stateCode == 2) {
                ((CollapsedCardBinding) layoutBinding).progressButton.setEnable(true);
                this.adapter.selectionMode = false;
                // Put back to -1 so that a later long press on a card takes the selecting path
                // again.
                this.adapter.selectedPosition = -1;
                LocalBroadcastManager.getInstance(fragmentActivity).unregisterReceiver(this);
            }
        }
    }
}
