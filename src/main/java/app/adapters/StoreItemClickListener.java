/*
 * On click, publishes the chosen CollectionView to the activity-scoped StoreTimeFilterViewModel,
 * then navigates from the store screen to the store current-time screen with default nav options.
 * Because the ViewModelProvider is keyed to the activity, any fragment of that activity that reads
 * the same view model sees the item set here.
 */
package app.adapters;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.ralvovel.walltime.R;

import app.filter.CollectionView;
import app.store.StoreTimeFilterViewModel;
import app.ui.NavDefaults;

import kotlin.jvm.internal.Intrinsics;

public final class StoreItemClickListener implements View.OnClickListener {

    public final FragmentActivity activity;
    /**
     * The collection item that is published to the shared filter when the view is clicked.
     */
    public final CollectionView item;

    public StoreItemClickListener(FragmentActivity activity, CollectionView collectionItem) {
        this.activity = activity;
        this.item = collectionItem;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        CollectionView collectionItem = this.item;
        Intrinsics.checkNotNullParameter(collectionItem, "$item");
        StoreTimeFilterViewModel storeTimeFilterViewModel = new ViewModelProvider(activity).get(StoreTimeFilterViewModel.class);
        storeTimeFilterViewModel.getClass();
        // The filter is set before navigating, so the destination finds it on arrival; setValue
        // runs on the main thread, where click callbacks are delivered.
        storeTimeFilterViewModel.mutableFilter.setValue(collectionItem);
        // Uses the action defined from storeFragment, so this click is expected while the store
        // fragment is the current destination.
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_storeFragment_to_storeCurrentTimeFragment, null, NavDefaults.defaultNavOptions());
    }
}
