/*
 * Builds the app's main screen, with two swipeable pack lists (recommended and personal), page
 * indicators, a retry dialog and buttons for settings and all packs. onViewCreated reads the saved
 * path, loads both lists, handles a pending full-screen ad and posts a power check and a startup
 * task. Pack results, update events and path changes all pick which lists to reload from an
 * UpdateType ordinal. Each successful download sets needsRefresh, so the next onResume rebuilds
 * the screen through the navigation controller. onDestroyView reports unfinished downloads as
 * failures and drops every view reference.
 */
package com.ralvovel.walltime.Fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.OneTimeWorkRequest;

import ads.FullScreenAd;

import callbacks.MainScreenBackCallback;
import callbacks.PackListObserver;
import callbacks.PackLoader;
import callbacks.PowerCheckTask;
import callbacks.StartupTask;

import common.AppSettings;
import common.PackResultListener;
import common.PathListener;
import common.RetryDialogListener;
import common.UpdateListener;

import com.ralvovel.walltime.Activity.Main;
import com.ralvovel.walltime.R;
import com.ralvovel.walltime.Workers.DeleteErrorPackWorker;
import com.rd.PageIndicatorView;

import dialogs.RetryDialog;

import events.UpdateType;

import feedback.ResultFeedback;

import ja.a_2;

import java.util.LinkedList;

import models.PackOperators;

import p1.j_2;

import ui.PackDownloader;
import ui.CompleteClickListener;
import ui.NavigationClickListener;

import viewmodels.RecommendedObserver;
import viewmodels.RecommendedViewModel;

public class MainScreenFragment extends Fragment implements PackResultListener, PathListener, UpdateListener, RetryDialogListener {

    public static final int DEFAULT_INDEX = 0;

    public RelativeLayout settings;
    public LinearLayout allPacks;
    /**
     * Taken from getContext() in onCreateView and set to null in onDestroyView, so it is only
     * valid between those two calls.
     */
    public Context context;
    public PageSelectionHaptics recommendationListener, personalListener;
    public RetryDialog packDialog;

    /**
     * Set by a successful pack result and read in onResume to decide whether the screen must be
     * rebuilt.
     */
    public boolean needsRefresh = false;

    public PackDownloader viewModel;
    public ViewPager2 recommendationPager, personalPager;
    public ProgressBar libraryProgress, packsProgress;
    public PageIndicatorView libraryIndicator, userPackIndicator;


    @NonNull
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        context = getContext();

