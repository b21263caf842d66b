/*
 * Dispatches one click to one of five screen actions chosen by the id fixed at construction,
 * casting the stored target to the type that action needs. Ids 0 and 2 hand off to an outside
 * activity (a mail composer, the billing flow), ids 1 and 3 pop the navigation back stack, and id
 * 4 packs a collection folder into a zip under the app's files directory and uploads it to
 * Firebase Storage, leaving the outcome to listeners that receive the fragment.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.UploadTask;
import com.ralvovel.walltime.R;
import com.ralvovel.walltime.dialogs.FeedbackDialogFragment;
import com.ralvovel.walltime.fragments.DownloadCollectionFragment;
import com.ralvovel.walltime.fragments.SubsFragment;
import com.ralvovel.walltime.fragments.settings.SettingAboutFragment;
import com.ralvovel.walltime.fragments.shareCollection.ShareCollectionFragment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.billing.BillingManager;
import app.databinding.FragmentShareCollectionBinding;
import app.util.NavigationHelper;
import sharecollection.ArchiveUploadListener;
import sharecollection.ShareCollectionViewModel;
import sharecollection.UploadResultListener;
import app.ui.AlertMessages;

import kotlin.Lazy;

// Click handlers for several screens, selected by id.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; it must match the runtime type of target, or the cast there
     * throws ClassCastException.
     */
    public final int id;
    /**
     * Cast per branch: 0 FeedbackDialogFragment, 1 DownloadCollectionFragment, 2 SubsFragment, 3
     * SettingAboutFragment, 4 ShareCollectionFragment.
     */
    public final Object target;

    public ActionClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        Object target = this.target;
        // Ids without a case fall out of the switch, and the click is ignored.
        switch (id) {
            case 0: {
                FeedbackDialogFragment feedbackDialogFragment = (FeedbackDialogFragment) target;
                // The dialog is dismissed before the send intent starts, so it is already gone
                // when the mail app takes over.
                feedbackDialogFragment.dismiss();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("plain/text");
                // The recipient comes from a string resource and is passed as a one-element array,
                // the form the EMAIL extra takes.
                intent.putExtra("android.intent.extra.EMAIL", new String[]{feedbackDialogFragment.requireContext().getString(R.string.ralvovel_gmail)});
                intent.setFlags(268435456);
                feedbackDialogFragment.startActivity(intent);
                return;
            }
            case 1: {
                DownloadCollectionFragment downloadCollectionFragment = (DownloadCollectionFragment) target;
                NavigationHelper.findNavController(downloadCollectionFragment).popBackStack();
                return;
            }
            case 2: {
                // Builds the purchase parameters for the subscription product and launches the billing flow.
                SubsFragment subsFragment = (SubsFragment) target;
                BillingManager billingManager = BillingManager.instance;
                String productId = subsFragment.getString(R.string.app_subs);
                HashMap productDetailsMap = billingManager.productDetailsMap;
                Context context = billingManager.context;
                // With no product details loaded (a null or empty map), the flow cannot be built,
                // so an error alert is shown on the manager's context; the cast means that context
                // must be a FragmentActivity.
                if (productDetailsMap == null || productDetailsMap.isEmpty()) {
                    AlertMessages.showErrorAlert((FragmentActivity) context);
                    return;
                }
                ProductDetails productDetails = (ProductDetails) billingManager.productDetailsMap.get(productId);
                // A non-empty map that lacks this product id fails here with NullPointerException
                // rather than showing the alert.
                Objects.requireNonNull(productDetails);
                // The token of the first subscription offer decides which offer is purchased.
                String offerToken = productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();
                ArrayList paramsList = new ArrayList();
                paramsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build());
                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(paramsList).build();
                // The outcome, the purchase or why it could not start, reaches the billing
                // client's purchases listener.
                billingManager.billingClient.launchBillingFlow((Activity) context, flowParams);
                return;
            }
            case 3: {
                SettingAboutFragment settingAboutFragment = (SettingAboutFragment) target;
                NavigationHelper.findNavController(settingAboutFragment).popBackStack();
                return;
            }
            case 4: {
                // Zips the collection files and uploads the archive for moderation.
                ShareCollectionFragment fragment = (ShareCollectionFragment) target;
                FragmentShareCollectionBinding binding = fragment.binding;
                Objects.requireNonNull(binding);
                // Hides the upload button and shows the progress bar before the work starts, so
                // the button cannot be clicked again while the archive is built.
                binding.uploadButton.setVisibility(8);
                FragmentShareCollectionBinding progressBinding = fragment.binding;
                Objects.requireNonNull(progressBinding);
                ((ProgressBar) progressBinding.progressBar).setVisibility(0);
                File moderationDir = new File(fragment.requireActivity().getFilesDir(), "moderation");
                // canRead is true for an existing readable directory; otherwise mkdirs tries to
                // create it, and if neither succeeds the branch drops to the error alert at the
                // end.
                if (moderationDir.canRead() || moderationDir.mkdirs()) {
                    Lazy viewModel = fragment.viewModel;
                    String collectionText = ((ShareCollectionViewModel) viewModel.getValue()).collection.getText();
                    String authorName = fragment.authorName;
                    // The timestamp is taken in UTC but formatted with the device's default
                    // locale.
                    Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(instance.getTime());
                    // For collection text "Cats" and author "author1" this gives "Cats_author1_"
                    // followed by the formatted time; the same name is used for the local zip and
                    // the storage object.
                    String archiveName = collectionText + "_" + authorName + "_" + format;
                    String path = ((ShareCollectionViewModel) viewModel.getValue()).collection.getPath();
                    File[] listFiles = new File(path).listFiles();
                    // listFiles returns null when the path is not a readable directory, so
                    // requireNonNull turns that case into a NullPointerException.
                    Objects.requireNonNull(listFiles);
                    List fileList = Arrays.asList(listFiles);
                    File filesDir = fragment.requireActivity().getFilesDir();
                    File file = new File(filesDir, "moderation");
                    if (!file.canRead()) {
                        file.mkdirs();
                    }
                    File zipFile = new File(file, archiveName + ".zip");
                    // Try-with-resources closes the zip stream, which writes the archive's central
                    // directory, before the canRead check below, so the upload only ever sees a
                    // finished archive.
                    try (ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)))) {
                        // A single 2048-byte buffer is reused for every entry.
                        byte[] buffer = new byte[2048];
                        Iterator fileIterator = fileList.iterator();
                        while (fileIterator.hasNext()) {
                            File entryFile = (File) fileIterator.next();
                            BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(entryFile), 2048);
                            String absolutePath = entryFile.getAbsolutePath();
                            try {
                                // Entries are named by the last path segment only, so the archive
                                // is flat: a file at .../Cats/a.jpg becomes entry a.jpg.
                                String entryName = absolutePath.substring(absolutePath.lastIndexOf("/") + 1);
                                zipOutputStream.putNextEntry(new ZipEntry(entryName));
                                // Copies the file in chunks of up to 2048 bytes until read returns
                                // -1 at end of stream; only the bytes actually read are written.
                                while (true) {
                                    int read = bufferedInputStream.read(buffer, 0, 2048);
                                    if (read == -1) {
                                        break;
                                    }
                                    zipOutputStream.write(buffer, 0, read);
                                }
                            } finally {
                                // Closes each input even when writing its entry throws.
                                bufferedInputStream.close();
                            }
                        }
                    } catch (IOException e) {
                        // A failed archive is deleted, so the canRead check below fails and the
                        // user sees the error alert instead of getting a partial upload.
                        e.printStackTrace();
                        zipFile.delete();
                    }
                    if (zipFile.canRead()) {
                        // The archive goes to moderation/<archiveName>.zip under the storage root,
                        // and the running task is kept on the fragment as pendingJob.
                        UploadTask uploadTask = FirebaseStorage.getInstance().getReference().child("moderation").child(archiveName + ".zip").putFile(Uri.fromFile(zipFile));
                        fragment.pendingJob = uploadTask;
                        // The success listener receives the local zip file as well as the
                        // fragment, while the failure listener gets only the fragment.
                        ArchiveUploadListener archiveUploadListener = new ArchiveUploadListener(fragment, zipFile);
                        uploadTask.addOnSuccessListener(archiveUploadListener);
                        UploadResultListener uploadResultListener = new UploadResultListener(fragment);
                        uploadTask.addOnFailureListener(uploadResultListener);
                        return;
                    }
                }
                // Reached when the moderation directory cannot be made or the zip was not written.
                AlertMessages.showErrorAlert(fragment.requireActivity());
                return;
            }
        }
    }
}
