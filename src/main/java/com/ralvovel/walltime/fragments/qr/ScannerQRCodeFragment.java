/*
 * Runs a camera scan screen whose start depends on how many entries the app's personal_collection
 * directory holds. When the view is created, it counts those entries and picks a cap of 8 or 3
 * from the "Subscription" preference. Below the cap, it attaches a QrTaskRunnable to the camera
 * provider future on the main executor if camera permission is granted, and otherwise asks for the
 * permission. At or above the cap, it shows an alert instead. A decoded payload arrives through
 * onQrCodeScanned, which unbinds the camera and navigates onward with the text. The binding and
 * executor last only as long as the view, while the provider future and the result launchers last
 * for the whole fragment instance.
 */
package com.ralvovel.walltime.fragments.qr;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.Camera;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import alert.AlertHost;
import binding.AlertBinder;

import callbacks.PermissionResultCallback;
import callbacks.ResultCallback;

import com.ralvovel.walltime.R;
import com.google.common.util.concurrent.ListenableFuture;

import app.databinding.AlertBinding;
import app.databinding.ScannerQRCodeBinding;

import app.ui.AlertMessages;
import app.ui.DialogDeeplinks;
import app.ui.NavDefaults;
import app.ui.PreferenceStore;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import app.util.NavigationHelper;

import app.billing.ForwardingCallback;

import scanner.QrScanListener;

import app.screens.ActionClickListener;
import app.screens.MultiClickListener;

import app.qr.QrTaskRunnable;

import util.FileUtils;

public final class ScannerQRCodeFragment extends Fragment implements QrScanListener {

    /**
     * Non-null only between onCreateView and onDestroyView, so code that runs after the view is
     * destroyed must not use it.
     */
    public ScannerQRCodeBinding binding;
    /**
     * Cleared together with the view in onDestroyView.
     */
    public Camera cameraProvider;
    public boolean flashEnabled;
    /**
     * The executor is shut down and set to null in onDestroyView, and a new one is created in
     * onCreateView if the view is created again on the same instance.
     */
    public ExecutorService cameraExecutor = Executors.newSingleThreadExecutor();
    public int collectionCount;

    /**
     * Resolved at most once per fragment instance, and later calls return the same
     * ListenableFuture. The first getValue needs an attached fragment because it calls
     * requireContext.
     */
    public final Lazy cameraProviderLazy = LazyKt.lazy(
            new Function0<Object>() {
                @Override
                public Object invoke() {
                    return ProcessCameraProvider.getInstance(ScannerQRCodeFragment.this.requireContext());
                }
            }
    );

    /**
     * The launchers are created in field initializers because registerForActivityResult must be
     * called before the fragment is created; registering later fails.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            new PermissionResultCallback(
                    4,
                    this
            )
    );

    public final ActivityResultLauncher galleryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ResultCallback(
                    3,
                    this
            )
    );

    public final ActivityResultLauncher photoPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.PickVisualMedia(),
            new ForwardingCallback(
                    this
            )
    );

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        ScannerQRCodeBinding binding = ScannerQRCodeBinding.inflate(inflater, container, false);
        this.binding = binding;
        // Covers a view that is recreated on the same instance after onDestroyView shut the old
        // executor down and nulled the field.
        if (this.cameraExecutor == null) {
            this.cameraExecutor = Executors.newSingleThreadExecutor();
        }
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        this.binding = null;
        this.cameraProvider = null;
        // shutdown refuses new tasks but lets already queued ones finish; the field is then nulled
        // so the next onCreateView builds a fresh executor.
        this.cameraExecutor.shutdown();
        this.cameraExecutor = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        File dir = new File(FileUtils.resolvePath(
                this.requireActivity().getFilesDir().toString(),
                    "/personal_collection"
                ));

        // list returns null when the directory does not exist or cannot be read, and that counts
        // as zero entries; for example, a missing directory gives a collectionCount of 0.
        String[] files = dir.list();
        this.collectionCount = files != null ? files.length : 0;

        // Cap on entries: with "Subscription" true and 5 files, 5 < 8 lets scanning start; with it
        // false, 5 >= 3 shows the limit alert instead.
        int collectionLimit = PreferenceStore.getPreferences().getBoolean("Subscription", false) ? 8 : 3;

        if (this.collectionCount < collectionLimit) {
            // With permission already granted, the runnable runs on the main thread once the
            // provider future completes; otherwise the request's outcome is handled by the
            // permission launcher's callback.
            if (ContextCompat.checkSelfPermission(this.requireContext(), Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED) {
                ((ListenableFuture<?>) this.cameraProviderLazy.getValue()).addListener(
                        new QrTaskRunnable(
                                0,
                                this
                        ),
                        ContextCompat.getMainExecutor(this.requireContext())
                );
            } else {
                this.permissionLauncher.launch(new String[]{ Manifest.permission.CAMERA });
            }
        } else {
            AlertMessages.showQrLimitCollectionAlert(this.requireActivity());
        }

        // Click handlers are attached in every branch, including when the limit alert was shown.
        this.binding.flashButton.setOnClickListener(new MultiClickListener(
                1,
                ScannerQRCodeFragment.this
        ));
        this.binding.gallery.setOnClickListener(new ActionClickListener(
                1,
                ScannerQRCodeFragment.this
        ));

        // Registered with the view lifecycle owner so the callback is removed with the view. Back
        // navigates to the deep link from DialogDeeplinks.dialogUri(3) instead of popping the
        // stack.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(
                this.getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        NavController navController = NavigationHelper.findNavController(
                                ScannerQRCodeFragment.this
                        );

                        navController.navigate(
                                DialogDeeplinks.dialogUri(3),
                                NavDefaults.defaultNavOptions()
                        );
                    }
                }
        );
    }

    @Override
    public void onQrCodeScanned(String data) {
        // get blocks until the provider future completes, and unbindAll detaches every use case
        // bound to the process camera provider. A failure here is only printed, and navigation
        // still goes ahead.
        try {
            ((ProcessCameraProvider) ((ListenableFuture<?>) this.cameraProviderLazy.getValue()).get()).unbindAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        NavController navController = NavigationHelper.findNavController(this);
        Bundle bundle = new Bundle();
        // The scanned text reaches the next destination under the "data" key.
        bundle.putString("data", data);
        navController.navigate(
                R.id.action_scannerQRCodeFragment_to_loadingQRCodeFragment,
                bundle,
                null
        );
    }

    @Override
    public void showEmptyCollectionAlert() {
        // Builds the alert styled in red, with the danger icon and the empty-collection title and
        // subtitle, then runs the controller's steps in the order prepare, show, enter,
        // scheduleDismiss.
        FragmentActivity activity = this.requireActivity();

        AlertHost controller = AlertHost.Companion.create(activity);
        AlertBinding binding = AlertBinder.bind(controller);

        binding.container.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.red));

        binding.icon.setImageResource(R.drawable.ic_icon_alert_danger);

        binding.titleView.setText(activity.getString(R.string.qr_alert_none_collection_title));

        binding.subtitleView.setText(activity.getString(R.string.qr_alert_none_collection_subtitle));
        binding.subtitleView.setTextColor(activity.getColor(R.color.text_red));

        controller.prepare();
        controller.show();
        controller.enter();
        controller.scheduleDismiss();
    }
}
