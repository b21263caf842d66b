/*
 * Dispatches a click by integer kind. Kind 0 asks an add card's ImagePickerListener to open the
 * picker for that card's position. Kind 1 dismisses the energy dialog, increments a stored counter
 * and opens the system request to ignore battery optimizations for this package. Any other kind
 * moves the share-collection fragment's step state to 2. The target is cast per branch, so kind
 * and target must be paired.
 */
package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.ralvovel.walltime.dialogs.EnergyDialogFragment;
import com.ralvovel.walltime.fragments.shareCollection.ShareCollectionFragment;

import app.ui.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class TaggedClickListener implements View.OnClickListener {

    /**
     * Selects the branch: 0 and 1 have fixed meanings, and every other value is the
     * share-collection case.
     */
    public final int kind;

    public final Object target;

    public TaggedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                CollectionCardAdapter.AddCardHolder addCardHolder = (CollectionCardAdapter.AddCardHolder) target;
                Intrinsics.checkNotNullParameter(addCardHolder, "this$0");
                // The position is read at click time; RecyclerView returns NO_POSITION (-1) for a
                // holder that is no longer bound to the adapter.
                int position = addCardHolder.getAbsoluteAdapterPosition();
                addCardHolder.viewModel.openImagePicker(position);
                return;
            case 1:
                EnergyDialogFragment energyDialogFragment = (EnergyDialogFragment) target;
                int requestCode = EnergyDialogFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(energyDialogFragment, "this$0");
                energyDialogFragment.dismiss();
                // Count how often the dialog led to the battery settings
                PreferenceStore.getPreferences().edit().putInt("EnergyDialog", PreferenceStore.getPreferences().getInt("EnergyDialog", 0) + 1).apply();
                // The battery-optimization request takes its target as a "package:" Uri built from
                // this app's package name.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                String packageName = energyDialogFragment.requireContext().getPackageName();
                Uri parse = Uri.parse("package:" + packageName);
                Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                intent.setData(parse);
                // Started from the dismissed dialog fragment, through its own context.
                energyDialogFragment.startActivity(intent);
                return;
            default:
                ShareCollectionFragment shareCollectionFragment = (ShareCollectionFragment) target;
                int initialStep = ShareCollectionFragment.INITIAL_STEP;
                Intrinsics.checkNotNullParameter(shareCollectionFragment, "this$0");
                // Sets the fragment's step state to 2; code observing stepState reacts to the
                // change.
                shareCollectionFragment.stepState.setValue(2);
                return;
        }
    }
}