        return inflater.inflate(R.layout.main_screen, container, false);
    }

    @Override
    public void onDestroyView() {
        UpdateType type = UpdateType.UPDATE_LIBRARY;
        if (viewModel != null) {
            a_2<Integer> mainScreenObserver = viewModel.updateObserver;
            // For each observer that exists and whose d() check returns false, the download is
            // reported as failed (no pack name, library update) before its o field is passed to
            // ba.a_2.d.
            if ((mainScreenObserver != null) && (!mainScreenObserver.d())) {
                onPackResult(false, null, type);
                ba.a_2.d(viewModel.updateObserver.o);
            }
            a_2<Integer> packDetailsObserver = viewModel.downloadObserver;
            if ((packDetailsObserver != null) && (!packDetailsObserver.d())) {
                onPackResult(false, null, type);
                ba.a_2.d(viewModel.downloadObserver.o);
            }
        }

        // The pagers are only assigned when preferences exist, so they are unregistered only when set.
        if (recommendationPager != null) {
            recommendationPager.unregisterOnPageChangeCallback(recommendationListener);
            personalPager.unregisterOnPageChangeCallback(personalListener);
        }

        // Every view, listener and dialog reference is cleared so the fragment holds nothing from
        // the destroyed view hierarchy.
        context = null;
        viewModel = null;
        recommendationPager = null;
        personalPager = null;
        recommendationListener = null;
        personalListener = null;
        libraryProgress = null;
        packsProgress = null;
        libraryIndicator = null;
        userPackIndicator = null;
        settings = null;
        allPacks = null;
        packDialog = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Pops this destination and navigates back to it, so the screen is built again with the
        // packs just downloaded.
        if (needsRefresh) {
            NavHostFragment.findNavController(this).popBackStack();
            NavHostFragment.findNavController(this).navigate(R.id.mainScreenFragment, null, null);
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {
        // With no preferences none of the views, listeners or the dialog are set, so the code
        // after this block only uses settings and allPacks when they are set.
        if (AppSettings.preferences == null) {
            AppSettings.path = "";
        } else {

            // The null check only tells whether "Path" is stored at all; if it is missing, path
            // becomes "".
            if (AppSettings.preferences.getString("Path", null) != null) {
                AppSettings.path = AppSettings.preferences.getString("Path", "");
            } else {
                AppSettings.path = "";
            }
            recommendationPager = view.findViewById(R.id.pager_recommendation);
            personalPager = view.findViewById(R.id.pager_personal);
            libraryProgress = view.findViewById(R.id.progress_library);
            libraryIndicator = view.findViewById(R.id.pageIndicatorLibrary);
            packsProgress = view.findViewById(R.id.progress_packs);
            userPackIndicator = view.findViewById(R.id.pageIndicatorUserPack);
            recommendationListener = new PageSelectionHaptics(context, libraryIndicator);
            personalListener = new PageSelectionHaptics(context, userPackIndicator);
            settings = view.findViewById(R.id.settings);
            allPacks = view.findViewById(R.id.all_packs);
            packDialog = new RetryDialog(context, this);

            // Personal packs are requested before recommended ones; each call registers its own
            // observer on the view lifecycle.
            loadPersonal();
            loadRecommended();

            // Schedule removal of a pack that failed earlier
            OneTimeWorkRequest.Builder errorPackRemover = new OneTimeWorkRequest.Builder(DeleteErrorPackWorker.class);
            errorPackRemover.addTag("ErrorPack");
            // The request for DeleteErrorPackWorker, tagged "ErrorPack", is handed over under the
            // unique name "ErrorPack" with the constant 2.
            j_2.d(context).b("ErrorPack", 2, errorPackRemover.build());

            Bundle arguments = getArguments();
            // The ad is shown only when the arguments ask for it and an ad has loaded. Clearing
            // the arguments keeps the same bundle from showing it again when the view is rebuilt,
            // and a new ad is loaded for next time.
            if ((arguments != null) && (arguments.getBoolean("Ads", false))) {
                FullScreenAd ad = Main.adsLoader.fullScreenAd;
                if (ad != null) {
                    ad.show((FragmentActivity) context);
                    arguments.clear();
                    Main.adsLoader.load(context);
                }
            }

            // Bound to the view's lifecycle owner, so the callback is removed when the view is
            // destroyed and not stacked on each rebuild.
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new MainScreenBackCallback(this, true));
        }

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Both handlers use the current thread's looper; the power check runs about 50 ms before
        // the startup task.
        new Handler().postDelayed(new PowerCheckTask(this, pm), 100L);

        new Handler().postDelayed(new StartupTask(this), 150L);

        if (settings != null) {
            settings.setOnClickListener(new CompleteClickListener(this));
            allPacks.setOnClickListener(new NavigationClickListener(this));
        }
    }


    @Override
    public void hideDialog() {
        // Dismisses the inner dialog directly, while onRetry goes through RetryDialog.close().
        packDialog.dialog.dismiss();
    }

    @Override
    public void onRetry() {
        // Only the recommended list is reloaded, because the retry dialog serves that request.
        loadRecommended();
        packDialog.close();
    }


    @Override
    public void onPackResult(final boolean success, final String packName, final UpdateType type) {
        if (success) {
            new ResultFeedback(context).success();
            needsRefresh = true;
            // The download count is kept in preferences across sessions; for example, a stored 3
            // becomes 4, which is even and so reaches the ad block.
            int count = AppSettings.preferences.getInt("DownloadPacksCount", 0) + 1;
            AppSettings.preferences.edit().putInt("DownloadPacksCount", count).apply();
            if (count % 2 == 0) {
                AppSettings.preferences.getBoolean("Subscription", false);
                // The ad after every second download is switched off
                if (false) {
                    FullScreenAd ad = Main.adsLoader.fullScreenAd;
                    if (ad != null) {
                        ad.show((FragmentActivity) context);
                        Main.adsLoader.load(context);
                    }
                }
            }
            // Ordinal 0 reloads personal packs, 1 reloads recommended packs, 2 reloads both, and
            // any other value reloads nothing.
            switch (type.ordinal()) {
                case 0:
                    loadPersonal();
                    break;
                case 1:
                    loadRecommended();
                    break;
                case 2:
                    loadPersonal();
                    loadRecommended();
                    break;
                default:
                    break;
            }

        } else {
            new ResultFeedback(context).error();
            // The failed pack's name is saved under "ErrorPack" (it can be null when called from
            // onDestroyView) before the same removal request as in onViewCreated is made.
            AppSettings.preferences.edit().putString("ErrorPack", packName).apply();

            OneTimeWorkRequest.Builder errorPackRemover = new OneTimeWorkRequest.Builder(DeleteErrorPackWorker.class);
            errorPackRemover.addTag("ErrorPack");
            j_2.d(context).b("ErrorPack", 2, errorPackRemover.build());
        }

    }

    public final void loadRecommended() {
        // The provider is scoped to this fragment, so the same view model survives view rebuilds.
        // The packs LiveData is replaced on every call, so the observer added below always watches
        // the newest one.
        RecommendedViewModel recommendedModel = new ViewModelProvider(this).get(RecommendedViewModel.class);
        recommendedModel.packs = new MutableLiveData<>();
        LinkedList list = new LinkedList<>();
        PackLoader loader = new PackLoader(context);
        // The PackLoader source passes through LoadStep and then ResultStep, and the result goes
        // to RecommendedObserver with a new empty list; it reaches the screen through
        // recommendedModel.packs.
        new fa.b_2<>(loader)
                .b(new PackOperators.LoadStep())
                .b(new PackOperators.ResultStep())
                .e(la.a_2.a)
                .a(w9.b_2.a())
                .c(new RecommendedObserver(recommendedModel, list));
        recommendedModel.packs.observe(getViewLifecycleOwner(), new PackListObserver(this));
    }

    public final void loadPersonal() {
        // Asks the packs view model for list type 1 and observes it with a PackLoader bound to
        // this fragment for the life of the view.
        new ViewModelProvider(this).get(viewmodels.PacksViewModel.class)
                .getPacks(context, 1)
                .observe(getViewLifecycleOwner(), new PackLoader(this));
    }

    @Override
    public void onUpdateEvent(final UpdateType type) {
        // Uses the same ordinal mapping as onPackResult: 0 personal, 1 recommended, 2 both.
        switch (type.ordinal()) {
            case 0:
                loadPersonal();
                break;
            case 1:
                loadRecommended();
                break;
            case 2:
                loadPersonal();
                loadRecommended();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPathChanged(final UpdateType type) {
        // The path is read again from preferences before reloading, so the lists use the new
        // location; a missing key gives "".
        if (AppSettings.preferences.getString("Path", null) != null) {
            AppSettings.path = AppSettings.preferences.getString("Path", "");
        } else {
            AppSettings.path = "";
        }
        switch (type.ordinal()) {
            case 0:
                loadPersonal();
                break;
            case 1:
                loadRecommended();
                break;
            case 2:
                loadPersonal();
                loadRecommended();
                break;
            default:
                break;
        }
    }

    /**
     * Page-change callback that gives a short vibration when a page is selected, if vibration is
     * enabled, and moves the matching page indicator.
     */
    public static class PageSelectionHaptics extends ViewPager2.OnPageChangeCallback {

        public final Context context;
        public final PageIndicatorView indicator;

        public PageSelectionHaptics(final Context context, final PageIndicatorView indicator) {
            this.context = context;
            this.indicator = indicator;
        }

        @Override
        public void onPageSelected(final int index) {
            if (AppSettings.vibration) {
                // API 26 and later use a 10 ms one-shot effect at default amplitude; older
                // versions use the plain 10 ms vibrate call.
                if (Build.VERSION.SDK_INT >= 26) {
                    ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(10);
                }
            }
            // The indicator follows the page even when vibration is off.
            indicator.setSelection(index);
        }
    }
}
