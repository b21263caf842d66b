/*
 * Fragment for the store's category list. Its view is inflated into binding. onViewCreated gets a
 * fragment-scoped StoreSortingCollectionViewModel and observes its collections with the view's
 * lifecycle. Each emission hides the progress bar and shows a new CollectionAdapter in cardList.
 * Back presses go to a dialog deep link. binding is set only between onCreateView and
 * onDestroyView.
 */
package app.store2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapters.CollectionAdapter;
import app.databinding.StoreRowBinding;
import app.screens.CollectionFragment;
import app.store.StoreSortingCollectionViewModel;
import app.ui.DialogDeeplinks;
import app.util.NavigationHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The store's "Categories" tab: a "new" tile and one tile per hours library, from
 * StoreSortingCollectionViewModel; a tile opens StoreCurrentTimeFragment for its hours.
 */
public final class CategoryListFragment extends CollectionFragment {
    /**
     * Public, assigned in onCreateView and set to null in onDestroyView. Reading it outside that
     * window gives null.
     */
    public StoreRowBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = StoreRowBinding.inflate(inflater, container);
        return this.binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to this fragment rather than its view, so the same view model is returned when
        // the view is recreated.
        StoreSortingCollectionViewModel viewModel = new ViewModelProvider(this).get(StoreSortingCollectionViewModel.class);

        // Shows the tiles once the catalog has been read
        final class CategoriesObserver extends Lambda implements Function1 {
            /**
             * The argument 1 is the Kotlin Lambda arity, matching the single parameter of invoke.
             */
            CategoriesObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // The field is read at each call, so the observer always uses the current view's
                // binding.
                StoreRowBinding binding = CategoryListFragment.this.binding;
                binding.progressBar.setVisibility(View.GONE);
                binding.cardList.setVisibility(View.VISIBLE);
                // The emitted list is copied into a new ArrayList before it goes to the adapter.
                CollectionAdapter adapter = new CollectionAdapter(new ArrayList<>((List) obj), CategoryListFragment.this);
                RecyclerView recyclerView = binding.cardList;
                // Each emission builds a new layout manager and adapter, replacing the previous
                // ones rather than updating them.
                recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
                recyclerView.setClipToPadding(false);
                recyclerView.setAdapter(adapter);
                return Unit.INSTANCE;
            }
        }
        viewModel.collections.observe(getViewLifecycleOwner(), new FunctionObserver(new CategoriesObserver()));

        // Back opens the exit dialog, as on the "All" tab.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // The callback is registered with the view's lifecycle owner, so it is removed
                // with the view. Created enabled, it takes Back presses while this view is alive.
                NavigationHelper.findNavController(CategoryListFragment.this).navigate(DialogDeeplinks.dialogUri(3), (NavOptions) null);
            }
        });
    }

    @Override
    public final void onDestroyView() {
        // Reads the binding, so it has to run before binding is set to null. super is called last.
        this.binding.cardList.getRecycledViewPool().clear();
        this.binding = null;
        super.onDestroyView();
    }
}
