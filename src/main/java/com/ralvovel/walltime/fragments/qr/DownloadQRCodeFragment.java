/*
 * Shows a shared wallpaper pack described by navigation arguments, asks for confirmation, and
 * downloads the pack's .wall file from Firebase Storage into the app's personal_collection
 * directory. onCreateView builds the ProgressListBinding. onViewCreated fills in the name, size,
 * timing chip and preview image, and wires the buttons and back handling. Confirming in the
 * ActionQRDialogFragment calls startDownload, which creates the FileDownloadTask and keeps it in
 * downloadTask. onPause, onResume and onDestroyView then pause, resume or cancel that task, so the
 * binding and the task are state shared across these callbacks.
 */
package com.ralvovel.walltime.fragments.qr;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavArgsLazy;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonView;
import com.ralvovel.walltime.dialogs.ActionQRDialogFragment;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import io.reactivex.rxjava3.observers.DisposableObserver;

import app.databinding.ChipQualityPreviewBinding;
import app.databinding.ProgressListBinding;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import listeners.ActionListener;

import app.util.NavigationHelper;

import app.listeners.PromoQrClickListener;

import app.qr.DownloadErrorCallback;
import app.qr.DownloadQRCodeFragmentArgs;
import app.qr.DownloadResetCallback;
import app.qr.ResultConsumer;

import share.ShareClickListener;

import types.ButtonStyle;

import app.ui.AlertMessages;

import util.FileUtils;

public final class DownloadQRCodeFragment extends Fragment implements ActionListener {

    public static final int DEFAULT_STATE = 0;

