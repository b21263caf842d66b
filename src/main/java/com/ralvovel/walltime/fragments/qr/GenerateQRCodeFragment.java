/*
 * Shows a QR code for a local wallpaper folder, creating and uploading the shared files the first
 * time. onViewCreated parses the saved entries from the "QRCodes" preference and looks for one
 * whose localPath equals the folder path in the navigation arguments. A match is displayed at once
 * through showQRCode. Otherwise the folder's files are zipped, the zip is turned into a .wall
 * file, and that file plus one image as a preview are uploaded to Firebase Storage. The two
 * UploadTask fields are shared with the lifecycle methods, which pause, resume and cancel them
 * along with the fragment, and onActionConfirmed deletes the remote files of the saved entry.
 */
package com.ralvovel.walltime.fragments.qr;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavArgsLazy;
import androidx.viewbinding.ViewBindings;

import app.databinding.AnimatedHeaderBinding;
import app.listeners.ActionDialogOptionClickListener;
import app.listeners.FailureHandler;
import app.listeners.GenerateQrFailureHandler;
import app.listeners.QrTaskCallback;
import app.listeners.ShareQrClickListener;
import app.model2.LocalWallpaper;
import app.model2.WallpaperListType;
import app.qr.GenerateQrBackCallback;
import app.qr.GenerateQrFailureCallback;
import app.qr.GenerateQRCodeFragmentArgs;
import app.qr.GenerateQrNoopCallback;
import app.qr.GenerateQrPreviewCallback;
import app.qr.QrBackgroundComposer;
import app.qr.QrCodeBitmap;
import app.qr.QrImageSaveTask;
import app.ui.AlertMessages;
import app.ui.CollectionStore;
import app.ui.PreferenceStore;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.AnimationView;
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonView;
import com.ralvovel.walltime.components.buttons.ImageButtonView;
import com.ralvovel.walltime.dialogs.ActionQRDialogFragment;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.UploadTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import listeners.ActionListener;

/**
 * Implements ActionListener so that cancelQRDialog, which is built with this fragment, can report
 * confirm and dismiss back here.
 */
public final class GenerateQRCodeFragment extends Fragment implements ActionListener {

    public static final int $stable;

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only valid while the view exists;
     * onViewCreated and showQRCode dereference it directly.
     */
    public AnimatedHeaderBinding binding;

