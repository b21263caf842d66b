package com.ralvovel.walltime.fragments.store;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.y0;
import androidx.fragment.app.z0_2;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.c1_2;
import androidx.lifecycle.i1_2;
import androidx.lifecycle.v_2;
import androidx.recyclerview.widget.RecyclerView;

import adapters.CollectionAdapter;
import ads.AdController;
import callbacks.CategoryChangeObserver;
import callbacks.FragmentOwnerProducer;
import callbacks.OwnerExtrasProducer;
import callbacks.OwnerInitializer;
import callbacks.OwnerStoreProducer;
import callbacks.ScrollChangeListener;
import databinding.StoreListBinding;
import dialogs.DialogAction;
import app.listeners.ActionClearMemoryClickListener;
import models.TimeCategory;
import observers.FunctionObserver;
import screens.BaseFragment;
import storeviewmodels.StoreCollectionsLoader;
import storeviewmodels.StoreCollectionsViewModel;
import app.store.StoreTimeFilterViewModel;
import app.ui.AlertMessages;
import app.ui.PreferenceStore;
import viewmodels.StoreViewModel;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.Workers.DeleteErrorPackWorker;
import com.ralvovel.walltime.components.settings.SettingBackView;

import d3.m_2;
import d3.r_2;

import e3.j;

import ff.k_2;

import na.x0_2;

import of.l_2;
import of.p_2;

import p8.zc_2;

import pf.q;

import q8.gb_2;

import xf.y_2;

/**
 * Store screen listing wallpaper collections for the time category chosen in the shared filter
 * view model; reloads the list after a pack download or a storage path change.
 */
