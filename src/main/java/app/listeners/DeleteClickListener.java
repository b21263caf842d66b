/*
 * Routes a click by id to one of four actions: open the link in telegram_url from the feedback
 * dialog, download the shown collection, go to the privacy page, or open the store page from the
 * about screen. target is cast to the screen type that id selects, so the two must be paired when
 * the listener is built. The download branch checks the network, gets the screen's view model,
 * subscribes a state handler and only then starts the request.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.entities.collections.CollectionEventEntity;
import com.ralvovel.walltime.dialogs.FeedbackDialogFragment;
import com.ralvovel.walltime.fragments.DownloadCollectionFragment;
import com.ralvovel.walltime.fragments.SubsFragment;
import com.ralvovel.walltime.fragments.settings.SettingAboutFragment;

import app.model2.LoadingCollectionModel;
import app.screens.CreationExtrasLambda;
import app.screens.DefaultFactoryLambda;
import app.screens.DownloadFragmentProvider;
import app.screens.DownloadStateHandler;
import app.screens.FunctionObserver;
import app.screens.ViewModelStoreLambda;
import app.screens.ViewModelStoreProvider;
import app.model2.LoadingState;
import app.ui.AlertMessages;
import app.util.NavigationHelper;
import app.viewmodels.DownloadCollectionViewModel;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

/**
 * Second click handler of the screens that ActionClickListener serves, selected by id: 0
 * FeedbackDialogFragment (Telegram), 1 DownloadCollectionFragment (download), 2 SubsFragment
 * (privacy page), 3 SettingAboutFragment (the app's store page).
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final int id;
    /**
     * Cast in onClick to the fragment type that id selects; a mismatched pair throws
     * ClassCastException on the click.
     */
    public final Object target;

    public DeleteClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any id other than 0, 1 or 2 falls to the about-screen branch.
        switch (this.id) {
            case 0: {
                FeedbackDialogFragment feedbackDialogFragment = (FeedbackDialogFragment) this.target;
                feedbackDialogFragment.dismiss();
                // Opens the telegram_url link in whatever app handles it; NEW_TASK starts that app
                // in its own task.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(feedbackDialogFragment.getString(R.string.telegram_url)));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                feedbackDialogFragment.startActivity(intent);
                return;
            }
            case 1: {
                // Starts the download of the shown collection (the download screen's branch).
                DownloadCollectionFragment downloadCollectionFragment = (DownloadCollectionFragment) this.target;
                startDownload(downloadCollectionFragment);
                return;
            }
            case 2: {
                SubsFragment subsFragment = (SubsFragment) this.target;
                NavigationHelper.findNavController(subsFragment).navigate(R.id.settingPrivacyFragment);
                return;
            }
            default: {
                SettingAboutFragment settingAboutFragment = (SettingAboutFragment) this.target;
                // google_play_url is formatted with the app's package name, so the link points at
                // this app's own listing.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(settingAboutFragment.getString(R.string.google_play_url, settingAboutFragment.requireContext().getPackageName())));
                settingAboutFragment.startActivity(intent);
                return;
            }
        }
    }

    /**
     * Downloads the collection of the download screen as the list screens do (CollectionFragment):
     * DownloadStateHandler shows the progress on the button and ends in onDownloadFinished.
     */
    private static void startDownload(DownloadCollectionFragment fragment) {
        ConnectivityManager connectivityManager = (ConnectivityManager) fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // No network, or one with neither Wi-Fi nor cellular transport (e.g. Ethernet only), shows
        // the no-internet alert and returns before any view model is touched.
        if (capabilities == null || !(capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {
            AlertMessages.showNoInternetAlert(fragment.requireActivity());
            return;
        }
        // The collection's text feeds both the state handler and the archive name below.
        CollectionEventEntity model = fragment.getViewModel().model;
        // Scoped to the download screen, like `by viewModels()`.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreProvider(new DownloadFragmentProvider(fragment)));
        // getValue creates the DownloadCollectionViewModel on first use and returns the same
        // instance from that store on later clicks.
        DownloadCollectionViewModel viewModel = (DownloadCollectionViewModel) FragmentViewModelLazyKt.createViewModelLazy(fragment,
                Reflection.getOrCreateKotlinClass(DownloadCollectionViewModel.class), new ViewModelStoreLambda(owner),
                new CreationExtrasLambda(owner), new DefaultFactoryLambda(fragment, owner)).getValue();
        viewModel.status.setValue(new LoadingCollectionModel(LoadingState.NONE, 0, null, 6));
        // Without this, each click would add one more DownloadStateHandler, and every state change
        // would be handled once per earlier click.
        viewModel.statusLiveData.removeObservers(fragment.getViewLifecycleOwner());
        // Bound to the view lifecycle, so updates stop when the screen's view is destroyed.
        viewModel.statusLiveData.observe(fragment.getViewLifecycleOwner(), new FunctionObserver(new DownloadStateHandler(fragment, model.getText())));
        AlertMessages.showDownloadStartAlert(fragment.requireActivity());
        // The archive is named like the preview: the name trimmed, lowercased and without spaces.
        String fileName = model.getText().trim().toLowerCase(Locale.ROOT).replace(" ", "") + ".zip";
        // Locale.ROOT keeps the lowercasing the same under every device locale; e.g. " Summer
        // Night " gives summernight.zip, which is formatted into collection_url.
        viewModel.downloadCollection(fragment.requireContext(), fragment.getString(R.string.collection_url, fileName), model.getText());
    }
}
