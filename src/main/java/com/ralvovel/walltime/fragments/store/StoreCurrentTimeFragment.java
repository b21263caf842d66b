/*
 * Shows the store's list of collections for the category chosen in a shared time filter, and
 * matches the header text and background to that category. observeCollections is the central step:
 * it watches the filter, and each category it emits makes a per-category view model fetch its
 * collections, whose list CollectionsLoadedCallback then places in the card list. That step runs
 * once the fragment is started, after a successful download, after a dialog action or a deletion,
 * and on resume after a successful download. Download outcomes also drive a counted interstitial
 * ad and, on failure, a background worker for the failed pack.
 */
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
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.adapters.CollectionAdapter;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.store2.FunctionObserver;
import app.store2.StoreFragmentProvider;
import app.store2.StoreExtrasProvider;
import app.store2.StoreOwnerProvider;
import app.store2.StoreViewModelStore;
import app.store2.ScrollAlphaListener;
import app.databinding.StoreListBinding;
import enums.DialogAction;
import app.listeners.ActionClearMemoryClickListener;
import app.filter.CollectionView;
import app.screens.CollectionFragment;
import app.store.FetchCollectionsByTimeCoroutine;
import app.store.StoreCollectionsByTimeViewModel;
import app.store.StoreTimeFilterViewModel;
import app.ui.AlertMessages;
import app.ui.PreferenceStore;
import app.util.NavigationHelper;
import app.viewmodels.AdsViewModel;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.Workers.DeleteErrorPackWorker;
import com.ralvovel.walltime.components.settings.SettingBackView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class StoreCurrentTimeFragment extends CollectionFragment {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView; every method that touches views reads it,
     * so they must run while the view exists.
     */
    public StoreListBinding binding;
    /**
     * Assigned by CollectionsLoadedCallback on each collections emission and dropped with the
     * view.
     */
    public CollectionAdapter adapter;
    /**
     * Set after a successful download so the next onResume reloads the collections.
     */
    public boolean pendingRefresh;
    /**
     * Created on first getValue from the activity's store, extras and factory, so this
     * AdsViewModel is the one the host activity holds.
     */
    public final Lazy viewModel =
            FragmentViewModelLazyKt.createViewModelLazy(
                    this,
                    Reflection.getOrCreateKotlinClass(AdsViewModel.class),
                    new FragmentViewModelStoreProvider(this),
                    new FragmentViewModelExtrasProvider(this),
                    new FragmentViewModelFactoryProvider(this)
            );


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // Inflated without attaching, as the fragment manager adds the returned root itself.
        View view = inflater.inflate(R.layout.store_list, container, false);
        // missingId always names the next view looked up, so a failed lookup reports that view;
        // with back present but backgroundHeader absent, the message names backgroundHeader.
        int missingId = R.id.back;
        SettingBackView back = (SettingBackView) ViewBindings.findChildViewById(view, R.id.back);
        if (back != null) {
            missingId = R.id.backgroundHeader;
            ImageView backgroundHeader = (ImageView) ViewBindings.findChildViewById(view, R.id.backgroundHeader);
            if (backgroundHeader != null) {
                missingId = R.id.cardList;
                RecyclerView cardList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.cardList);
                if (cardList != null) {
                    missingId = R.id.scrollView;
                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
                    if (scrollView != null) {
                        // The layout root must be a RelativeLayout, or this cast throws
                        // ClassCastException.
                        RelativeLayout root = (RelativeLayout) view;
                        this.binding = new StoreListBinding(root, back, backgroundHeader, cardList, scrollView);
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // The recycled pool is cleared while binding is still set; after these assignments any
        // later access to binding throws NullPointerException.
        binding.cardList.getRecycledViewPool().clear();
        adapter = null;

        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        // pendingRefresh is set only by a successful download, so ordinary resumes do not reload.
        if (pendingRefresh) {
            observeCollections();
        }
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // launchWhenStarted holds the body until the fragment reaches STARTED, which comes after
        // onViewCreated, so observeCollections first runs once binding is set.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        // Coroutine body that loads the collections from the lifecycle scope
        final class RefreshCollectionsTask extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invoke(Object value, Object completion) {
                // Builds a fresh task bound to the given continuation and runs it at once with a
                // Unit result.
                return ((RefreshCollectionsTask) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the coroutine resumed with a failure, before any observing starts.
                ResultKt.throwOnFailure(result);
                StoreCurrentTimeFragment.this.observeCollections();
                return Unit.INSTANCE;
            }

            public RefreshCollectionsTask(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // The scope argument is ignored; only the continuation is carried into the new
                // instance.
                return (Continuation<Unit>) (Continuation) new RefreshCollectionsTask((Continuation) completion);
            }
        }
        RefreshCollectionsTask refreshTask = new RefreshCollectionsTask(null);
        lifecycleScope.launchWhenStarted(refreshTask);
        binding.back.setOnClickListener(new ActionClearMemoryClickListener(2, this));
        ComponentActivity requireActivity = requireActivity();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Enabled from the start, this callback turns back presses into a pop of the navigation
        // back stack; tied to the view lifecycle owner, it is removed when the view is destroyed.
        OnBackPressedCallback c = new OnBackPressedCallback(true) {

            @Override
            public final void handleOnBackPressed() {
                NavigationHelper.findNavController(StoreCurrentTimeFragment.this).popBackStack();
            }
        };
        requireActivity.getOnBackPressedDispatcher().addCallback(viewLifecycleOwner, c);
    }

    @Override
    public final void onDownloadFinished(boolean success, String message) {
        if (success) {
            this.pendingRefresh = true;
            AlertMessages.showDownloadFinishAlert(requireActivity());
            // Counts successful downloads in preferences, starting from 0; a stored 3 becomes 4,
            // which is even, so this download may show an ad.
            int packsCount = PreferenceStore.getPreferences().getInt("DownloadPacksCount", 0) + 1;
            PreferenceStore.getPreferences().edit().putInt("DownloadPacksCount", packsCount).apply();
            // The ad shows on every second download only when the Subscription flag is false and
            // an interstitial is loaded; after showing, a new one is requested with the
            // application.
            if (packsCount % 2 == 0 && !PreferenceStore.getPreferences().getBoolean("Subscription", false)) {
                Lazy viewModel = this.viewModel;
                if (((AdsViewModel) viewModel.getValue()).interstitialAd != null) {
                    InterstitialAd ad = ((AdsViewModel) viewModel.getValue()).interstitialAd;
                    if (ad != null) {
                        ad.show(requireActivity());
                    }
                    AdsViewModel value = (AdsViewModel) viewModel.getValue();
                    Application application = requireActivity().getApplication();
                    value.loadInterstitialAd(application);
                }
            }
            // Reloads right away, and pendingRefresh also makes the next onResume reload again.
            observeCollections();
        } else {
            AlertMessages.showErrorAlert(requireActivity());
            // Stores the failure message under ErrorPack before queuing DeleteErrorPackWorker as
            // unique work of the same name.
            SharedPreferences.Editor editor = PreferenceStore.getPreferences().edit();
            editor.putString("ErrorPack", message).apply();
            OneTimeWorkRequest deleteErrorPackWork = new OneTimeWorkRequest.Builder(DeleteErrorPackWorker.class)
                    .addTag("ErrorPack")
                    .build();
            WorkManager instance = WorkManager.getInstance(requireContext());
            // With ExistingWorkPolicy.KEEP, a new request is dropped while an unfinished ErrorPack
            // job exists, so repeated failures do not stack workers.
            instance.enqueueUniqueWork("ErrorPack", ExistingWorkPolicy.KEEP, deleteErrorPackWork);
        }
    }

    /**
     * Gets the activity-scoped StoreTimeFilterViewModel and observes its filter with the view
     * lifecycle owner; each emitted category goes to CategoryObserver, which loads that category's
     * collections. It reads binding, so it must be called while the view exists.
     */
    public final void observeCollections() {
        // The lazy is read at once, and its providers take the activity's store, so this filter
        // view model is shared with anything else using that store.
        StoreTimeFilterViewModel filterViewModel =
                (StoreTimeFilterViewModel) FragmentViewModelLazyKt.createViewModelLazy(
                        this,
                        Reflection.getOrCreateKotlinClass(StoreTimeFilterViewModel.class),
                        new ViewModelStoreProvider(this),
                        new ViewModelExtrasProvider(this),
                        new ViewModelFactoryProvider(this)
                ).getValue();
        LiveData filterLiveData = filterViewModel.filter;

        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Shows the header of the selected category and loads its collections
        final class CategoryObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                CollectionView category = (CollectionView) obj;
                StoreCurrentTimeFragment fragment = StoreCurrentTimeFragment.this;
                StoreListBinding listBinding = fragment.binding;
                Resources resources = fragment.requireContext().getResources();
                // category.count is both the plural quantity and its format argument; a count of 6
                // yields the plural text for 6.
                int time = category.count;
                String quantityString = resources.getQuantityString(R.plurals.collection_header_back,
                        time, Integer.valueOf(time));
                listBinding.back.setText(quantityString);
                int hours = category.count;
                // Counts 1, 3, 4, 6 and 8 pick a header background; any other count leaves the
                // background as it was.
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
                // The factory carries this category, so the created
                // StoreCollectionsByTimeViewModel is built for it.
                CollectionsViewModelFactoryProducer factoryProducer =
                        new CollectionsViewModelFactoryProducer(fragment, category);
                StoreFragmentProvider ownerProducer = new StoreFragmentProvider(fragment);
                Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(ownerProducer));
                Lazy collectionsLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(StoreCollectionsByTimeViewModel.class),
                        new StoreViewModelStore(owner), new StoreExtrasProvider(owner), factoryProducer);
                StoreCollectionsByTimeViewModel collectionsViewModel = (StoreCollectionsByTimeViewModel) collectionsLazy.getValue();
                Application application = fragment.requireActivity().getApplication();
                // The fetch runs in the view model's own scope, so it is cancelled when that view
                // model is cleared, not when the view goes away.
                BuildersKt.launch(ViewModelKt.getViewModelScope(collectionsViewModel), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new FetchCollectionsByTimeCoroutine(application, collectionsViewModel, null));
                // Observed with the view lifecycle owner, so each emitted list rebuilds the
                // adapter only while the view is at least started, and the observer is removed
                // when the view is destroyed.
                LiveData collections = ((StoreCollectionsByTimeViewModel) collectionsLazy.getValue()).collections;
                LifecycleOwner collectionsOwner = fragment.getViewLifecycleOwner();
                CollectionsLoadedCallback loadedCallback = new CollectionsLoadedCallback(fragment);
                collections.observe(collectionsOwner, new FunctionObserver(loadedCallback));
                return Unit.INSTANCE;
            }

            public CategoryObserver() {
                super(1);
            }
        }
        CategoryObserver categoryObserver = new CategoryObserver();
        filterLiveData.observe(viewLifecycleOwner, new FunctionObserver(categoryObserver));
        binding.scrollView.setOnScrollChangeListener(new ScrollAlphaListener(this));
    }

    @Override
    public final void onDialogAction(DialogAction reason) {
        observeCollections();
    }

    @Override
    public final void onDeleted(DialogAction reason) {
        // Restores PreferenceStore.path from the saved Path preference, or sets it to an empty
        // string when none is saved, before the collections are reloaded.
        if (PreferenceStore.getPreferences().getString("Path", null) != null) {
            PreferenceStore.path = PreferenceStore.getPreferences().getString("Path", "");
        } else {
            PreferenceStore.path = "";
        }
        observeCollections();
    }
}
