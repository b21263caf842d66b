/*
 * Shows a list of collections from LibraryViewModel, or an empty-state block when the list is
 * empty. It uses two lazy view models: LibraryViewModel scoped to this fragment and AdsViewModel
 * scoped to the hosting activity. onCreateView builds the binding. onViewCreated reads the stored
 * path, may show an interstitial ad, and observes the collections to fill the RecyclerView through
 * CollectionAdapter. onResume and both dialog callbacks refetch the data.
 */
package com.ralvovel.walltime.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapters.CollectionAdapter;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.databinding.LibraryBinding;
import enums.DialogAction;
import app.store2.FunctionObserver;
import app.screens.CollectionFragment;
import app.screens.LibraryFragmentArgs;
import app.viewmodels.AdsViewModel;
import app.ui.DialogDeeplinks;
import app.ui.PreferenceStore;
import app.util.NavigationHelper;
import viewmodels.collections.LibraryViewModel;

import com.ralvovel.walltime.components.TextView;
import com.google.android.gms.internal.ads.rd0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LibraryFragment extends CollectionFragment {

    /**
     * Parsed lazily from the fragment's bundle; the first read throws IllegalStateException if no
     * arguments were set.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(LibraryFragmentArgs.class), new LibraryFragment$ArgumentsProvider(this));
    /**
     * Non-null only between onCreateView and onDestroyView; the view callbacks assert it with
     * checkNotNull before use.
     */
    public LibraryBinding binding;
    /**
     * Fragment-scoped, and built on the first getValue through the Owner producers.
     */
    public final ViewModelLazy libraryViewModel;
    /**
     * Held in the activity's store, so a loaded interstitial survives this fragment being
     * recreated.
     */
    public final ViewModelLazy cardViewModel;

    public LibraryFragment() {
        // The owner resolves to this fragment itself. LazyThreadSafetyMode.NONE means that lazy
        // does no locking, so it must only be read from one thread.
        LibraryFragment$FragmentProvider fragmentProvider = new LibraryFragment$FragmentProvider(this);
        // one owner lazy shared by the store, extras and factory producers
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LibraryFragment$OwnerProvider(fragmentProvider));
        libraryViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LibraryViewModel.class), new LibraryFragment$OwnerViewModelStore(owner), new LibraryFragment$OwnerCreationExtras(owner), new LibraryFragment$OwnerViewModelFactory(this, owner));
        // Building AdsViewModel calls requireActivity, so its first getValue must come after the
        // fragment is attached.
        cardViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AdsViewModel.class), new LibraryFragment$ActivityViewModelStore(this), new LibraryFragment$ActivityCreationExtras(this), new LibraryFragment$ActivityViewModelFactory(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout rootLayout;
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View root = inflater.inflate(com.ralvovel.walltime.R.layout.library, container, false);
        // i holds the id being checked, so the error below names the first missing view.
        int i = com.ralvovel.walltime.R.id.back;
        TextView title = ViewBindings.findChildViewById(root, com.ralvovel.walltime.R.id.back);
        if (title != null) {
            i = com.ralvovel.walltime.R.id.backgroundHeader;
            ImageView imageView = ViewBindings.findChildViewById(root, com.ralvovel.walltime.R.id.backgroundHeader);
            if (imageView != null) {
                i = com.ralvovel.walltime.R.id.cardList;
                RecyclerView cardList = ViewBindings.findChildViewById(root, com.ralvovel.walltime.R.id.cardList);
                if (cardList != null) {
                    i = com.ralvovel.walltime.R.id.emptyBlock;
                    LinearLayout emptyBlock = ViewBindings.findChildViewById(root, com.ralvovel.walltime.R.id.emptyBlock);
                    if (emptyBlock != null) {
                        i = com.ralvovel.walltime.R.id.scrollView;
                        NestedScrollView scrollView = ViewBindings.findChildViewById(root, com.ralvovel.walltime.R.id.scrollView);
                        if (scrollView != null) {
                            rootLayout = (RelativeLayout) root;
                            // backgroundHeader and scrollView are only checked for presence; the
                            // binding keeps the root, title, list and empty block.
                            this.binding = new LibraryBinding(rootLayout, title, cardList, emptyBlock);
                            Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
                            return rootLayout;
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails. For example, if cardList is absent, i holds R.id.cardList
        // and its resource name goes into the message.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        LibraryBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Empties the list's recycled view pool before the binding is released.
        binding.cardList.getRecycledViewPool().clear();
        // After this, any binding access in a callback fails at checkNotNull instead of touching
        // the destroyed view.
        this.binding = null;
        super.onDestroyView();
    }

    /**
     * Refetches the collections on every resume, before super.onResume runs.
     */
    @Override
    public final void onResume() {
        ((LibraryViewModel) libraryViewModel.getValue()).fetchData(requireActivity().getApplication());
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // The stored "Path" preference becomes PreferenceStore.path; an unset value gives
        // the empty string.
        if (PreferenceStore.getPreferences().getString("Path", null) != null) {
            PreferenceStore.path = PreferenceStore.getPreferences().getString("Path", "");
        } else {
            PreferenceStore.path = "";
        }
        // Shows the ad only when the navigation arguments ask for it and the activity-scoped
        // AdsViewModel already holds an interstitial. loadInterstitialAd is then called for a
        // later show.
        if (((LibraryFragmentArgs) navArgs.getValue()).ads && ((AdsViewModel) cardViewModel.getValue()).interstitialAd != null) {
            InterstitialAd interstitialAd = ((AdsViewModel) cardViewModel.getValue()).interstitialAd;

            if (interstitialAd != null) {
                interstitialAd.show(requireActivity());
            }
            ((AdsViewModel) cardViewModel.getValue()).loadInterstitialAd(requireActivity().getApplication());
        }

        LibraryBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.title.setText(getString(com.ralvovel.walltime.R.string.library));

        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed and each new view registers its own.
        LiveData collections = ((LibraryViewModel) libraryViewModel.getValue()).getCollections();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        // Receives each emitted list. An empty list shows the empty block and hides the list; any
        // other list gets a new adapter over a copy.
        final class CollectionsObserver extends Lambda implements Function1 {

            public CollectionsObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                List items = (List) value;
                // The current adapter stays attached but hidden.
                if (items.isEmpty()) {
                    LibraryBinding binding = LibraryFragment.this.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.emptyBlock.setVisibility(LinearLayout.VISIBLE);
                    binding = LibraryFragment.this.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.cardList.setVisibility(RecyclerView.GONE);
                } else {
                    LibraryBinding binding = LibraryFragment.this.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.emptyBlock.setVisibility(LinearLayout.GONE);

                    // A mutable copy is passed to rd0.b with the AdsViewModel and 6 before the
                    // adapter gets it, so the LiveData's own list is not changed.
                    ArrayList arrayList = (ArrayList) CollectionsKt.toMutableList((Collection) items);
                    rd0.b((AdsViewModel) cardViewModel.getValue(), arrayList, 6);
                    binding = LibraryFragment.this.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.cardList.setVisibility(RecyclerView.VISIBLE);
                    // Each emission builds a new adapter that replaces the previous one on the
                    // list.
                    CollectionAdapter adapter = new CollectionAdapter(arrayList, LibraryFragment.this);
                    adapter.notifyDataSetChanged();

                    RecyclerView recyclerView = binding.cardList;
                    recyclerView.setAdapter(adapter);
                    recyclerView.setClipToPadding(false);
                    // Keeps up to 100 off-screen item views before recycling. The shared pool
                    // keeps at most 6 views of type 2 and 4 of type 6.
                    recyclerView.setItemViewCacheSize(100);
                    recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 6);
                    recyclerView.getRecycledViewPool().setMaxRecycledViews(6, 4);
                }
                return Unit.INSTANCE;
            }
        }

        CollectionsObserver observer = new CollectionsObserver();
        collections.observe(viewLifecycleOwner, new FunctionObserver(observer));

        // Tied to the view lifecycle, so it is active only while the view is started and is
        // removed on destroy. Back opens the dialog deep link for 3 instead of popping the stack.
        requireActivity().getOnBackPressedDispatcher().addCallback(viewLifecycleOwner, new OnBackPressedCallback(true) {

            @Override
            public final void handleOnBackPressed() {
                NavigationHelper.findNavController(LibraryFragment.this).navigate(DialogDeeplinks.dialogUri(3), (NavOptions) null);
            }
        });
    }

    /**
     * Refresh rereads the stored path, which Start and Stop change, then refetches.
     */
    @Override
    public final void onDialogAction(DialogAction action) {
        // The action is not inspected, so every action rereads the path (an unset value gives the
        // empty string) and refetches.
        PreferenceStore.path = PreferenceStore.getPreferences().getString("Path", "");
        ((LibraryViewModel) libraryViewModel.getValue()).fetchData(requireActivity().getApplication());
    }

    /**
     * Does the same refresh as onDialogAction and ignores the action: it rereads the path, then
     * fetches the collections again.
     */
    @Override
    public final void onDeleted(DialogAction action) {
        if (PreferenceStore.getPreferences().getString("Path", null) != null) {
            PreferenceStore.path = PreferenceStore.getPreferences().getString("Path", "");
        } else {
            PreferenceStore.path = "";
        }
        ((LibraryViewModel) libraryViewModel.getValue()).fetchData(requireActivity().getApplication());
    }

}
