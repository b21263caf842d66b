/*
 * Reacts to each LoadingCollectionModel update for one collection id by driving the download
 * screen's progress button. State ordinal 0 disables the button and shows the current progress.
 * Ordinal 1 or 2 re-enables it and reports success or failure to the fragment. Any other ordinal
 * leaves the screen unchanged.
 */
package app.screens;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.buttons.ProgressButtonView;
import com.ralvovel.walltime.fragments.DownloadCollectionFragment;

import app.model2.LoadingCollectionModel;
import app.model2.LoadingState;
import app.databinding.ScrollableFormBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadStateHandler extends Lambda implements Function1 {
    public final DownloadCollectionFragment fragment;
    public final String collectionId;

    public DownloadStateHandler(DownloadCollectionFragment downloadCollectionFragment, String str) {
        super(1);
        this.fragment = downloadCollectionFragment;
        this.collectionId = str;
    }

    @Override
    public final Object invoke(Object obj) {
        final LoadingCollectionModel it = (LoadingCollectionModel) obj;
        // Branches on the ordinal, so the order of the LoadingState constants decides which branch
        // runs; reordering them changes the mapping.
        final int i = LoadingState.ordinal(it.state);

        if (i != 0) {
            String str = this.collectionId;
            if (i == 1) {
                ScrollableFormBinding formBinding = this.fragment.getBinding();
                // The fragment's binding must still exist when an update arrives, otherwise
                // checkNotNull throws; updates have to stop before the view is destroyed.
                Intrinsics.checkNotNull(formBinding);
                formBinding.progressButton.setEnable(true);
                // Ordinal 1 reports true and ordinal 2 below reports false, both with the stored
                // collection id.
                this.fragment.onDownloadFinished(true, str);
            } else if (i == 2) {
                ScrollableFormBinding formBinding2 = this.fragment.getBinding();
                Intrinsics.checkNotNull(formBinding2);
                formBinding2.progressButton.setEnable(true);
                this.fragment.onDownloadFinished(false, str);
            }
        } else {
            ScrollableFormBinding formBinding3 = this.fragment.getBinding();
            Intrinsics.checkNotNull(formBinding3);
            ProgressButtonView progressButton = formBinding3.progressButton;
            // The button stays disabled across repeated ordinal 0 updates until a finishing state
            // re-enables it.
            progressButton.setEnable(false);
            DownloadCollectionFragment downloadCollectionFragment = this.fragment;
            // The same it.progress value is formatted into the label and set as the bar progress.
            // For example, progress 40 puts 40 into the button_progress_download text and fills
            // the bar to 40.
            String stringS = downloadCollectionFragment.getString(R.string.button_progress_download, new Object[]{it.progress});
            Intrinsics.checkNotNullExpressionValue(stringS, "getString(\n             \u2026                        )");
            progressButton.setText(stringS);
            progressButton.setProgress(it.progress);
        }
        return Unit.INSTANCE;
    }
}