    /**
     * Arguments are parsed lazily on the first getArgs call, and the provider throws
     * IllegalStateException if the fragment has no Bundle.
     */
    public final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(GenerateQRCodeFragmentArgs.class), new GenerateArgumentsProvider(this));
    /**
     * Entries parsed from the "QRCodes" preference in onViewCreated; it is an empty list when the
     * preference is absent.
     */
    public List<LocalWallpaper> qrCodes;

    /**
     * The first entry of qrCodes whose localPath equals the argument model's path, or null. When
     * it is set, the stored code is shown instead of uploading again, and onActionConfirmed
     * requires it to be non-null.
     */
    public LocalWallpaper savedQrCode;
    /**
     * Kept so that onPause, onResume and onDestroyView can pause, resume or cancel the preview
     * image upload.
     */
    public UploadTask previewUploadTask;
    /**
     * Names the <qrCodeId>.png file in the shared folder that onDestroyView removes; onViewCreated
     * sets it from a saved entry's subtitle.
     */
    public String qrCodeId;
    /**
     * Created in onViewCreated with this fragment as its listener; both action callbacks throw if
     * it was never assigned.
     */
    public ActionQRDialogFragment cancelQRDialog;
    public String wallpaperName;
    /**
     * Upload of the generated .wall file, handled by the same lifecycle methods as
     * previewUploadTask.
     */
    public UploadTask wallUploadTask;

    static {
        $stable = 0;
    }

    @Override
    public final void onDestroyView() {
        // Removes the PNG kept for the current code from the app-private shared folder when the
        // view goes away; canRead serves as the existence check.
        File sharedDir = new File(requireActivity().getFilesDir(), "shared");
        File lastQRCode = new File(sharedDir, this.qrCodeId + ".png");
        if (lastQRCode.canRead()) lastQRCode.delete();

        StorageTask wallTask = wallUploadTask;
        // Only unfinished uploads are cancelled; a task that has already completed is left as it
        // is.
        if (wallTask != null && !wallTask.isComplete()) wallUploadTask.cancel();

        StorageTask previewTask = previewUploadTask;
        if (previewTask != null && !previewTask.isComplete()) previewUploadTask.cancel();
        // Dropping the binding releases the view hierarchy; any code that reads binding after this
        // point gets null.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // pause the uploads when their state allows it
        StorageTask wallTask = wallUploadTask;
        if (wallTask != null && wallTask.isInProgress()) wallUploadTask.pause();

        StorageTask previewTask = previewUploadTask;
        if (previewTask != null && previewTask.isInProgress()) previewUploadTask.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // resume the uploads when their state allows it
        StorageTask wallTask = wallUploadTask;
        if (wallTask != null && wallTask.isPaused()) wallUploadTask.resume();

        StorageTask previewTask = previewUploadTask;
        if (previewTask != null && previewTask.isPaused()) previewUploadTask.resume();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Each required child is looked up in turn, and id always holds the one being checked, so
        // the exception below names the first missing view.
        View view = inflater.inflate(R.layout.share_qr_layout, container, false);
        int id = R.id.action;
        ButtonView actionButton = (ButtonView) ViewBindings.findChildViewById(view, R.id.action);
        if (actionButton != null) {
            id = R.id.actionBlock;
            LinearLayout actionBlock = (LinearLayout) ViewBindings.findChildViewById(view, R.id.actionBlock);
            if (actionBlock != null) {
                id = R.id.animation;
                AnimationView animation = (AnimationView) ViewBindings.findChildViewById(view, R.id.animation);
                if (animation != null) {
                    id = R.id.divider;
                    View divider = ViewBindings.findChildViewById(view, R.id.divider);
                    if (divider != null) {
                        id = R.id.factBlock;
                        LinearLayout factBlock = (LinearLayout) ViewBindings.findChildViewById(view, R.id.factBlock);
                        if (factBlock != null) {
                            id = R.id.header;
                            // The header must exist even though the binding does not keep it.
                            LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(view, R.id.header);
                            if (header != null) {
                                id = R.id.loadingBlock;
                                LinearLayout loadingBlock = (LinearLayout) ViewBindings.findChildViewById(view, R.id.loadingBlock);
                                if (loadingBlock != null) {
                                    id = R.id.name;
                                    TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                                    if (name != null) {
                                        id = R.id.qrCode;
                                        ImageView qrCode = (ImageView) ViewBindings.findChildViewById(view, R.id.qrCode);
                                        if (qrCode != null) {
                                            id = R.id.share;
                                            ImageButtonView shareButton = (ImageButtonView) ViewBindings.findChildViewById(view, R.id.share);
                                            if (shareButton != null) {
                                                RelativeLayout root = (RelativeLayout) view;
                                                this.binding = new AnimatedHeaderBinding(root, actionButton, actionBlock, animation, divider, factBlock, loadingBlock, name, qrCode, shareButton);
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
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        List allLists;
        // The preference holds a JSON array of LocalWallpaper, and WallpaperListType supplies the
        // generic list type that Gson needs.
        String jsonList = PreferenceStore.getPreferences().getString("QRCodes", null);
        allLists = new ArrayList();
        if (jsonList != null) {
            TypeToken collectionType = new WallpaperListType();
            Gson gsonParser = new Gson();
            Type listType = collectionType.getType();
            Object parsedList = gsonParser.fromJson(jsonList, TypeToken.get(listType));
            Intrinsics.checkNotNullExpressionValue(parsedList, "Gson().fromJson(list, type)");
            allLists = (List) parsedList;
        }
        this.qrCodes = allLists;

        // The preference is read a second time; savedQrCode is only assigned when the preference
        // exists, and otherwise keeps its earlier value.
        String preferenceString = PreferenceStore.getPreferences().getString("QRCodes", null);
        if (preferenceString != null) {
            LocalWallpaper matchingWallpaper = null;
            List<LocalWallpaper> wallpapers = qrCodes;

            if (wallpapers != null) {
                Iterator<LocalWallpaper> iterator = wallpapers.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        LocalWallpaper localWallpaper = iterator.next();
                        // Entries are matched by folder path, and the loop stops at the first
                        // match, so any later duplicates are ignored.
                        if (Intrinsics.areEqual(localWallpaper.localPath, getArgs().model.getPath())) {
                            matchingWallpaper = (LocalWallpaper) localWallpaper;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            this.savedQrCode = matchingWallpaper;
        }

        AnimatedHeaderBinding headerBinding = this.binding;
        // Throws if onCreateView did not set the binding.
        Intrinsics.checkNotNull(headerBinding);
        String templateName = getArgs().model.getText();
        headerBinding.name.setText(templateName);
        this.binding.animation.setAnimation(R.raw.scan_qr);
        cancelQRDialog = new ActionQRDialogFragment(this);

        List<LocalWallpaper> wallpapersList = qrCodes;
        Intrinsics.checkNotNull(wallpapersList);
        // A saved entry supplies its subtitle as both the QR content and qrCodeId; otherwise the
        // folder is packaged and uploaded. With an empty list no entry can match, so the else path
        // runs.
        if (!wallpapersList.isEmpty() && savedQrCode != null) {
            LocalWallpaper selectedWallpaper = savedQrCode;
            Intrinsics.checkNotNull(selectedWallpaper);
            String shareLink = selectedWallpaper.subtitle;
            showQRCode(shareLink);

            LocalWallpaper selectedWallpaper2 = savedQrCode;
            Intrinsics.checkNotNull(selectedWallpaper2);
            String shareLinkAlt = selectedWallpaper2.subtitle;
            qrCodeId = shareLinkAlt;

            LocalWallpaper selectedWallpaper3 = savedQrCode;
            Intrinsics.checkNotNull(selectedWallpaper3);
            String selectedName = selectedWallpaper3.name;
            wallpaperName = selectedName;

        } else {
            // The loading block and scan animation stay visible until showQRCode swaps them out.
            this.binding.loadingBlock.setVisibility(View.VISIBLE);
            this.binding.animation.setVisibility(View.VISIBLE);
            File filesDir = requireActivity().getFilesDir();
            File sharedDir = new File(filesDir, "shared");
            // If the shared folder is missing and cannot be created, only an error alert is shown
            // and nothing is generated.
            if (!sharedDir.canRead() && !sharedDir.mkdirs()) {
                AlertMessages.showErrorAlert(requireActivity());
            } else {
                wallpaperName = getArgs().model.getText();
                String currentName = getArgs().model.getText();
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                Locale locale = Locale.getDefault();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
                String formattedDate = dateFormat.format(calendar.getTime());
                Intrinsics.checkNotNullExpressionValue(formattedDate, "sdfDate.format(cal.time)");
                // The base name is the template text, an underscore and the current time as
                // yyyy-MM-dd HH:mm:ss in the default locale. For example, a template "Forest"
                // gives "Forest_" plus that time, and ".zip", ".wall" and ".png" are appended to
                // it for the local and remote files.
                String baseName = currentName + "_" + formattedDate;

                String folderPath = getArgs().model.getPath();
                File wallpaperFolder = new File(folderPath);
                File[] imageFiles = wallpaperFolder.listFiles();
                // listFiles returns null when the path is not a readable directory, and this check
                // then throws NullPointerException.
                Intrinsics.checkNotNull(imageFiles);
                // Every entry of the folder goes into the archive and can become the preview
                // image.
                List imageList = ArraysKt.toList(imageFiles);
                File externalZipDir = requireActivity().getFilesDir();
                File zipOutputDir = new File(externalZipDir, "shared");
                if (!zipOutputDir.canRead()) {
                    zipOutputDir.mkdirs();
                }
                String zipFileName = baseName + ".zip";
                File zipFile = new File(zipOutputDir, zipFileName);
                try {
                    ZipOutputStream zipos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)));
                    try {
                        // Each file is copied in chunks of 2048 bytes; read returns -1 at end of
                        // stream, which ends that file's entry.
                        byte[] bytes = new byte[2048];
                        for (Iterator iterator = imageList.iterator(); iterator.hasNext(); ) {
                            File imageFile = (File) iterator.next();
                            FileInputStream fis = new FileInputStream(imageFile);
                            BufferedInputStream bis = new BufferedInputStream(fis, 2048);
                            String filePath = imageFile.getAbsolutePath();
                            try {
                                Intrinsics.checkNotNullExpressionValue(filePath, "filePath");
                                // The entry name is the path after the last "/", the file name,
                                // so the archive holds the images without folders.
                                String mypath = filePath.substring(filePath.lastIndexOf("/") + 1);
                                Intrinsics.checkNotNullExpressionValue(mypath, "this as java.lang.String).substring(startIndex)");
                                ZipEntry entry = new ZipEntry(mypath);
                                zipos.putNextEntry(entry);
                                int count2;
                                while ((count2 = bis.read(bytes, 0, 2048)) != -1) {
                                    zipos.write(bytes, 0, count2);
                                }
                            } finally {
                                // Each input stream is closed even if writing its entry fails.
                                bis.close();
                            }
                        }
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable e) {
                        // close the archive, keeping the original failure
                        CloseableKt.closeFinally(zipos, e);
                        throw e;
                    }
                    // On the normal path, closing the stream finishes the archive by writing the
                    // zip's central directory.
                    CloseableKt.closeFinally(zipos, null);
                } catch (IOException e) {
                    // An I/O failure deletes the partial zip and continues; unless a readable
                    // .wall file results below, the upload is skipped and the error alert is
                    // shown.
                    e.printStackTrace();
                    zipFile.delete();
                }
                File zipDirPath = requireActivity().getFilesDir();
                File outputDir = new File(zipDirPath, "shared");
                if (!outputDir.canRead()) {
                    outputDir.mkdirs();
                }
                String outputFileName = baseName + ".wall";
                File outputFile = new File(outputDir, outputFileName);
                try {
                    // Produces the .wall file from the zip; any exception is only printed, and the
                    // canRead check below chooses between uploading and the error alert.
                    CollectionStore.processFile(zipFile, outputFile, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The zip is only an intermediate step and is deleted whether or not the
                // conversion succeeded.
                if (zipFile.canRead()) zipFile.delete();

                if (outputFile.canRead()) {
                    // The remote name is shared/<baseName>.wall. onActionConfirmed deletes the
                    // same path built from a saved entry's subtitle, and LoadingQRCodeFragment
                    // reads its metadata using the scanned data.
                    StorageReference wallRef = FirebaseStorage.getInstance().getReference().child("shared").child(baseName + ".wall");
                    wallUploadTask = wallRef.putFile(Uri.fromFile(outputFile));
                    wallUploadTask.addOnCompleteListener(new QrTaskCallback(wallRef, this, baseName, outputFile, 1));
                    final FailureHandler failureHandler = new FailureHandler(1, this);
                    wallUploadTask.addOnFailureListener(failureHandler);

                    StorageReference previewRef = FirebaseStorage.getInstance().getReference().child("preview").child(baseName + ".png");
                    // The preview is the middle file by integer division: 5 files give index 2,
                    // the third, and 4 files also give index 2. An empty folder makes get(0) throw
                    // IndexOutOfBoundsException.
                    File previewFile = (File) imageList.get(imageList.size() / 2);
                    previewUploadTask = previewRef.putFile(Uri.fromFile(previewFile));
                    previewUploadTask.addOnCompleteListener(new GenerateQrNoopCallback());
                    final GenerateQrFailureHandler previewFailureHandler = new GenerateQrFailureHandler(1, this);
                    previewUploadTask.addOnFailureListener(previewFailureHandler);

                } else {
                    // Reached when the conversion left no readable .wall file; the loading UI
                    // stays on screen.
                    AlertMessages.showErrorAlert(requireActivity());
                }
            }
        }

        ComponentActivity activity = requireActivity();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        GenerateQrBackCallback callback = new GenerateQrBackCallback(this);
        // Registered against the view lifecycle, so the callback is removed when the view is
        // destroyed.
        activity.getOnBackPressedDispatcher().addCallback(viewLifecycleOwner, callback);

        ActionDialogOptionClickListener listener = new ActionDialogOptionClickListener(2, this);
        binding.action.setOnClickListener(listener);

        ShareQrClickListener listener2 = new ShareQrClickListener(2, this);
        binding.share.setOnClickListener(listener2);
    }

    /**
     * Replaces the loading state with the code for shareLink and, after a delay, hands a second
     * rendering to the background composer and the save task. It must run while binding is set,
     * because every view access goes through it.
     */
    public final void showQRCode(final String shareLink) {

        // Scale the QR Code for density
        QrCodeBitmap builder = new QrCodeBitmap((
                (int) requireContext().getResources()
                .getDimension(R.dimen.QR_Code)
        ), shareLink);
        builder.darkColor = 0;
        builder.lightColor = -1;

        // The loading block is hidden and the result blocks are revealed before the bitmap is
        // drawn.
        binding.loadingBlock.setVisibility(View.GONE);
        binding.divider.setVisibility(View.VISIBLE);
        binding.factBlock.setVisibility(View.VISIBLE);
        binding.actionBlock.setVisibility(View.VISIBLE);

        // stop the scan animation before hiding it
        LottieAnimationView animationView = binding.animation;
        animationView.cancelAnimation();
        binding.animation.setVisibility(View.GONE);
        binding.qrCode.setVisibility(View.VISIBLE);

        binding.qrCode.setImageBitmap(builder.toBitmap());

        // After 500 ms on the main looper, a fresh bitmap from toBitmap goes to
        // QrBackgroundComposer. Observable.create without a scheduler runs the emitter on the
        // subscribing thread, here the main thread, and QrImageSaveTask receives the result
        // together with shareLink.
        new Handler(requireActivity().getMainLooper()).postDelayed(() -> Observable.create(new QrBackgroundComposer(this, builder.toBitmap())).subscribe(new QrImageSaveTask(this, shareLink)), 500L);
    }

    @Override
    public final void onActionConfirmed() {
        Task<Void> getWallResult;
        // Shows the dialog's progress and then deletes shared/<subtitle>.wall; the preview
        // reference is handed to the completion callback rather than deleted here. savedQrCode
        // must be non-null, or checkNotNull throws.
        ActionQRDialogFragment actionQRDialogFragment = cancelQRDialog;
        if (actionQRDialogFragment != null) {
            actionQRDialogFragment.showProgress();
            StorageReference folderRef = FirebaseStorage.getInstance().getReference().child("shared");

            LocalWallpaper wallpaper = (LocalWallpaper) savedQrCode;
            Intrinsics.checkNotNull(wallpaper);
            StorageReference zipRef = folderRef.child(wallpaper.subtitle + ".wall");

            StorageReference previewFolderRef = FirebaseStorage.getInstance().getReference().child("preview");
            LocalWallpaper localWallpaper = savedQrCode;
            Intrinsics.checkNotNull(localWallpaper);
            StorageReference previewRef = previewFolderRef.child(localWallpaper.subtitle + ".png");
            getWallResult = zipRef.delete();
            getWallResult.addOnCompleteListener(new GenerateQrPreviewCallback(previewRef, this));
            getWallResult.addOnFailureListener(new GenerateQrFailureCallback(this));

        } else {
            // Raises the uninitialized property error when onViewCreated never assigned the
            // dialog; the call always throws, so the following throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("cancelQRDialog");
            throw null;
        }
    }

    @Override
    public final void onActionDismissed() {
        // Dismissing only closes the dialog, and nothing is deleted.
        BottomSheetDialogFragment dialog = cancelQRDialog;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cancelQRDialog");
            throw null;
        }
    }

    /**
     * Casts the lazily parsed navigation arguments; the first call reads the fragment's Bundle.
     */
    public final GenerateQRCodeFragmentArgs getArgs() {
        return (GenerateQRCodeFragmentArgs) args.getValue();
    }
}
