package app.listeners;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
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
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.billing.BillingManager;
import databinding.FragmentShareCollectionBinding;
import input.ClearTextController;
import navigation.NavigationHelper;
import sharecollection.ArchiveUploadListener;
import sharecollection.ShareCollectionViewModel;
import sharecollection.UploadResultListener;
import app.ui.AlertMessages;
import util.FileUtils;

// Click handlers for several screens, selected by id.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; the same listener class serves every screen, so each id must
     * be paired with the matching target type or the cast in that branch throws
     * ClassCastException.
     */
    public final int id;
    /**
     * Cast per branch: 0 FeedbackDialogFragment, 1 DownloadCollectionFragment, 2 SubsFragment, 3
     * SettingAboutFragment, 4 ShareCollectionFragment, any other id ClearTextController.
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
        switch (id) {
            case 0: {
                FeedbackDialogFragment feedbackDialogFragment = (FeedbackDialogFragment) target;
                feedbackDialogFragment.l0();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("plain/text");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{feedbackDialogFragment.g0().getString(R.string.ralvovel_gmail)});
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000), so the send chooser
                // starts in its own task.
                intent.setFlags(268435456);
                feedbackDialogFragment.k0(intent);
                return;
            }
            case 1: {
                DownloadCollectionFragment downloadCollectionFragment = (DownloadCollectionFragment) target;
                NavigationHelper.findNavController(downloadCollectionFragment).n();
                return;
            }
            case 2: {
                // Builds the purchase parameters for the subscription product and launches the billing flow.
                SubsFragment subsFragment = (SubsFragment) target;
                BillingManager billingManager = BillingManager.instance;
                String productId = subsFragment.C(R.string.app_subs);
                HashMap productDetailsMap = billingManager.productDetailsMap;
                Context context = billingManager.context;
                // With no product details loaded yet there is nothing to buy; an error alert is
                // shown instead of throwing further down.
                if (productDetailsMap == null || productDetailsMap.isEmpty()) {
                    AlertMessages.showErrorAlert((FragmentActivity) context);
                    return;
                }
                // A product id missing from the map fails here with NullPointerException rather
                // than launching a flow with no product.
                f4.f productDetails = (f4.f) billingManager.productDetailsMap.get(productId);
                Objects.requireNonNull(productDetails);
                // Starts with the first offer's token; taking index 0 throws if the product has no
                // offers.
                String offerToken = ((f4.f.c_2) productDetails.g.get(0)).a;
                ArrayList paramsList = new ArrayList();
                f4.d_2.a_2.a_3 paramsBuilder = new f4.d_2.a_2.a_3();
                paramsBuilder.b = offerToken;
                f4.f builderDetails = (f4.f) billingManager.productDetailsMap.get(productId);
                Objects.requireNonNull(builderDetails);
                paramsBuilder.a = builderDetails;
                // When a() is non-null its token replaces the first offer's token, so a() takes
                // priority.
                if (builderDetails.a() != null) {
                    builderDetails.a().getClass();
                    paramsBuilder.b = builderDetails.a().a;
                }
                if (paramsBuilder.a == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                if (paramsBuilder.b == null) {
                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
                }
                paramsList.add(new f4.d_2.a_2(paramsBuilder));
                // The checks below run over this copy; with one product they always pass, but they
                // keep the rules for several: at least one, none null, same type and package
                // unless "play_pass_subs".
                ArrayList allParams = new ArrayList(paramsList);
                boolean hasProducts = !allParams.isEmpty();
                if (!hasProducts) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                f4.d_2.a_2 firstParams = (f4.d_2.a_2) allParams.get(0);
                for (int index = 0; index < allParams.size(); index++) {
                    f4.d_2.a_2 params = (f4.d_2.a_2) allParams.get(index);
                    if (params == null) {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                    } else if (index != 0 && !params.a.d.equals(firstParams.a.d) && !params.a.d.equals("play_pass_subs")) {
                        throw new IllegalArgumentException("All products should have same ProductType.");
                    }
                }
                String packageName = firstParams.a.b.optString("packageName");
                Iterator paramsIterator = allParams.iterator();
                while (paramsIterator.hasNext()) {
                    f4.d_2.a_2 params = (f4.d_2.a_2) paramsIterator.next();
                    if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs") && !packageName.equals(params.a.b.optString("packageName"))) {
                        throw new IllegalArgumentException("All products must have the same package name.");
                    }
                }
                f4.d_2 flowParams = new f4.d_2();
                // Set only when the first product carries a non-empty packageName; a true value
                // counts as an extra parameter in the support check further down.
                flowParams.a = hasProducts && !((f4.d_2.a_2) allParams.get(0)).a.b.optString("packageName").isEmpty();
                flowParams.b = null;
                flowParams.c = null;
                // Old-purchase and external-transaction values are all null here, so this conflict
                // check never throws as written.
                boolean noOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null);
                boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                if (!noOldPurchase && hasExternalTransactionId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                f4.d_2.b_2 updateParams = new f4.d_2.b_2();
                updateParams.a = null;
                updateParams.b = 0;
                flowParams.d = updateParams;
                flowParams.f = new ArrayList();
                flowParams.g = false;
                // The product list is copied into flowParams.e; the launch code below reads
                // products from e and legacy SkuDetails from f, which is left empty.
                flowParams.e = r8.s_2.n(allParams);
                f4.b_2 billingClient = billingManager.billingClient;
                Activity activity = (Activity) context;
                boolean ready = billingClient.d();
                Handler handler = billingClient.d;
                f4.e_2 result = null;
                // A client that is not ready skips the launch entirely and reports result h
                // through the handler at the end.
                if (!ready) {
                    result = f4.r_2.h;
                } else {
                    ArrayList skuDetailsList = new ArrayList();
                    skuDetailsList.addAll(flowParams.f);
                    r8.s_2 productParamsList = flowParams.e;
                    Iterator skuIterator = skuDetailsList.iterator();
                    // Only the first entry of each list is used to pick the product id and type
                    // sent to the callable.
                    SkuDetails skuDetails = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                    Iterator productIterator = productParamsList.iterator();
                    f4.d_2.a_2 productParams = (f4.d_2.a_2) (productIterator.hasNext() ? productIterator.next() : null);
                    if (skuDetails != null) {
                        throw null;
                    }
                    f4.f details = productParams.a;
                    String detailsProductId = details.c;
                    String productType = details.d;
                    // Capability checks run in order and the first unsupported feature decides the
                    // result; later ones are not reached.
                    if (productType.equals("subs") && !billingClient.i) {
                        r8.i_2.f("BillingClient", "Current client doesn't support subscriptions.");
                        result = f4.r_2.j;
                    } else if (!(flowParams.b == null && flowParams.c == null && flowParams.d.b == 0 && !flowParams.a && !flowParams.g) && !billingClient.k) {
                        r8.i_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                        result = f4.r_2.e;
                    } else if (skuDetailsList.size() > 1 && !billingClient.o) {
                        r8.i_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                        result = f4.r_2.k;
                    } else if (!productParamsList.isEmpty() && !billingClient.p) {
                        r8.i_2.f("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                        result = f4.r_2.m;
                    } else {
                        Callable callable = null;
                        // Flag k chooses between the extra-params request built here and the plain
                        // request f4.i_2 with just product id and type.
                        if (billingClient.k) {
                            boolean apiV9Supported = billingClient.l;
                            boolean pendingPurchasesEnabled = billingClient.q;
                            boolean alternativeBillingEnabled = billingClient.r;
                            Bundle bundle = new Bundle();
                            bundle.putString("playBillingLibraryVersion", billingClient.c);
                            int prorationMode = flowParams.d.b;
                            // A proration mode of 0 means "not set" and is left out of the bundle.
                            if (prorationMode != 0) {
                                bundle.putInt("prorationMode", prorationMode);
                            }
                            if (!TextUtils.isEmpty(flowParams.b)) {
                                bundle.putString("accountId", flowParams.b);
                            }
                            if (!TextUtils.isEmpty(flowParams.c)) {
                                bundle.putString("obfuscatedProfileId", flowParams.c);
                            }
                            if (flowParams.g) {
                                bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                List<String> skusToReplace = Arrays.asList(new String[]{null});
                                bundle.putStringArrayList("skusToReplace", new ArrayList<>(skusToReplace));
                            }
                            if (!TextUtils.isEmpty(flowParams.d.a)) {
                                bundle.putString("oldSkuPurchaseToken", flowParams.d.a);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("oldSkuPurchaseId", null);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("originalExternalTransactionId", null);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("paymentsPurchaseParams", null);
                            }
                            if (apiV9Supported && pendingPurchasesEnabled) {
                                bundle.putBoolean("enablePendingPurchases", true);
                            }
                            if (alternativeBillingEnabled) {
                                bundle.putBoolean("enableAlternativeBilling", true);
                            }
                            // Always false here because f is empty, so the ProductDetails branch
                            // below is the one taken.
                            if (!skuDetailsList.isEmpty()) {
                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                Iterator skuDetailsIterator = skuDetailsList.iterator();
                                if (skuDetailsIterator.hasNext()) {
                                    ((SkuDetails) skuDetailsIterator.next()).getClass();
                                    throw null;
                                }
                                if (!skuDetailsTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }
                                if (skuDetailsList.size() > 1) {
                                    ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                    if (1 < skuDetailsList.size()) {
                                        ((SkuDetails) skuDetailsList.get(1)).getClass();
                                        throw null;
                                    }
                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                            } else {
                                // Capacity size()-1 because the first product goes as the main
                                // item and only later ones are "additional".
                                ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                for (int index = 0; index < productParamsList.size(); index++) {
                                    f4.d_2.a_2 itemParams = (f4.d_2.a_2) productParamsList.get(index);
                                    f4.f itemDetails = itemParams.a;
                                    if (!itemDetails.f.isEmpty()) {
                                        skuDetailsTokens.add(itemDetails.f);
                                    }
                                    // One offer token per product, in product order, including the
                                    // first; the list is always added to the bundle.
                                    offerIdTokens.add(itemParams.b);
                                    if (index > 0) {
                                        additionalSkus.add(((f4.d_2.a_2) productParamsList.get(index)).a.c);
                                        additionalSkuTypes.add(((f4.d_2.a_2) productParamsList.get(index)).a.d);
                                    }
                                }
                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                if (!skuDetailsTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }
                                if (!additionalSkus.isEmpty()) {
                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                            }
                            // Offer tokens are always present in this path, so a client without
                            // flag m stops here with result l.
                            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.m) {
                                result = f4.r_2.l;
                            } else {
                                if (skuDetails != null) {
                                    throw null;
                                }
                                f4.f launchDetails = productParams.a;
                                boolean hasSkuPackageName;
                                if (!TextUtils.isEmpty(launchDetails.b.optString("packageName"))) {
                                    bundle.putString("skuPackageName", launchDetails.b.optString("packageName"));
                                    hasSkuPackageName = true;
                                } else {
                                    hasSkuPackageName = false;
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("accountName", null);
                                }
                                Intent activityIntent = activity.getIntent();
                                // A missing intent or PROXY_PACKAGE extra is not an error; the
                                // proxy keys are simply omitted.
                                if (activityIntent == null) {
                                    r8.i_2.f("BillingClient", "Activity's intent is null.");
                                } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                                    bundle.putString("proxyPackage", proxyPackage);
                                    try {
                                        bundle.putString("proxyPackageVersion", billingClient.f.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        // A named proxy package that is not installed still sends
                                        // a version string so the key is always paired.
                                        bundle.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                // Picks the highest request version the client supports: 17 with
                                // ProductDetails, 15 with a package name, 9, else 6.
                                int apiVersion = billingClient.p && !productParamsList.isEmpty() ? 17
                                        : billingClient.n && hasSkuPackageName ? 15 : billingClient.l ? 9 : 6;
                                callable = new f4.h_2(billingClient, apiVersion, detailsProductId, productType, flowParams, bundle);
                            }
                        } else {
                            callable = new f4.i_2(billingClient, detailsProductId, productType);
                        }
                        if (callable != null) {
                            // Runs the request off this thread with a 5000 ms limit, then blocks
                            // for the same time on the result.
                            Future future = billingClient.g(callable, 5000L, null, handler);
                            try {
                                Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                int responseCode = r8.i_2.a(response, "BillingClient");
                                String debugMessage = r8.i_2.d(response, "BillingClient");
                                // A non-zero response code is passed back as a result holding the
                                // code and debug message, and no purchase screen opens.
                                if (responseCode != 0) {
                                    r8.i_2.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                    f4.e_2 errorResult = new f4.e_2();
                                    errorResult.a = responseCode;
                                    errorResult.b = debugMessage;
                                    // An interrupted thread drops the result instead of posting
                                    // it; Thread.interrupted() also clears the flag.
                                    if (Thread.interrupted()) {
                                        return;
                                    }
                                    handler.post(new f4.l_2(billingClient, 0, errorResult));
                                    return;
                                }
                                // The buy PendingIntent is launched through ProxyBillingActivity,
                                // which starts it and returns the outcome.
                                Intent proxyIntent = new Intent(activity, ProxyBillingActivity.class);
                                proxyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                activity.startActivity(proxyIntent);
                                return;
                            } catch (TimeoutException | CancellationException e) {
                                r8.i_2.g("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                result = f4.r_2.i;
                            } catch (Exception e) {
                                r8.i_2.g("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                result = f4.r_2.h;
                            }
                        }
                    }
                }
                // Reached for every path that did not open the purchase screen or return early, so
                // the listener always learns why.
                if (!Thread.interrupted()) {
                    handler.post(new f4.l_2(billingClient, 0, result));
                }
                return;
            }
            case 3: {
                SettingAboutFragment settingAboutFragment = (SettingAboutFragment) target;
                NavigationHelper.findNavController(settingAboutFragment).n();
                return;
            }
            case 4: {
                // Zips the collection files and uploads the archive for moderation.
                ShareCollectionFragment fragment = (ShareCollectionFragment) target;
                FragmentShareCollectionBinding binding = fragment.binding;
                Objects.requireNonNull(binding);
                // 8 is View.GONE and 0 is View.VISIBLE: hides the button and shows progress so the
                // upload cannot start twice.
                binding.uploadButton.setVisibility(8);
                FragmentShareCollectionBinding progressBinding = fragment.binding;
                Objects.requireNonNull(progressBinding);
                ((ProgressBar) progressBinding.progressBar).setVisibility(0);
                File moderationDir = new File(fragment.f0().getFilesDir(), "moderation");
                // The moderation folder must be readable or creatable; otherwise only the error
                // alert is shown.
                if (moderationDir.canRead() || moderationDir.mkdirs()) {
                    g2.g_2 viewModel = fragment.viewModel;
                    String collectionText = ((ShareCollectionViewModel) viewModel.getValue()).collection.getText();
                    String authorName = fragment.authorName;
                    Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    // The time is in UTC but formatted with the device locale, so digits may
                    // differ by locale; the name also contains spaces and colons.
                    String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(instance.getTime());
                    String archiveName = collectionText + "_" + authorName + "_" + format;
                    String path = ((ShareCollectionViewModel) viewModel.getValue()).collection.getPath();
                    File[] listFiles = new File(path).listFiles();
                    // listFiles returns null when the path is not a folder or cannot be read,
                    // which fails here.
                    Objects.requireNonNull(listFiles);
                    List fileList = Arrays.asList(listFiles);
                    File filesDir = fragment.f0().getFilesDir();
                    File file = new File(filesDir, "moderation");
                    if (!file.canRead()) {
                        file.mkdirs();
                    }
                    File zipFile = new File(file, FileUtils.concat(archiveName, ".zip"));
                    try (ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)))) {
                        byte[] buffer = new byte[2048];
                        Iterator fileIterator = fileList.iterator();
                        while (fileIterator.hasNext()) {
                            File entryFile = (File) fileIterator.next();
                            // Each source file is closed in the finally even when writing its
                            // entry fails.
                            BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(entryFile), 2048);
                            String absolutePath = entryFile.getAbsolutePath();
                            try {
                                // The entry name is the text after the slash that t returns;
                                // 2048-byte chunks are copied until read gives -1.
                                String entryName = absolutePath.substring(wf.j.t(absolutePath, "/", 6) + 1);
                                zipOutputStream.putNextEntry(new ZipEntry(entryName));
                                while (true) {
                                    int read = bufferedInputStream.read(buffer, 0, 2048);
                                    if (read == -1) {
                                        break;
                                    }
                                    zipOutputStream.write(buffer, 0, read);
                                }
                            } finally {
                                bufferedInputStream.close();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (zipFile.canRead()) {
                        // The remote name is the archive name plus ".zip" under "moderation", the
                        // same name as the local file.
                        oc.a0_2 uploadTask = oc.e_2.c().e().d("moderation").d(archiveName + ".zip").j(Uri.fromFile(zipFile));
                        // Kept on the fragment so the running upload can be reached later.
                        fragment.pendingJob = uploadTask;
                        ArchiveUploadListener archiveUploadListener = new ArchiveUploadListener(fragment, zipFile);
                        uploadTask.d.a(null, archiveUploadListener);
                        UploadResultListener uploadResultListener = new UploadResultListener(fragment);
                        uploadTask.c.a(null, uploadResultListener);
                        return;
                    }
                }
                // Shown when the folder cannot be made or the zip file cannot be read.
                AlertMessages.showErrorAlert(fragment.f0());
                return;
            }
            default: {
                ClearTextController controller = (ClearTextController) target;
                EditText editText = controller.editText;
                // Without a bound EditText nothing happens, not even the cleared callback.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    controller.onTextCleared();
                }
                return;
            }
        }
    }
}
