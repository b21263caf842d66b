/*
 * Shows a list of downloadable packs and reacts to download results. Two view models are created
 * lazily: an AdsViewModel scoped to the host activity, and a StoreAllCollectionViewModel scoped to
 * this fragment, each built from the provider lambdas in this package. onViewCreated observes the
 * collection list and rebuilds the adapter on each change. A resume after a download, a finished
 * download, a dialog action and a deletion all call fetchData to reload the list. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package app.store2;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.ralvovel.walltime.Workers.DeleteErrorPackWorker;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.rd0;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.adapters.CollectionAdapter;
import app.databinding.StoreRowBinding;
import enums.DialogAction;
import app.screens.CollectionFragment;
import app.store.StoreAllCollectionViewModel;
import app.viewmodels.AdsViewModel;
import app.ui.AlertMessages;
import app.ui.DialogDeeplinks;
import app.ui.PreferenceStore;

import kotlin.jvm.functions.Function1;

import app.util.NavigationHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PackListFragment extends CollectionFragment {
    public static final int INITIAL_VALUE = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView. Each reader wraps it in checkNotNull, so
     * touching it while no view exists throws NullPointerException.
     */
    public StoreRowBinding binding;
    /**
     * Replaced by the collections observer on every list update, and dropped in onDestroyView so
     * it does not outlive the view.
     */
    public CollectionAdapter packAdapter;
    /**
     * Assigned in the constructor rather than inline because its store, extras and factory must
     * all share one lazy owner built there.
     */
    public final ViewModelLazy downloadViewModel;
    /**
     * Holds the AdsViewModel taken from the host activity's store, created on the first getValue.
     * It supplies the interstitial ad and goes to rd0.b with each new list.
     */
    public final ViewModelLazy packViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AdsViewModel.class), new ActivityViewModelStore(this), new ActivityViewModelExtras(this), new ActivityViewModelFactory(this));
    /**
     * Becomes true after the first successful download. From then on, every onResume reloads the
     * collections.
     */
    public boolean hasDownloaded;

    public PackListFragment() {
        FragmentOwnerProvider fragmentProvider = new FragmentOwnerProvider(this);
        // The owner is this fragment, resolved once on first access. LazyThreadSafetyMode.NONE
        // skips locking, so the lazy must only be read from one thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        // Store, extras and factory all read the same lazy owner, so they agree on which owner the
        // view model belongs to.
        this.downloadViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StoreAllCollectionViewModel.class), new OwnerViewModelStore(owner), new OwnerDefaultExtras(owner), new OwnerViewModelFactory(this, owner));
    }

    public final StoreAllCollectionViewModel getDownloadViewModel() {
        // The first call creates or retrieves the view model through the lazy. This needs the
        // fragment to be attached.
        return (StoreAllCollectionViewModel) this.downloadViewModel.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding created here is kept until onDestroyView clears it.
        this.binding = StoreRowBinding.inflate(inflater, container);
        RelativeLayout root = (RelativeLayout) this.binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Reading the view model here creates it if this is the first access.
        LiveData liveData = getDownloadViewModel().collections;
        final class CollectionsObserver extends Lambda implements Function1 {
            CollectionsObserver() {
                super(1);
            }
            @Override
            public final Object invoke(Object obj) {
                List list = (List) obj;
                final PackListFragment fragment = PackListFragment.this;
                AdsViewModel adsViewModel = (AdsViewModel) fragment.packViewModel.getValue();
                // The list is copied into a mutable ArrayList. The same copy goes to rd0.b and to
                // the new adapter.
                ArrayList packs = (ArrayList) CollectionsKt.toMutableList((Collection) list);
                rd0.b(adsViewModel, packs, 6);
                StoreRowBinding binding1 = fragment.binding;
                Intrinsics.checkNotNull(binding1);
                // Once data arrives, the progress bar is hidden (8 is View.GONE) and the list is
                // shown (0 is View.VISIBLE). The binding still exists at this point because the
                // observer is tied to the view lifecycle.
                binding1.progressBar.setVisibility(8);
                binding1 = fragment.binding;
                Intrinsics.checkNotNull(binding1);
                binding1.cardList.setVisibility(0);

                // A new adapter is built for every update instead of reusing the old one.
                // notifyDataSetChanged runs before the adapter is attached to the RecyclerView.
                CollectionAdapter adapter = new CollectionAdapter(packs, fragment);
                adapter.notifyDataSetChanged();
                fragment.packAdapter = adapter;
                StoreRowBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                fragment.requireContext();
                // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the layout
                // unreversed.
                final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.requireContext(), 1, false);
                final RecyclerView recyclerView = binding.cardList;
                recyclerView.setLayoutManager(linearLayoutManager);
                // Turning off clipping lets items draw into the list's padding. The item view
                // cache holds up to 100 off-screen views so that scrolling back does not rebind
                // them.
                recyclerView.setClipToPadding(false);
                recyclerView.setAdapter(fragment.packAdapter);
                recyclerView.setItemViewCacheSize(100);
                return Unit.INSTANCE;
            }
        }
        // Observing with the view lifecycle owner stops updates after onDestroyView, which is when
        // binding becomes null.
        liveData.observe(getViewLifecycleOwner(), new FunctionObserver(new CollectionsObserver()));
        // While the view exists, back presses navigate to the destination from
        // DialogDeeplinks.dialogUri(3) instead of the default back behaviour. The callback is
        // removed along with the view lifecycle.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                NavigationHelper.findNavController(PackListFragment.this).navigate(DialogDeeplinks.dialogUri(3), (NavOptions) null);
            }
        });
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        StoreRowBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        // Recycled views are cleared while the binding is still set. This relies on onCreateView
        // having produced a binding.
        currentBinding.cardList.getRecycledViewPool().clear();
        this.packAdapter = null;
        this.binding = null;
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        // Nothing is reloaded until a download has succeeded at least once.
        if (this.hasDownloaded) {
            StoreAllCollectionViewModel downloadViewModel = getDownloadViewModel();
            Application application = requireActivity().getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
            downloadViewModel.getClass();
            downloadViewModel.fetchData(application);
        }
        super.onResume();
    }

    @Override // app.screens.CollectionFragment
    public final void onDownloadFinished(boolean success, String errorPack) {
        // The stored count goes up by one. For example, a stored 1 becomes 2, which is even, so an
        // ad may show; a stored 2 becomes 3, which is odd, so none does.
        if (success) {
            this.hasDownloaded = true;
            AlertMessages.showDownloadFinishAlert(requireActivity());
            int downloadCount = PreferenceStore.getPreferences().getInt("DownloadPacksCount", 0);
            // apply() writes asynchronously, so the test below uses the local count rather than
            // re-reading the preference.
            PreferenceStore.getPreferences().edit().putInt("DownloadPacksCount", downloadCount + 1).apply();
            // Every second download shows an interstitial to users without a subscription.
            if ((downloadCount + 1) % 2 == 0 && !PreferenceStore.getPreferences().getBoolean("Subscription", false) && ((AdsViewModel) this.packViewModel.getValue()).interstitialAd != null) {
                // The ad is shown, and a new one is requested right away for the next eligible
                // download.
                InterstitialAd interstitialAd = ((AdsViewModel) this.packViewModel.getValue()).interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(requireActivity());
                }
                AdsViewModel adsViewModel = (AdsViewModel) this.packViewModel.getValue();
                Application application2 = requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application2, "requireActivity().application");
                adsViewModel.loadInterstitialAd(application2);
            }
            // The collections are reloaded after every successful download, whether or not an ad
            // was shown.
            StoreAllCollectionViewModel downloadViewModel = getDownloadViewModel();
            Application application = requireActivity().getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
            downloadViewModel.getClass();
            downloadViewModel.fetchData(application);
        } else {
            AlertMessages.showErrorAlert(requireActivity());
            // The failed pack's name is stored under the ErrorPack key before the worker is
            // queued.
            PreferenceStore.getPreferences().edit().putString("ErrorPack", errorPack).apply();
            // Queue a worker that removes the partially downloaded pack.
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DeleteErrorPackWorker.class).addTag("ErrorPack").build();
            WorkManager workManager = WorkManager.getInstance(requireContext());
            Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(requireContext())");
            // With ExistingWorkPolicy.KEEP, if unique work named ErrorPack is still pending or
            // running, this new request is dropped rather than queued twice.
            workManager.enqueueUniqueWork("ErrorPack", ExistingWorkPolicy.KEEP, request);
        }
    }

    @Override // app.screens.CollectionFragment
    public final void onDialogAction(DialogAction dialogAction) {
        // Every dialog action reloads the collections, whatever its value.
        StoreAllCollectionViewModel downloadViewModel = getDownloadViewModel();
        Application application = requireActivity().getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
        downloadViewModel.getClass();
        downloadViewModel.fetchData(application);
    }

    @Override // app.screens.CollectionFragment
    public final void onDeleted(DialogAction dialogAction) {
        // PreferenceStore.path is refreshed from the saved Path, or set to an empty string when
        // none is saved, before the list is reloaded.
        if (PreferenceStore.getPreferences().getString("Path", null) != null) {
            PreferenceStore.path = PreferenceStore.getPreferences().getString("Path", "");
        } else {
            PreferenceStore.path = "";
        }
        StoreAllCollectionViewModel downloadViewModel = getDownloadViewModel();
        Application application = requireActivity().getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
        downloadViewModel.getClass();
        downloadViewModel.fetchData(application);
    }
}