    /**
     * Set in onCreateView and nulled in onDestroyView, so it is non-null only while the view
     * exists. startDownload and the progress listener use it without null checks.
     */
    public ProgressListBinding binding;
    public ActionQRDialogFragment actionQRDialog;
    /**
     * Null until startDownload runs. After that, the lifecycle callbacks use it to pause, resume
     * or cancel the transfer.
     */
    public FileDownloadTask downloadTask;
    /**
     * Builds DownloadQRCodeFragmentArgs lazily from the fragment's argument Bundle on first
     * getValue. Through FragmentArgumentsProvider, that access throws IllegalStateException if the
     * fragment has no arguments.
     */
    public final NavArgsLazy viewModel = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(DownloadQRCodeFragmentArgs.class), new FragmentArgumentsProvider(this));

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.share_qr_download, viewGroup, false);
        // i always holds the ID of the view being looked up next. When a lookup returns null, the
        // final throw can name exactly that missing view.
        int i = R.id.back;
        ButtonView backBtn = (ButtonView) ViewBindings.findChildViewById(view, R.id.back);
        if (backBtn != null) {
            i = R.id.cardView;
            if (((CardView) ViewBindings.findChildViewById(view, R.id.cardView)) != null) {
                i = R.id.download;
                ButtonView downloadBtn = (ButtonView) ViewBindings.findChildViewById(view, R.id.download);
                if (downloadBtn != null) {
                    i = R.id.downloadBlock;
                    LinearLayout downloadBlock = (LinearLayout) ViewBindings.findChildViewById(view, R.id.downloadBlock);
                    if (downloadBlock != null) {
                        i = R.id.header;
                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.header)) != null) {
                            i = R.id.headerContent;
                            ChipGroup headerContent = (ChipGroup) ViewBindings.findChildViewById(view, R.id.headerContent);
                            if (headerContent != null) {
                                i = R.id.image;
                                ImageView preview = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
                                if (preview != null) {
                                    i = R.id.name;
                                    TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                                    if (name != null) {
                                        i = R.id.nameCard;
                                        TextView nameCard = (TextView) ViewBindings.findChildViewById(view, R.id.nameCard);
                                        if (nameCard != null) {
                                            i = R.id.progress;
                                            TextView progress = (TextView) ViewBindings.findChildViewById(view, R.id.progress);
                                            if (progress != null) {
                                                i = R.id.progressBar;
                                                LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(view, R.id.progressBar);
                                                if (progressIndicator != null) {
                                                    i = R.id.questBlock;
                                                    LinearLayout questBlock = (LinearLayout) ViewBindings.findChildViewById(view, R.id.questBlock);
                                                    if (questBlock != null) {
                                                        i = R.id.state;
                                                        TextView state = (TextView) ViewBindings.findChildViewById(view, R.id.state);
                                                        if (state != null) {
                                                            i = R.id.weight;
                                                            TextView weight = (TextView) ViewBindings.findChildViewById(view, R.id.weight);
                                                            if (weight != null) {
                                                                i = R.id.weight2;
                                                                TextView weightSecond = (TextView) ViewBindings.findChildViewById(view, R.id.weight2);
                                                                if (weightSecond != null) {
                                                                    // The cast requires the layout's top element to be a
                                                                    // RelativeLayout; any other root type throws
                                                                    // ClassCastException here.
                                                                    RelativeLayout root = (RelativeLayout) view;
                                                                    binding = new ProgressListBinding(
                                                                            root,
                                                                            backBtn,
                                                                            downloadBtn,
                                                                            downloadBlock,
                                                                            headerContent,
                                                                            preview,
                                                                            name,
                                                                            nameCard,
                                                                            progress,
                                                                            progressIndicator,
                                                                            questBlock,
                                                                            state,
                                                                            weight,
                                                                            weightSecond
                                                                    );
                                                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                    return root;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null. For example, if every view up
        // to weight was found, i is the weight2 ID and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /*
    *
    *   Lifecycle callbacks
    *
    */

    @Override
    public void onDestroyView() {
        // Cancels a transfer that has not completed when the view goes away. The progress listener
        // reads binding, which is nulled right after.
        if (downloadTask != null && !downloadTask.isComplete()) {
            assert downloadTask != null;
            downloadTask.cancel();
        }
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Only a task that is actively in progress is paused; a finished, failed or already paused
        // task is left alone.
        if (downloadTask != null &&
                downloadTask.isInProgress()) {
            assert downloadTask != null;
            downloadTask.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumes only a task in the paused state, such as one paused by onPause above. A task
        // that is running or finished is not touched.
        if (downloadTask != null &&
                downloadTask.isPaused()) {
            assert downloadTask != null;
            downloadTask.resume();
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // The dialog gets its own listener rather than this fragment. Confirming dismisses the
        // dialog, removes an existing copy of the pack, then starts the download. Dismissing only
        // closes the dialog.
        actionQRDialog = new ActionQRDialogFragment(new ActionListener() {
            @Override
            public void onActionConfirmed() {
                // actionQRDialog is assigned as soon as the constructor returns, so this guard
                // fires only if the listener is called before that assignment.
                if (actionQRDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("actionQRDialog");
                    throw null;
                }
                actionQRDialog.dismiss();
                File filesDir;
                filesDir = requireActivity().getFilesDir();
                // Same directory that startDownload writes into, under the activity's internal
                // files directory.
                File personalCollectionDir = new File(filesDir, "personal_collection");
                File destFile = new File(personalCollectionDir, getDownloadArgs().name);
                // The file is deleted only if it is readable and its canonical path stays inside
                // personal_collection, so a name such as ../other cannot reach outside it. If the
                // delete throws IOException, the stack trace is printed and the download still
                // starts.
                if (destFile.canRead() && isInsideDir(personalCollectionDir, destFile)) try {
                    FileUtils.deleteFile(destFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                startDownload();
            }

            @Override
            public void onActionDismissed() {
                if (actionQRDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("actionQRDialog");
                    throw null;
                }
                actionQRDialog.dismiss();
            }
        });

        final String packName = getDownloadArgs().name;
        binding.name.setText(packName);
        binding.nameCard.setText(packName);

        // weight is a byte count. formatShortFileSize turns it into a short localized size string
        // in units such as kB or MB, and the same text goes into both size fields.
        final long weightCount = getDownloadArgs().weight;
        final String weightText = getString(
                R.string.weight_files_preview,
                Formatter.formatShortFileSize(requireContext(), weightCount)
        );
        binding.weight.setText(weightText);
        binding.weight2.setText(weightText);

        final String timingArg = getDownloadArgs().timing;
        final String timingText;
        ChipQualityPreviewBinding timingChip = ChipQualityPreviewBinding.inflate(getLayoutInflater(), binding.headerContent);
        timingChip.qualityIcon.setImageResource(R.drawable.ic_icon_slide);
        {
            // timing must be a decimal integer string; anything else makes parseInt throw
            // NumberFormatException and aborts onViewCreated. Values 8 and 6 select timing_ov, and
            // every other number selects timing_a. Either string is formatted with the original
            // text, so "8" yields timing_ov filled with 8.
            final int ts = Integer.parseInt(timingArg);
            if (ts == 8 || ts == 6)
                timingText = getString(R.string.timing_ov, timingArg);
            else
                timingText = getString(R.string.timing_a, timingArg);
        }
        timingChip.qualityText.setText(timingText);
        binding.headerContent.addView(timingChip.rootView);

        final String stateText = getString(R.string.qr_download_title);
        binding.state.setText(stateText);

        // The preview is read from preview/<data>.png in the default bucket, while startDownload
        // reads shared/<data>.wall. Both paths use the data argument as the key.
        final StorageReference previewRef = FirebaseStorage.getInstance()
                .getReference()
                .child("preview")
                .child(getDownloadArgs().data + ".png");

        // Glide loads the StorageReference as its model, center-crops the result and puts it into
        // binding.image.
        com.bumptech.glide.RequestBuilder glideRequestBuilder = (com.bumptech.glide.RequestBuilder) Glide.with(requireContext())
                .load(previewRef)
                .centerCrop();
        glideRequestBuilder.into(binding.image);

        binding.back.setOnClickListener(
                new ShareClickListener(2, this)
        );
        binding.download.setOnClickListener(
                new PromoQrClickListener(1, this)
        );

        // Each back press pops two back-stack entries, the same as onActionDismissed, so one press
        // leaves this screen and the entry beneath it.
        final class DownloadFragmentBackPressedCallback extends OnBackPressedCallback {
            public DownloadFragmentBackPressedCallback() {
                super(true);
            }

            @Override
            public void handleOnBackPressed() {
                NavigationHelper.findNavController(DownloadQRCodeFragment.this).popBackStack();
                NavigationHelper.findNavController(DownloadQRCodeFragment.this).popBackStack();
            }
        }

        ComponentActivity activity = requireActivity();
        OnBackPressedDispatcher backPressedDispatcher = activity.getOnBackPressedDispatcher();
        LifecycleOwner owner = getViewLifecycleOwner();

        // Tied to the view lifecycle owner, so the callback is removed when the view is destroyed
        // and registered again on the next onViewCreated.
        backPressedDispatcher.addCallback(owner, new DownloadFragmentBackPressedCallback());
    }

    /*
    *
    *   Interacting
    *
    */

    @Override
    public void onActionConfirmed() {
    }

    @Override
    public void onActionDismissed() {
        // Pops twice, matching the back-press callback, so dismissing also leaves both this screen
        // and the entry beneath it.
        NavigationHelper.findNavController(DownloadQRCodeFragment.this).popBackStack();

        NavigationHelper.findNavController(DownloadQRCodeFragment.this).popBackStack();
    }

    /*
    *
    *   Loading callbacks
    *
    */

    @SuppressLint("SetTextI18n")
    public final void startDownload() {
        // The remote file is keyed by the data argument, while the local copy below is named after
        // the name argument.
        final StorageReference downloadRef = FirebaseStorage.getInstance()
                .getReference()
                .child("shared")
                .child(getDownloadArgs().data + ".wall");

        final String stateText = getString(R.string.qr_download_title2);
        binding.state.setText(stateText);

        // While the download runs, the back button shows the cancel label in the red style. Its
        // click listener stays the one set in onViewCreated.
        final String buttonLabel = getString(R.string.button_qr_download_cancel);
        binding.back.setText(buttonLabel);
        binding.back.setType(ButtonStyle.RED);

        File filesDirPath;
        filesDirPath = requireActivity().getFilesDir();
        final File personalCollectionDir = new File(filesDirPath, "personal_collection");

        // canRead doubles as an existence check. mkdir creates just this one level, which is
        // enough because getFilesDir returns an existing directory.
        if (!personalCollectionDir.canRead()) personalCollectionDir.mkdir();

        // The file name is the name argument with .wall. If the resulting path escapes
        // personal_collection, the error alert is shown and the method returns before any view
        // switch or network call.
        final String packFileName = FileUtils.withExtension(getDownloadArgs().name, ".wall");
        final File destFile = new File(personalCollectionDir, packFileName);
        if (!isInsideDir(personalCollectionDir, destFile)) {
            AlertMessages.showDownloadPackErrorAlert(requireActivity());
            return;
        }

        // The question block is swapped for the progress block only after the destination passes
        // the inside-directory check.
        binding.questBlock.setVisibility(View.GONE);
        binding.downloadBlock.setVisibility(View.VISIBLE);

        final Uri packFileUri = Uri.fromFile(destFile);
        // The task starts as soon as it is created.
        final FileDownloadTask task = downloadRef.getFile(packFileUri);

        // Play Services Tasks also call listeners added after the task has finished, so attaching
        // them after getFile loses no events.
        task.addOnFailureListener(new DownloadErrorCallback(this, destFile));

        class DownloadFragmentProgressListener extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                FileDownloadTask.TaskSnapshot downloadProgress = (FileDownloadTask.TaskSnapshot) obj;
                Intrinsics.checkNotNullParameter(downloadProgress, "it");

                // Multiplying before dividing keeps precision, e.g. 512 of 2048 bytes gives 25. A
                // total of zero shows 0 percent.
                final long totalBytes = downloadProgress.getTotalByteCount();
                final int currentPercent = totalBytes == 0 ? 0 : (int)
                        (downloadProgress.getBytesTransferred() * 100 / totalBytes);
                binding.progressBar.setProgressCompat(currentPercent, true);
                binding.progress.setText(currentPercent + "%");

                return Unit.INSTANCE;
            }

            DownloadFragmentProgressListener() {
                super(1);
            }
        }

        // ResultConsumer passes each progress snapshot to the listener, which turns the byte
        // counts into a percentage for the bar and the label.
        task.addOnProgressListener(new ResultConsumer(new DownloadFragmentProgressListener()));
        // Completion, failure and cancellation each get their own callback. The failure and cancel
        // callbacks receive destFile, and completion also receives the directory.
        task.addOnCompleteListener(new app.qr.DownloadStartCallback(this, personalCollectionDir, destFile));
        task.addOnCanceledListener(new DownloadResetCallback(this, destFile));
        // Stored last so the lifecycle callbacks can pause, resume or cancel this transfer.
        // Calling startDownload again replaces the reference with the newer task.
        downloadTask = task;
    }

    /*
    *
    *   Getters
    *
    */

    public final DownloadQRCodeFragmentArgs getDownloadArgs() {
        // NavArgsLazy parses the Bundle once and returns the cached args while the arguments
        // Bundle stays the same object.
        return (DownloadQRCodeFragmentArgs) viewModel.getValue();
    }

    /**
     * Compares canonical paths, so .. segments and symbolic links are resolved first. Requiring
     * the separator after the base excludes both the directory itself and siblings such as
     * personal_collection2. For example, base /files/personal_collection with file
     * /files/personal_collection/a.wall gives true. Any IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            final String basePath = dir.getCanonicalPath();
            final String filePath = file.getCanonicalPath();
            return filePath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * DisposableObserver that takes numeric percentages in onNext, goes to the completion screen
     * in onComplete and shows the download error alert in onError.
     */
    public static final class DownloadStartCallback extends DisposableObserver<Object> {
        public final DownloadQRCodeFragment fragment;
        public final File personalCollectionDir;
        public final File destFile;

        public DownloadStartCallback(DownloadQRCodeFragment fragment, File personalCollectionDir, File destFile) {
            this.fragment = fragment;
            this.personalCollectionDir = personalCollectionDir;
            this.destFile = destFile;
        }

        @Override
        public final void onComplete() {
            // Each delete is attempted only when the path is readable. File.delete removes a
            // directory only if it is empty.
            if (personalCollectionDir.canRead()) {
                personalCollectionDir.delete();
            }
            if (destFile.canRead()) {
                destFile.delete();
            }
            // Navigates through the action from this screen to CompleteQRCodeFragment.
            NavigationHelper.findNavController(fragment)
                    .navigate(new ActionOnlyNavDirections(R.id.action_downloadQRCodeFragment_to_completeQRCodeFragment));
        }

        @Override
        public final void onNext(Object o) {
            // Accepts any Number and truncates it to int, so 42.9 shows as 42. binding is re-read
            // for each use, and checkNotNull throws if the view has already been destroyed.
            int percent = ((Number) o).intValue();
            ProgressListBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.progressBar.setProgressCompat(percent, true);
            ProgressListBinding binding2 = fragment.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.progress.setText(percent + "%");
        }

        @Override
        public final void onError(Throwable throwable) {
            Intrinsics.checkNotNullParameter(throwable, "e");
            AlertMessages.showDownloadPackErrorAlert(fragment.requireActivity());
        }
    }

    /**
     * Supplies the argument Bundle to NavArgsLazy, so getDownloadArgs fails with a message naming
     * this fragment when no arguments were set.
     */
    public static final class FragmentArgumentsProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public FragmentArgumentsProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            Bundle bundle = fragment.getArguments();
            if (bundle != null) {
                return bundle;
            } else {
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            }
        }
    }


}