public final class StoreCurrentTimeFragment extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;
    public StoreListBinding binding;
    public CollectionAdapter adapter;
    /**
     * Set after a successful download so the list is rebuilt again when the fragment resumes.
     */
    public boolean pendingRefresh;
    /**
     * Lazily resolved from the activity's store, so this StoreViewModel is shared with other
     * fragments of the same activity and outlives this view.
     */
    public final c1_2 viewModel =
            z0_2.i(
                    this,
                    q.a(StoreViewModel.class),
                    new FragmentViewModelStoreProvider(this),
                    new FragmentViewModelExtrasProvider(this),
                    new FragmentViewModelFactoryProvider(this)
            );


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // Each required child is looked up in order, and missingId always names the first one not
        // found so the exception points at the broken layout entry.
        View view = inflater.inflate(R.layout.store_list, container, false);
        int missingId = R.id.back;
        SettingBackView back = (SettingBackView) cd.a_2.c(view, R.id.back);
        if (back != null) {
            missingId = R.id.backgroundHeader;
            ImageView backgroundHeader = (ImageView) cd.a_2.c(view, R.id.backgroundHeader);
            if (backgroundHeader != null) {
                missingId = R.id.cardList;
                RecyclerView cardList = (RecyclerView) cd.a_2.c(view, R.id.cardList);
                if (cardList != null) {
                    missingId = R.id.scrollView;
                    NestedScrollView scrollView = (NestedScrollView) cd.a_2.c(view, R.id.scrollView);
                    if (scrollView != null) {
                        RelativeLayout root = (RelativeLayout) view;
                        this.binding = new StoreListBinding(root, back, backgroundHeader, cardList, scrollView);
                        return root;
                    }
                }
            }
        }
        // Only reached when one of the four views is absent; inflating without them would leave
        // binding incomplete.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void R() {
        // Clears pooled card views before the binding is dropped so they do not keep references to
        // the destroyed view.
        binding.cardList.getRecycledViewPool().a();
        adapter = null;

        // Every later use of binding assumes a live view, so any callback arriving after this
        // point would fail on null.
        binding = null;
        V = true;
    }

    @Override
    public final void X() {
        // A download that finished while the fragment was away is shown here by reloading.
        if (pendingRefresh) {
            observeCollections();
        }
        V = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        LifecycleCoroutineScopeImpl lifecycleScope = x0_2.j(this);
        // Coroutine body that loads the collections from the lifecycle scope
        final class RefreshCollectionsTask extends jf.i_2 implements p_2 {
            @Override
            public final Object j(Object value, Object completion) {
                return ((RefreshCollectionsTask) (Object) d((y_2) value, (hf.d_2) completion)).l(k_2.a);
            }

            @Override
            public final Object l(Object result) {
                // Rethrows a failure carried in the result before the fragment is touched.
                i1_2.f(result);
                StoreCurrentTimeFragment.this.observeCollections();
                return k_2.a;
            }

            public RefreshCollectionsTask(hf.d_2<? super RefreshCollectionsTask> completion) {
                super(completion);
            }

            @Override
            public final hf.d_2<k_2> d(Object value, hf.d_2<?> completion) {
                return (hf.d_2<k_2>) (hf.d_2) new RefreshCollectionsTask((hf.d_2) completion);
            }
        }
        RefreshCollectionsTask refreshTask = new RefreshCollectionsTask(null);
        // Runs in the lifecycle scope, so the first load is dropped if the fragment is destroyed
        // before it starts.
        i1_2.e(lifecycleScope, null, new v_2(lifecycleScope, refreshTask, null), 3);
        binding.back.setOnClickListener(new ActionClearMemoryClickListener(2, this));
        ComponentActivity requireActivity = requireActivity();
        y0 viewLifecycleOwner = E();
        OnBackPressedCallback c = new OnBackPressedCallback(true) {

            @Override
            public final void a() {
                // Back navigates up through the navigation controller instead of finishing the
                // activity.
                zc_2.e(StoreCurrentTimeFragment.this).n();
            }
        };
        // Registered against the view lifecycle, so the callback is removed together with the
        // view.
        requireActivity.z.a(viewLifecycleOwner, c);
    }

    /**
     * On success the counter in preferences rises by one per finished download; on failure the
     * failing pack is recorded and its cleanup is queued.
     */
    @Override
    public final void onPackDownloadResult(boolean success, String message) {
        if (success) {
            this.pendingRefresh = true;
            AlertMessages.showDownloadFinishAlert(requireActivity());
            int packsCount = PreferenceStore.getPreferences().getInt("DownloadPacksCount", 0) + 1;
            PreferenceStore.getPreferences().edit().putInt("DownloadPacksCount", packsCount).apply();
            // With no subscription an ad is shown on every second download, e.g. counts 2, 4 and 6
            // but not 1 or 3.
            if (packsCount % 2 == 0 && !PreferenceStore.getPreferences().getBoolean("Subscription", false)) {
                c1_2 viewModel = this.viewModel;
                if (((StoreViewModel) viewModel.getValue()).ad != null) {
                    AdController ad = ((StoreViewModel) viewModel.getValue()).ad;
                    if (ad != null) {
                        ad.show(requireActivity());
                    }
                    // Loads the next ad once the current one has been shown.
                    StoreViewModel value = (StoreViewModel) viewModel.getValue();
                    Application application = requireActivity().getApplication();
                    value.loadAds(application);
                }
            }
            observeCollections();
        } else {
            AlertMessages.showErrorAlert(requireActivity());
            SharedPreferences.Editor editor = PreferenceStore.getPreferences().edit();
            // The worker reads back this key to know which pack to delete.
            editor.putString("ErrorPack", message).apply();
            m_2 deleteErrorPackWork = new m_2.a_2(DeleteErrorPackWorker.class)
                    .a("ErrorPack")
                    .b();
            r_2 instance = j.d(requireContext());
            // Unique work named ErrorPack, so repeated failures do not queue duplicate cleanup
            // jobs.
            instance.b("ErrorPack", 2, deleteErrorPackWork);
        }
    }

    /**
     * Each call adds new observers on the filter and collections; callers invoke it on every
     * refresh, so the category view model is looked up again each time.
     */
    public final void observeCollections() {
        // Taken from the activity's store, so the category chosen on another screen is the one
        // shown here.
        StoreTimeFilterViewModel filterViewModel =
                (StoreTimeFilterViewModel) z0_2.i(
                        this,
                        q.a(StoreTimeFilterViewModel.class),
                        new ViewModelStoreProvider(this),
                        new ViewModelExtrasProvider(this),
                        new ViewModelFactoryProvider(this)
                ).getValue();
        LiveData filterLiveData = filterViewModel.filter;

        y0 viewLifecycleOwner = E();
        // Shows the header of the selected category and loads its collections
        final class CategoryObserver extends pf.j implements l_2 {
            @Override
            public final Object g(Object obj) {
                TimeCategory category = (TimeCategory) obj;
                StoreCurrentTimeFragment fragment = StoreCurrentTimeFragment.this;
                StoreListBinding listBinding = fragment.binding;
                Resources resources = fragment.requireContext().getResources();
                // The plural form of the header text is chosen by the hour count, e.g. 1 takes the
                // singular form and 6 the plural form.
                int time = category.time;
                String quantityString = resources.getQuantityString(R.plurals.collection_header_back,
                        time, Integer.valueOf(time));
                listBinding.back.setText(quantityString);
                int hours = category.time;
                // Only 1, 3, 4, 6 and 8 have their own header image; any other value keeps the
                // previous background.
                if (hours == 1) {
                    fragment.binding.backgroundHeader.setBackgroundResource(R.drawable.new_collections_background);
                } else if (hours == 6) {
                    fragment.binding.backgroundHeader.setBackgroundResource(R.drawable.hour_six_background);
                } else if (hours == 8) {
                    fragment.binding.backgroundHeader.setBackgroundResource(R.drawable.hour_eight_background);
                } else if (hours == 3) {
                    fragment.binding.backgroundHeader.setBackgroundResource(R.drawable.hour_three_background);
                } else if (hours == 4) {
                    fragment.binding.backgroundHeader.setBackgroundResource(R.drawable.hour_four_background);
                }
                CollectionsViewModelFactoryProducer factoryProducer =
                        new CollectionsViewModelFactoryProducer(fragment, category);
                FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(fragment);
                // The owner is resolved lazily, and the collections view model is created with a
                // factory bound to this category.
                ff.d_2 owner = gb_2.h(new OwnerInitializer(ownerProducer));
                c1_2 collectionsLazy = z0_2.i(fragment, q.a(StoreCollectionsViewModel.class),
                        new OwnerStoreProducer(owner), new OwnerExtrasProducer(owner), factoryProducer);
                StoreCollectionsViewModel collectionsViewModel = (StoreCollectionsViewModel) collectionsLazy.getValue();
                Application application = fragment.requireActivity().getApplication();
                // Starts loading in the view model's own scope, so the load is not cancelled when
                // the fragment view goes away.
                i1_2.e(za.b_2.e(collectionsViewModel), null,
                        new StoreCollectionsLoader(application, collectionsViewModel, null), 3);
                LiveData collections = ((StoreCollectionsViewModel) collectionsLazy.getValue()).collections;
                y0 collectionsOwner = fragment.E();
                CollectionsLoadedCallback loadedCallback = new CollectionsLoadedCallback(fragment);
                // Observed with the view lifecycle, so results that arrive after the view is
                // destroyed are not delivered.
                collections.observe(collectionsOwner, new FunctionObserver(3, loadedCallback));
                return k_2.a;
            }

            public CategoryObserver() {
                super(1);
            }
        }
        CategoryObserver categoryObserver = new CategoryObserver();
        filterLiveData.observe(viewLifecycleOwner, new CategoryChangeObserver(categoryObserver));
        // Reattached on every reload; only the last listener set stays active.
        binding.scrollView.setOnScrollChangeListener(new ScrollChangeListener(this));
    }

    @Override
    public final void onRefreshRequested(DialogAction reason) {
        observeCollections();
    }

    @Override
    public final void onStoragePathChanged(DialogAction reason) {
        // A missing Path setting falls back to the empty string before the list reloads.
        if (PreferenceStore.getPreferences().getString("Path", null) != null) {
            PreferenceStore.path = PreferenceStore.getPreferences().getString("Path", "");
        } else {
            PreferenceStore.path = "";
        }
        observeCollections();
    }
}
